/*
 * Holds two untyped slots and a type tag and serves many unrelated callback roles. Each method
 * casts first and second to what its own role expects, so an instance only works with the methods
 * that match how it was built. The roles are a keyed PRF split by input length, chunk reading into
 * a byte array, a per-thread object pool, a lock file, rate-limited telemetry, web view and
 * mediation load callbacks, and bounds formatting. onLoaded, onFailure and toString branch on
 * type; the other methods depend only on which constructor filled the slots.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

public final class MultiRoleHolder implements ChunkReader, NativeAdHandler, ResultListener, WebViewLoadListener, AdLoadListener, KeyedPrf {
  public static volatile MultiRoleHolder instance;
  public static final Object lock = new Object();
  /**
   * Selects the branch in onLoaded, onFailure and toString: 10 selects URL building and 7 the
   * bounds string.
   */
  public final int type;
  /**
   * First slot; depending on the role it is the lock path, the pool's thread-local, a telemetry
   * client, a listener or a callback.
   */
  public Object first;
  /**
   * Second slot; depending on the role it is the lock channel, the pool's supplier, the last send
   * time, an owner or a pending load.
   */
  public Object second;


  public MultiRoleHolder() {
    this.type = 2;
  }

  public MultiRoleHolder(int type, Object first, Object second) {
    this.type = type;
    this.first = first;
    this.second = second;
  }

  /**
   * Same as the three-argument constructor but takes the slots in reverse order; the boolean only
   * gives it a distinct signature.
   */
  public MultiRoleHolder(Object second, Object first, int type, boolean unused) {
    this.type = type;
    this.second = second;
    this.first = first;
  }

  /**
   * Object-pool role: second is the factory used when the pool is empty, and first is a
   * thread-local holding a soft reference to each thread's deque.
   */
  public MultiRoleHolder(Supplier supplier) {
    this.type = 6;
    this.second = supplier;
    this.first = ThreadLocal.withInitial(new InitialValueFactory(1));
  }

  /**
   * Lock-file role: first becomes the path plus ".lck", e.g. "data/db" becomes "data/db.lck";
   * second stays null until lockFile opens a channel.
   */
  public MultiRoleHolder(String path) {
    this.type = 3;
    this.first = path.concat(".lck");
  }

  public MultiRoleHolder(Delegate delegate) {
    this.type = 1;
    this.second = delegate;
  }

  /**
   * The pending load must be non-null; the callback is not checked.
   */
  public MultiRoleHolder(PendingLoad pendingLoad, LoadCallback callback) {
    this.type = 12;
    this.first = callback;
    Objects.requireNonNull(pendingLoad);
    this.second = pendingLoad;
  }

  /**
   * Telemetry role: second holds the elapsed realtime of the last send, with -1 meaning none yet,
   * and first is a client for the ads identifier API.
   */
  public MultiRoleHolder(Context context) {
    this.type = 0;
    this.second = new AtomicLong(-1L);
    Object calendarPrefsInstance = TelemetryOptions.defaults;
    TelemetryOptions options = new TelemetryOptions("ads_identifier:api");
    calendarPrefsInstance = TelemetryClient.API;
    NoOptions noOptions = NoOptions.INSTANCE;
    CalendarPrefs api = TelemetryClient.API;
    this.first = new TelemetryClient(context, null, api, options, noOptions);
  }


  /**
   * For each path, writes it as a JSON string into the buffer, reads one byte off, then takes
   * buffer.size bytes as that path's byte string. The copied paths and the combined byte strings
   * fill first and second of a type 4 holder.
   */
  public static MultiRoleHolder fromPaths(String... paths) {
    try {
      ByteString[] byteStrings = new ByteString[paths.length];
      DataBuffer buffer = new DataBuffer();
      for (int i = 0; i < paths.length; i++) {
        JsonStringWriter.writeString(buffer, paths[i]);
        buffer.readByte();
        byteStrings[i] = buffer.readByteString(buffer.size);
      }
      return new MultiRoleHolder(4, (String[]) paths.clone(), LunarCalendarUtil.fromByteStrings(byteStrings));
    } catch (IOException e) {
      // Wrapping the IOException in AssertionError leaves callers with no checked exception to
      // handle.
      throw new AssertionError(e);
    }
  }

  /**
   * Keyed PRF role: a 64-byte input still goes to first and a 65-byte input to second; i is passed
   * through unchanged.
   */
  @Override
  public byte[] compute(int i, byte[] data) throws GeneralSecurityException {
    // Short inputs go to the first primitive, longer ones to the second
    if (data.length <= 64) {
      return ((SmallInputPrf) this.first).compute(i, data);
    }
    return ((MixedHolder) this.second).compute(i, data);
  }

  /**
   * Chunk-reader role: first is the target array and second a one-element int array used as the
   * write offset, so consecutive calls append; e.g. offset 0 plus a 10-byte read leaves offset 10.
   */
  @Override
  public void readChunk(ChunkSource source, int length) throws IOException {
    int[] offset = (int[]) this.second;
    try {
      source.read((byte[]) this.first, offset[0], length);
      offset[0] = offset[0] + length;
    } finally {
      // The source is closed whether or not the read succeeds, and the offset advances only after
      // a successful read.
      source.close();
    }
  }

  /**
   * Forwards the ad, together with the string held in second, to the listener in first.
   */
  @Override
  public void handleNativeAd(NativeAd nativeAd) {
    ((NativeAdListener) this.first).onNativeAdLoaded(nativeAd, (String) this.second);
  }

  // Object pool: obtain item
  public Object obtain() {
    // Pops a pooled item for the current thread, or builds a new one from the supplier when the
    // deque is empty.
    ThreadLocal<SoftReference<ArrayDeque<Object>>> threadLocal = (ThreadLocal<SoftReference<ArrayDeque<Object>>>) this.first;
    ArrayDeque<Object> deque = threadLocal.get().get();
    // The soft reference may have been cleared under memory pressure, so a fresh deque is created
    // and stored for this thread.
    if (deque == null) {
      deque = new ArrayDeque<>();
      threadLocal.set(new SoftReference<>(deque));
    }
    return !deque.isEmpty() ? deque.pop() : ((Supplier<?>) this.second).get();
  }

  /**
   * Opens and locks the lock file once and does nothing if a channel is already held. The parent
   * directory is created first, so opening the stream does not fail on a missing folder.
   */
  public void lockFile() throws IOException {
    String path = (String) this.first;
    if ((FileChannel) this.second == null) {
      try {
        File file = new File(path);
        File parentDir = file.getParentFile();
        if (parentDir != null) {
          parentDir.mkdirs();
        }
        FileOutputStream fos = new FileOutputStream(file);
        this.second = fos.getChannel();
        // FileChannel.lock blocks until an exclusive lock on the whole file is obtained.
        if ((FileChannel) this.second != null) {
          ((FileChannel) this.second).lock();
        }
      } catch (Throwable t) {
        // On any failure a partly opened channel is closed and cleared so a later call can retry,
        // then an IllegalStateException naming the path is thrown.
        if ((FileChannel) this.second != null) {
          ((FileChannel) this.second).close();
        }
        this.second = null;
        throw new IllegalStateException(Hashing.concat("Unable to lock file: '", path, "'."), t);
      }
    }
  }


  /**
   * Type 10 builds URLs from the owner's state, using the string in first and the loaded string as
   * scheme, and submits them with the owner's extras. Other types pass the result on to the load
   * callback.
   */
  @Override
  public void onLoaded(Object responseObj) {
    switch (this.type) {
      case 10: {
        String phoneNumber = (String) this.first;
        String scheme = (String) responseObj;
        UrlRequestBuilder owner = (UrlRequestBuilder) this.second;
        List headers = owner.currentList();
        SignalBundle signals = owner.signals;
        TrackingInfo tracker = owner.tracker;
        ArrayList urls = owner.urlFactory.buildUrls(owner.context, owner.adUnitId, false, phoneNumber, scheme, headers, signals, tracker);
        ExtraParams extras = owner.extras;
        owner.urlSink.submit(urls, extras);
        break;
      }
      default:
        PendingLoad pendingLoad = (PendingLoad) this.second;
        LoadResult result = (LoadResult) responseObj;
        // getClass() acts as a null check on the pending load before its task is queued.
        pendingLoad.getClass();
        // A task for the pending load is queued on the background executor before the callback is
        // told.
        ExecutorHolder.background.execute(new IndexedRunnable(pendingLoad, 13));
        ((LoadCallback) this.first).onLoaded(result);
        break;
    }
  }

  /**
   * Completes the future. A finished load sets it to null and logs a rendering end event when the
   * latency flag is on. Otherwise the future fails with a message carrying the code, description
   * and failing URL.
   */
  @Override
  public void onWebViewError(int errorCode, String description, String failingUrl, boolean loaded) {
    ResultFuture future = (ResultFuture) this.second;
    if (loaded) {
      if (((Boolean) FlagsProvider.current.flags.get(FlagKeys.RENDERING_LATENCY_ENABLED)).booleanValue()) {
        RenderingTrace trace = (RenderingTrace) this.first;
        LogFormatter.logEvent(AppServices.instance.clock, trace, "rendering-webview-load-html-end");
      }
      future.set(null);
      return;
    }
    // The capacity adds the three values' lengths to the fixed text; it only presizes the builder
    // and does not limit the message.
    StringBuilder sb = new StringBuilder(String.valueOf(errorCode).length() + 55 + String.valueOf(description).length() + 15 + String.valueOf(failingUrl).length());
    sb.append("Ad Web View failed to load. Error code: ");
    sb.append(errorCode);
    sb.append(", Description: ");
    sb.append(description);
    future.setException(new Exception(StringUtils3.appendTail(sb, ", Failing URL: ", failingUrl)));
  }

  /**
   * Logs the failure with the adapter's class name, then reports it to the listener three ways: as
   * a parcel, as code plus message, and as code alone. A RemoteException from any of these is
   * logged and skips the calls after it.
   */
  @Override
  public void onMediationLoadFailed(AdErrorInfo error) {
    try {
      String canonicalName = ((MediationAdapterWrapper) this.second).adapter.getClass().getCanonicalName();
      int code = error.getCode();
      String message = error.message;
      String domain = error.domain;
      Logger2.error(canonicalName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + domain);
      MediationListener listener = (MediationListener) this.first;
      listener.onAdFailedWithError(error.toParcel());
      listener.onAdFailedWithMessage(error.getCode(), message);
      listener.onAdFailedWithCode(error.getCode());
    } catch (RemoteException e) {
      Logger2.warn("", e);
    }
  }

  // Object pool: recycle item
  public void recycle(Object item) {
    // Returns an item to the current thread's pool, recreating the deque if its soft reference was
    // cleared.
    ThreadLocal<SoftReference<ArrayDeque<Object>>> threadLocal = (ThreadLocal<SoftReference<ArrayDeque<Object>>>) this.first;
    ArrayDeque<Object> deque = threadLocal.get().get();
    if (deque == null) {
      deque = new ArrayDeque<>();
      threadLocal.set(new SoftReference<>(deque));
    }
    // Each thread pools at most 12 items; with 12 already stored, the item is dropped and left to
    // the garbage collector.
    if (deque.size() < 12) {
      deque.push(item);
    }
  }

  public synchronized void sendLog(int i, int i2, long j, long j2) {
    AtomicLong lastSent = (AtomicLong) this.second;
    // elapsedRealtime is monotonic, so changes to the wall clock do not shift the 30-minute
    // window.
    long nowMs = SystemClock.elapsedRealtime();
    long lastMs = lastSent.get();
    StringBuilder sb = new StringBuilder(String.valueOf(lastMs).length() + 14);
    sb.append("shouldSendLog ");
    sb.append(lastMs);
    Log.i("AdvertisingIdClient", sb.toString());
    // Send at most once every 30 minutes
    if (lastSent.get() != -1 && nowMs - lastSent.get() <= 1800000L) {
      // With a last send at 1,000,000 ms, a call at 2,800,000 ms is exactly 1,800,000 ms later and
      // still returns; a call at 2,800,001 ms goes on to send.
      return;
    }
    TelemetryClient client = (TelemetryClient) this.first;
    if (client == null) {
      return;
    }
    MethodCallRecord record = new MethodCallRecord(35401, i, 0, j, j2, null, null, 0, i2);
    LogBatch batch = new LogBatch(0, Arrays.asList(new MethodCallRecord[]{record}));
    HttpRequest request = client.log(batch);
    LogResultListener listener = new LogResultListener(this, nowMs);
    // getClass() acts as a null check on the request before the listener is attached with the send
    // time.
    request.getClass();
    request.addListener(CallbackExecutors.direct, listener);
  }

  /**
   * Stores the loaded ad on the adapter wrapper before telling the listener, and returns a result
   * wrapping the listener even if that call throws RemoteException.
   */
  @Override
  public Object onSuccess(Object obj) {
    MediationListener listener = (MediationListener) this.first;
    MediationAd ad = (MediationAd) obj;
    try {
      ((MediationAdapterWrapper) this.second).loadedAd = ad;
      listener.onAdLoaded();
    } catch (RemoteException e) {
      Logger2.warn("", e);
    }
    return new MediationResult(listener);
  }

  /**
   * Type 7 prints the two slots as lower and upper bounds; other types fall back to Object's
   * default string.
   */
  @Override
  public String toString() {
    switch (this.type) {
      case 7:
        return "Bounds{lower=" + ((EdgeInsets) this.first) + " upper=" + ((EdgeInsets) this.second) + "}";
      default:
        return super.toString();
    }
  }

  /**
   * Type 10 still builds and submits URLs, but with no scheme and no extras; other types queue the
   * pending-load task and forward the throwable to the callback.
   */
  @Override
  public void onFailure(Throwable th) {
    switch (this.type) {
      case 10: {
        UrlRequestBuilder owner = (UrlRequestBuilder) this.second;
        ArrayList urls = owner.urlFactory.buildUrls(owner.context, owner.adUnitId, false, (String) this.first, null, owner.currentList(), owner.signals, owner.tracker);
        owner.urlSink.submit(urls, null);
        break;
      }
      default:
        PendingLoad pendingLoad = (PendingLoad) this.second;
        pendingLoad.getClass();
        ExecutorHolder.background.execute(new IndexedRunnable(pendingLoad, 13));
        ((LoadCallback) this.first).onFailure(th);
        break;
    }
  }

}
