/*
 * Serves many unrelated roles through one class. Each constructor records a kind and fills two
 * untyped slots, primary and secondary, and each interface method casts those slots to the types
 * its role needs. Where one method serves two roles it branches on kind, taking 13 or 10 as one
 * role and every other kind as the alternative. The roles include rebuilding recipient chips,
 * chaining futures, forwarding service results or errors to a remote client, mapping transport
 * stream programs to section readers, relaying mediation ad results, grouping decoder entries by
 * name, lazily loading an extension constructor and routing analytics messages. Callers must match
 * methods to the constructor used, since the casts assume that role's slot types.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.provider.CalendarContract;
import android.text.util.Rfc822Token;
import android.text.util.Rfc822Tokenizer;
import android.util.Log;
import android.util.SparseArray;

import com.android.ex.chips.RecipientEditTextView;
import com.obmevik.emailavn.data.entity.Email;
import com.emailonline.officemail.amoemail.R;
import com.google.android.gms.common.ConnectionResult;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public final class TaskDispatcher3 implements DataSourceHolder, RecipientMatchListener, SectionPayloadConsumer, AdLoadCallback, ConnectionFailedListener, ResultCallback, ConfigInitializer, ListenerInvocation {
  /**
   * Chooses the branch in dispatch, onAdFailedToLoad, onSuccess and onFailure2, and picks the slot
   * contents in the single-argument constructor.
   */
  public final int kind;
  public Object primary;
  public Object secondary;

  public TaskDispatcher3(final int kind) {
    this.kind = kind;
    // Kind 16 gets a SharedState with an accessor over it. Every other kind gets an empty
    // ArrayList and HashMap, the name-order list and name-to-entries map that getOrCreateGroup and
    // findImplementations work on.
    switch(kind){
      case 16:
        this.primary = new SharedState();
        this.secondary = new StateAccessor((SharedState) this.primary, 5);
        break;
      default:
        this.primary = new ArrayList();
        this.secondary = new HashMap();
        break;
    }
  }

  public TaskDispatcher3(final int kind, final boolean secondary) {
    this.kind = kind;
  }

  /**
   * Mind the order: the second argument goes to secondary and the third to primary.
   */
  public TaskDispatcher3(final int kind, final Object secondary, final Object primary) {
    this.kind = kind;
    this.secondary = secondary;
    this.primary = primary;
  }

  /**
   * Here the third argument goes to primary and the fourth to secondary.
   */
  public TaskDispatcher3(final int kind, final Object o, final Object primary, final Object secondary) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public DispatcherBase getDispatcher() {
    // Returns the wrapper built by the ConnectionHelper constructor; getSource returns its partner
    // from secondary.
    return (BoundedDispatcher)this.primary;
  }

  @Override
  public AdResponse2 getAdResponse() {
    return (AdResponse2)this.secondary;
  }

  @Override
  public DataSource2 getSource() {
    return (BoundedSource)this.secondary;
  }

  @Override
  public void initialize(final boolean b, final Context context, final InitListener listener) throws AdapterInitException {
    try {
      // The adapter is enabled before the delegate is initialized. Any throwable from
      // initialization is wrapped, then surfaced as an AdapterInitException whose cause is the
      // delegate's original throwable.
      final AdapterBridge bridge = (AdapterBridge)((AdapterHolder)this.primary).adapter;
      bridge.setEnabled(b);
      try {
        bridge.delegate.initializeWithContext(new ContextHandle(context));
      }
      catch (Throwable ex) {
        throw new WrappedException(ex);
      }
    }
    catch (WrappedException ex) {
      throw new AdapterInitException(ex.getCause());
    }
  }

  /**
   * Builds a replacement list aligned index for index with the chips in primary, then hands both
   * lists to the task. A chip gets a freshly created chip only if it is a created recipient, still
   * has a span in the text, and its destination is in the set. Every other position, including
   * null chips, gets null. For example, chips a and b where only b's destination is in the set
   * yield null, then a new chip for b.
   */
  @Override
  public void filterRecipients(final HashSet set) {
    final ChipReplacementTask task = (ChipReplacementTask)this.secondary;
    final ArrayList replacements = new ArrayList(set.size());
    final ArrayList chips = (ArrayList)this.primary;
    for (int i = 0, n = chips.size(); i < n; i++) {
      final ChipSpan chip = (RecipientChip)chips.get(i);
      if (chip != null && RecipientInfo.isCreatedRecipient(chip.getEntry().contactId) && task.recipientView.getSpannable().getSpanStart(chip) != -1) {
        if (set.contains(chip.getEntry().destination)) {
          replacements.add(task.createChip(chip.getEntry()));
          continue;
        }
        replacements.add(null);
        continue;
      }
      replacements.add(null);
    }
    task.applyReplacements(chips, replacements);
  }

  /**
   * Uses the same index alignment as filterRecipients, but the new entry comes from the map and
   * passes through view.n before use. A null result at any step leaves null at that position.
   */
  @Override
  public void resolveRecipients(final HashMap map) {
    final ChipReplacementTask task = (ChipReplacementTask)this.secondary;
    final RecipientEditTextView view = task.recipientView;
    final ArrayList replacements = new ArrayList();
    final ArrayList chips = (ArrayList)this.primary;
    for (int i = 0, n = chips.size(); i < n; i++) {
      final ChipSpan chip = (RecipientChip)chips.get(i);
      RecipientInfo entry;
      if (chip != null && RecipientInfo.isCreatedRecipient(chip.getEntry().contactId) && view.getSpannable().getSpanStart(chip) != -1) {
        String destination = chip.getEntry().destination;
        // Reduces a destination such as a display name with an address in angle brackets to the
        // address of its first token, and that address is the lookup key. If tokenizing yields
        // nothing, the raw destination is the key.
        final Rfc822Token[] tokens = Rfc822Tokenizer.tokenize(destination);
        if (tokens != null && tokens.length > 0) {
          destination = tokens[0].getAddress();
        }
        entry = view.n((RecipientInfo)map.get(destination));
      }
      else {
        entry = null;
      }
      if (entry != null) {
        replacements.add(task.createChip(entry));
        continue;
      }
      replacements.add(null);
    }
    task.applyReplacements(chips, replacements);
  }

  @Override
  public void dispatch(Object invoke) {
    switch(this.kind) {
      case 13: {
        List<au2> list = ((ListResult)invoke).tasks;
        ResultFuture resultFuture = (ResultFuture)this.primary;
        TaskChain taskChain = (TaskChain)this.secondary;
        Executor executor = taskChain.executor;
        if (list != null && !list.isEmpty()) {
          // Starts from an already completed future and, for each task in order, appends a
          // catching step with FailureHandler followed by a ChainStep for that task. Each task
          // therefore starts only after the previous step settles, and a prior failure passes
          // through FailureHandler first. All steps and the final callback run on the chain's
          // executor.
          au2 chain = FutureHelpers.COMPLETED;
          for (final au2 task : list) {
            chain = FutureOps.catching(chain, Throwable.class, new FailureHandler(resultFuture, 1), executor);
            chain = FutureOps.transformAsync(chain, new ChainStep(0, taskChain, resultFuture, task), executor);
          }
          final ChainCallback callback = new ChainCallback(taskChain, resultFuture);
          chain.addListener(new CallbackRunner(0, chain, callback), executor);
        } else {
          // With a null or empty task list, ResultRunnable goes straight to the executor instead
          // of building a chain.
          executor.execute(new ResultRunnable(resultFuture, 18));
        }
        break;
      }
      default: {
        final ServiceClient client = (ServiceClient)this.secondary;
        final ServiceRequest request = (ServiceRequest)this.primary;
        final ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) invoke;
        try {
          // When this flag is on, the client also receives the request. The request is stamped
          // with the current wall-clock time under binder-call-start if the second flag is on and
          // it has extras. Otherwise only the descriptor is sent.
          if ((Boolean)FlagsProvider.instance.flags.get(FlagKeys.PASS_REQUEST_TO_CLIENT)) {
            if ((Boolean)FlagsProvider.instance.flags.get(FlagKeys.RECORD_BINDER_CALL_START)) {
              final BaseBundle extras = request.extras;
              if (extras != null) {
                extras.putLong("binder-call-start", System.currentTimeMillis());
              }
            }
            client.onResultWithRequest(parcelFileDescriptor, request);
          } else {
            client.onResult(parcelFileDescriptor);
          }
        }
        catch (RemoteException ex2) {
          // A failed remote call is logged, not rethrown.
          Logger2.error("Service can't call client", (Throwable)ex2);
        }
        break;
      }
    }
  }

  /**
   * Nothing to prepare: consume needs only the reader and buffer set by the constructor.
   */
  @Override
  public void init(final TimestampOffsetter timestampOffsetter, final ExtractorSink output, final TrackIdAllocator idAllocator) {
  }

  @Override
  public void consume(final SectionBytes sectionData) {
    final TransportStreamReader reader = (TransportStreamReader)this.secondary;
    // table id 0 with the section syntax indicator set
    if (sectionData.readUnsignedByte() == 0 && (sectionData.readUnsignedByte() & 0x80) != 0) {
      // Skips the rest of the table header after the two bytes just read; each remaining whole
      // 4-byte group is then handled as one program entry.
      sectionData.skipBytes(6);
      final int programCount = sectionData.bytesLeft() / 4;
      for (int i = 0; i < programCount; i++) {
        final BitReader bits = (BitReader)this.primary;
        // Each entry is copied into the 4-byte buffer from the constructor, then read as a 16-bit
        // program number, 3 skipped bits and a 13-bit PID.
        sectionData.readBytesInto(0, 4, bits.data);
        bits.setPosition(0);
        final int programNumber = bits.readBits(16);
        bits.skipBits(3);
        // Program number 0 is not mapped to a reader; its 13 bits are skipped.
        if (programNumber == 0) {
          bits.skipBits(13);
        } else {
          final int pid = bits.readBits(13);
          // A PID that already has a reader keeps it, so a repeated table does not replace
          // existing readers.
          if (reader.payloadReaders.get(pid) == null) {
            final SectionAssembler assembler = new SectionAssembler(new ProgramMapParser(reader, pid));
            reader.payloadReaders.put(pid, assembler);
          }
        }
      }
      // Once the programs are mapped, the reader registered under PID 0 is dropped.
      reader.payloadReaders.remove(0);
    }
  }

  @Override
  public void onAdFailedToLoad(final AdErrorInfo error) {
    switch(this.kind) {
      case 10: {
        try {
          final String canonicalName = ((MediationAdapterState)this.secondary).adapter.getClass().getCanonicalName();
          final int code = error.getCode();
          final String message = error.message;
          final String domain = error.domain;
          // Capacity is the exact length: the four variable parts plus 43, 17 and 16, the lengths
          // of the three fixed texts appended below.
          final StringBuilder sb = new StringBuilder(String.valueOf(canonicalName).length() + 43 + String.valueOf(code).length() + 17 + String.valueOf(message).length() + 16 + String.valueOf(domain).length());
          sb.append(canonicalName).append("failed to loaded mediation ad: ErrorCode = ").append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain);
          // The listener is then told three ways, in order; a RemoteException from any call skips
          // the later ones and is only logged.
          Logger2.debug(sb.toString());
          ((MediationListener)this.primary).onFailedWithError(error.toParcel());
          ((MediationListener)this.primary).onFailedWithCodeAndMessage(error.getCode(), message);
          ((MediationListener)this.primary).onFailedWithCode(error.getCode());
        }
        catch (RemoteException ex) {
          Logger2.warn("", ex);
        }
        break;
      }
      default: {
        try {
          ((NativeMediationListener)this.primary).onLoadFailed(error.toParcel());
        }
        catch (RemoteException ex2) {
          Logger2.warn("", ex2);
        }
        break;
      }
    }
  }


  /**
   * Kind 10 stores the ad in the adapter state before notifying, and returns a LoadedAdCallback
   * even if the notification failed. Other kinds report a null ad as a failure and return null.
   * Otherwise they wrap the ad for the listener and return a callback built from secondary.
   */
  @Override
  public Object onSuccess(final Object o) {
    switch(this.kind) {
      case 10:
      {
        final MediationListener listener = (MediationListener)this.primary;
        final MediationAd ad = (MediationAd)o;
        try {
          ((MediationAdapterState)this.secondary).loadedAd = ad;
          listener.onAdLoaded();
        }
        catch (RemoteException ex) {
          Logger2.warn("", ex);
        }
        return new LoadedAdCallback(listener);
      }
      default:
      {
        final NativeMediationListener listener = (NativeMediationListener)this.primary;
        final NativeAdData ad = (NativeAdData)o;
        if (ad == null) {
          Logger2.notice("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
          try {
            listener.onLoadFailedWithMessage("Adapter returned null.");
          }
          catch (RemoteException ex2) {
            Logger2.warn("", ex2);
          }
          return null;
        }
        try {
          listener.onNativeAdLoaded(new NativeAdWrapper(ad));
        }
        catch (RemoteException ex2) {
          Logger2.warn("", ex2);
        }
        return new NativeLoadedAdCallback((MediationListener)this.secondary);
      }
    }
  }

  /**
   * Walks group names in first-registered order and collects each entry's resourceClass when its
   * dataClass accepts clazz and clazz2 accepts that resourceClass. Results have no duplicates and
   * keep first-seen order. For example, an entry with data class Object and resource class String
   * matches a query of Integer and CharSequence. Names with no stored list are skipped.
   */
  public synchronized ArrayList findImplementations(final Class clazz, final Class<?> clazz2) {
    final ArrayList<Class> list = new ArrayList<>();

    ArrayList<String> list2 = (ArrayList<String>) this.primary;
    for (int i = 0, n = list2.size(); i < n; i++) {
      final String s = list2.get(i);
      final List<DecoderEntry> list3 = ((HashMap<String, List<DecoderEntry>>)this.secondary).get(s);
      if (list3 == null) {
        continue;
      }

      List<DecoderEntry> list4 = list3;
      for (int j = 0, n2 = list4.size(); j < n2; j++) {
        final DecoderEntry entry = list4.get(j);
        final boolean assignableFrom = entry.dataClass.isAssignableFrom(clazz);
        boolean b = false;
        if (assignableFrom) {
          b = (true & clazz2.isAssignableFrom(entry.resourceClass));
        }

        if (b && !list.contains((Class)entry.resourceClass)) {
          list.add((Class)entry.resourceClass);
        }
      }
    } 
    return list;
  }

  /**
   * Ignores messages without a name, and replaces a missing params bundle with an empty one.
   * Events whose _o origin is clx go to the handler in primary and all others to secondary;
   * nothing is dispatched if that slot is null.
   */
  public void onMessageReceived(final int n, final Bundle obj) {
    final String string = "Analytics listener received message. ID: " + n + ", Extras: " + obj;
    // Level 2 is Log.VERBOSE, so the text is always built but logged only when verbose logging is
    // enabled for the tag.
    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
      Log.v("FirebaseCrashlytics", string, (Throwable)null);
    }
    final String string2 = obj.getString("name");
    if (string2 != null) {
      Bundle bundle;
      if ((bundle = obj.getBundle("params")) == null) {
        bundle = new Bundle();
      }
      final String string3 = bundle.getString("_o");
      AnalyticsEventHandler handler = null;
      if ("clx".equals(string3)) {
        handler = (OriginEventHandler)this.primary;
      }
      else {
        handler = (BreadcrumbEventHandler)this.secondary;
      }
      if (handler != null) {
        handler.handleEvent(bundle, string2);
      }
    }
  }

  /**
   * The constructor is fetched under the flag's lock, so a missing-class result is recorded before
   * any other caller checks; the instance itself is created outside the lock. Returns null once
   * the extension is known to be unavailable.
   */
  public ContainerExtractor newInstance(final Object... array) {
    final AtomicBoolean atomicBoolean = (AtomicBoolean)this.secondary;
    Constructor constructor;
    synchronized (atomicBoolean) {
      if (atomicBoolean.get()) {
        constructor = null;
      }
      else {
        try {
          constructor = ((ExtensionConstructorLoader)this.primary).getConstructor();
        }
        catch (ClassNotFoundException ex) {
          // the extension is not available; remember it so loading is not retried
          ((AtomicBoolean)this.secondary).set(true);
          constructor = null;
        }
        catch (Exception ex) {
          // Any other lookup failure is rethrown and leaves the flag unset, so a later call tries
          // again.
          throw new RuntimeException("Error instantiating extension", ex);
        }
      }
    }
    if (constructor == null) {
      return null;
    }
    try {
      return (ContainerExtractor)constructor.newInstance(array);
    }
    catch (Exception ex2) {
      throw new IllegalStateException("Unexpected error creating extractor", ex2);
    }
  }

  /**
   * Registers the name once in the order list, then returns the list stored for it, creating and
   * storing an empty one on first use. Entries the caller adds to the returned list are seen by
   * findImplementations, and a repeat call with the same name returns the same list.
   */
  public synchronized List getOrCreateGroup(final String f) {
    if (!((ArrayList<String>)this.primary).contains(f)) {
      ((ArrayList<String>)this.primary).add(f);
    }
    final List<DecoderEntry> list = ((HashMap<String, List<DecoderEntry>>)this.secondary).get(f);
    if (list != null) {
      return list;
    }
    final ArrayList<DecoderEntry> value = new ArrayList<>();
    ((HashMap<String, List<DecoderEntry>>)this.secondary).put(f, value);
    return value;
  }

  public boolean isSet(final int n) {
    return ((EventFlags)this.primary).flags.get(n);
  }

  /**
   * Kind 13 fails the result future before scheduling ChainRunnable on the shared background
   * executor. Other kinds send the client a ServiceError whose code always comes from the
   * converted error info. Its message is the throwable's own, unless that is null or empty, in
   * which case the info's message is used.
   */
  @Override
  public void onFailure2(final Throwable t) {
    switch (this.kind) {
      case 13: {
        ((ResultFuture) this.primary).fail(t);
        final TaskChain taskChain = (TaskChain) this.secondary;
        SharedExecutors.background.execute(new ChainRunnable(taskChain, 13));
        break;
      }
      default: {
        try {
          final ServiceClient client = (ServiceClient) this.secondary;
          final ErrorInfo info = CoroutineDispatcherProvider.toErrorInfo(t);
          final String message = SearchTermParser.isNullOrEmpty(t.getMessage()) ? info.message : t.getMessage();
          client.onError(new ServiceError(message, info.code));
        } catch (RemoteException ex) {
          Logger2.error("Service can't call client", (Throwable) ex);
        }
        break;
      }
    }
  }

  @Override
  public void onConnectionFailed(final ConnectionResult connectionResult) {
    // Sets the failure while holding the client's connection lock, so it cannot interleave with
    // other code holding that lock.
    synchronized (((ConnectionClient)this.secondary).connectionLock) {
      ((ResultHolder)this.primary).setFailure(new RuntimeException("Connection failed."));
    }
  }

  public TaskDispatcher3(final ConnectionHelper connectionHelper) {
    this.kind = 2;
    // Both wrappers share the helper and take their dispatcher and source from the streams of the
    // helper's lock object.
    this.primary = new BoundedDispatcher(connectionHelper, ((StreamCarrier) connectionHelper.lock).getStreams().getDispatcher(), -1L);
    this.secondary = new BoundedSource(connectionHelper, ((StreamCarrier) connectionHelper.lock).getStreams().getSource(), -1L);
  }

  /**
   * Hands both stored values, as set by the kind 18 constructor, to the target's dispatchEvent.
   */
  @Override
  public void accept(Object target) {
    ((ProtoPlaceholder)target).dispatchEvent((owa)this.primary, (EventPayload)this.secondary);
  }

  public TaskDispatcher3(final TransportStreamReader secondary) {
    this.kind = 8;
    this.secondary = secondary;
    // The 4-byte buffer holds one program entry at a time while consume reads it.
    this.primary = new BitReader(new byte[4], 4);
  }

  public TaskDispatcher3(final owa primary, final EventPayload secondary) {
    this.kind = 18;
    this.primary = primary;
    this.secondary = secondary;
  }

  public TaskDispatcher3(final ExtensionConstructorLoader primary) {
    this.kind = 7;
    this.primary = primary;
    // Starts false so the first newInstance attempts to load the constructor.
    this.secondary = new AtomicBoolean(false);
  }

  public TaskDispatcher3(final Application o) {
    this.kind = 0;
    this.primary = o;
    this.secondary = o.getContentResolver();
    // The CalendarSettings object is created only for its construction and is not kept.
    new CalendarSettings(((Application)this.primary).getApplicationContext());
  }

  public TaskDispatcher3(final List primary, final List secondary) {
    this.kind = 6;
    this.primary = primary;
    this.secondary = secondary;
  }

  public TaskDispatcher3(final EventFlags eventFlags, final SparseArray sparseArray) {
    this.kind = 17;
    this.primary = eventFlags;
    // Builds a new SparseArray with one slot per key of the flags, in the order keyAt returns
    // them. Each slot holds the given array's value for that key, or null where it has none.
    final SparseArray primary = new SparseArray(((EventFlags) this.primary).flags.size());
    for (int i = 0; i < ((EventFlags) this.primary).flags.size(); ++i) {
      Base64Tables.checkIndex(i, ((EventFlags) this.primary).flags.size());
      final int keyAt = ((EventFlags) this.primary).flags.keyAt(i);
      final owa eventTime = (owa)sparseArray.get(keyAt);
      primary.append(keyAt, eventTime);
    }
    this.secondary = primary;
  }

  public TaskDispatcher3(final TrackingScope primary) {
    this.kind = 3;
    this.primary = primary;
    // A set backed by IdentityHashMap compares members by reference, not equals, so distinct but
    // equal objects are all kept.
    final Set newSetFromMap = Collections.newSetFromMap(new IdentityHashMap());
    this.secondary = newSetFromMap;
  }
}
