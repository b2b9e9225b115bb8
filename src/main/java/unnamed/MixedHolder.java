/*
 * Bundles many unrelated small implementations into one class. Each constructor stores a kind code
 * and fills the untyped slots delegate and state, and most methods cast those slots to what their
 * matching constructor put there. A method called on an instance built by a different constructor
 * can therefore fail with a ClassCastException or NullPointerException at run time. toString is
 * the only method that reads kind. The main paths are an AES-CMAC tag, a database open guarded by
 * in-process and file locks, a counted lock release with a bounded pool, and a data source that
 * tracks its last URI.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.emailonline.officemail.amoemail.R;
import com.google.android.gms.tasks.OnFailureListener;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared holder for several small implementations; {@link #kind} tells which one an instance stands for.
 */
public class MixedHolder implements DatabaseDriver, RemoteCommand, SpanProcessor, AdFactory, SourceFactory,
    ResourceLookup, OnFailureListener, ViewStateConsumer, PageLoadListener, KeyedPrf, ReadableSource {

    /**
     * Set once per constructor; 8 is the tag-and-message form that toString prints, 23 the
     * AES-CMAC form.
     */
    public final int kind;
    /**
     * Its type depends on which constructor ran; methods cast it without checking kind.
     */
    public Object delegate;

    /**
     * Paired with delegate; for kind 11 it is also the monitor object used by the work-spec
     * lookups.
     */
    public Object state;

    public MixedHolder(int kind, Object delegate, Object state) {
        this.kind = kind;
        this.delegate = delegate;
        this.state = state;
    }

    /**
     * Kind 19: accept later passes this view and the received state to the updater.
     */
    public MixedHolder(ViewUpdater updater, View view) {
        this.kind = 19;
        this.delegate = view;
        this.state = updater;
    }

    /**
     * Kind 8: keeps the entity's tag and a message that toString renders as <tag>: message; a null
     * entity throws at getClass.
     */
    public MixedHolder(TaggedEntity entity, String comment) {
        this.kind = 8;

        entity.getClass();
        this.delegate = entity.getTag();
        this.state = comment;
    }

    /**
     * Same as above, but the message comes from String.format, so format "%d items" with args {3}
     * stores "3 items".
     */
    public MixedHolder(TaggedEntity entity, String format, Object[] args) {
        this.kind = 8;

        entity.getClass();
        this.delegate = entity.getTag();
        this.state = String.format(format, args);
    }

    /**
     * Kind 1: openDatabase uses state as the opener and delegate as the real driver; only the
     * driver is null-checked.
     */
    public MixedHolder(DatabaseOpener activity, DatabaseDriver supportSQLiteOpenHelper) {
        this.kind = 1;

        Intrinsics.checkNotNullParameter(supportSQLiteOpenHelper, "actual");

        this.state = activity;
        this.delegate = supportSQLiteOpenHelper;
    }

    /**
     * Kind 22: stores a copy of the entries made by EntryLists.copyOf, and the int array as given.
     */
    public MixedHolder(EntrySource source, int[] values) {
        this.kind = 22;

        this.delegate = EntryLists.copyOf(source);
        this.state = values;
    }

    public MixedHolder(Context context) {
        this.kind = 2;

        int calendarStyle = ThemeAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle,
            CalendarPicker.class.getCanonicalName()).data;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(calendarStyle, Styleables.MATERIAL_CALENDAR);
        CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(4, 0));
        CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(2, 0));
        CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(3, 0));
        CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(5, 0));

        ColorStateList productColors = ColorResources.getColorStateList(
            context, obtainStyledAttributes, 7);
        this.delegate = CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(9, 0));
        CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(8, 0));
        this.state = CalendarItemStyle.create(context, obtainStyledAttributes.getResourceId(10, 0));

        Paint rectanglePaint = new Paint();
        rectanglePaint.setColor(productColors.getDefaultColor());
        obtainStyledAttributes.recycle();
    }

    public MixedHolder(LinearLayout fl, FrameLayout frameLayout1, FrameLayout frameLayout, MultiFeatureHelper multiFeatureHelper) {
        this.kind = 0;

        this.delegate = frameLayout1;
        this.state = frameLayout;
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it, through an unchecked
     * generic cast. Callers write throw sneakyRethrow(t) so the compiler treats the path as
     * ending.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Kind 7: getCachedValue returns this value, and buildFromParams fills the new bundle.
     */
    public MixedHolder(CachedValue value) {
        this.kind = 7;
        this.delegate = new ParamBundle();
        this.state = value;
    }

    /**
     * Kind 10: keeps a private copy of the secret, so later writes to the caller's array do not
     * change what getPublicKey decodes.
     */
    public MixedHolder(KeySpecType someKey, HashType eventLogEntry, EncodingType id,
                              byte[] hmacSecret) {
        this.kind = 10;
        this.delegate = someKey;
        this.state =
            Arrays.copyOf(hmacSecret, hmacSecret.length);
    }

    /**
     * Kind 23: throws GeneralSecurityException before storing anything when
     * ResultKt.isCompatible(1) is false; otherwise compute uses this key and provider.
     */
    public MixedHolder(byte[] key,
                              Provider jceProvider)
        throws GeneralSecurityException {
        this.kind = 23;

        if (!ResultKt.isCompatible(1)) {
            throw new GeneralSecurityException(
                "Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not "
                    + "available");
        }

        this.delegate = new SecretKeySpec(key, "AES");
        this.state = jceProvider;
    }

    /**
     * Kind 24: the last-known URI starts as Uri.EMPTY until open records one.
     */
    public MixedHolder(ReadableSource baseDataSource) {
        this.kind = 24;
        this.delegate = baseDataSource;

        this.state = Uri.EMPTY;
        Map map = Collections.EMPTY_MAP;
    }

    /**
     * The argument becomes kind. 7 makes an empty bundle, 12 chains two ContextModules with the
     * second built from the first, and 13 allocates a 500-byte direct buffer and leaves state
     * null. Any other value creates the lock map and pool that releaseLock uses.
     */
    public MixedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 7:
                this.delegate = new ParamBundle();
                this.state = null;
                break;
            case 12:
                this.delegate = new ContextModule(15);

                ContextModule contextModule =
                    (ContextModule) this.delegate;
                this.state = new ContextModule(contextModule, 14);
                break;
            case 13:
                this.delegate = ByteBuffer.allocateDirect(500);
                break;
            default:
                this.delegate = new HashMap<>();
                this.state = new AtomicHolder(7);
        }
    }

    /**
     * Sets only kind; both slots stay null.
     */
    public MixedHolder(int i, boolean networkSettingsIndicate) {
        this.kind = i;
    }

    /**
     * Kind 11: a fresh Object in state is the monitor that all four work-spec methods synchronize
     * on around the locale's token store.
     */
    public MixedHolder(AppLocale locale) {
        this.kind = 11;

        this.delegate = locale;
        this.state = new Object();
    }

    @Override
    public byte[] compute(int outputLength, byte[] input) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException {
        // AES-CMAC tags are 16 bytes, so larger outputs are refused. A length of 16 returns the
        // tag itself, 8 returns its first 8 bytes, and a negative length makes Arrays.copyOf throw
        // NegativeArraySizeException.
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
        }
        Provider provider = (Provider) this.state;
        SecretKeySpec keySpec = (SecretKeySpec) this.delegate;
        // A new Mac comes from the stored provider on every call, so instances share no Mac state.
        Mac mac = Mac.getInstance("AESCMAC", provider);
        mac.init(keySpec);
        byte[] tag = mac.doFinal(input);
        if (outputLength == tag.length) {
            return tag;
        }
        return Arrays.copyOf(tag, outputLength);
    }

    @Override
    public SendStatus send(String coffeeCategory) {
        // Calls start on a new BackgroundSender and reports SUCCESS whatever happens afterwards.
        new BackgroundSender((SenderConfig) this.delegate, (Context) this.state, coffeeCategory).start();
        return SendStatus.SUCCESS;
    }

    @Override
    public long open(SourceSpec spec) throws IOException {
        ReadableSource source =
            (ReadableSource) this.delegate;
        // Records the requested URI first. After the delegate's open returns or throws, the
        // finally block replaces it with the delegate's URI when that is non-null.
        this.state = spec.uri;
        Map map = Collections.EMPTY_MAP;
        try {
            long open = source.open(spec);
            return open;
        } finally {
            Uri uri = source.getUri();
            if (uri != null) {
                this.state = uri;
            }
            source.getResponseHeaders();
        }
    }

    @Override
    public Uri getUri() {
        return ((ReadableSource) this.delegate).getUri();
    }

    @Override
    public int read(int offset, int readLength,
                             byte[] buffer) throws IOException {
        return ((ReadableSource) this.delegate).read(offset, readLength, buffer);
    }

    @Override
    public Map getResponseHeaders() {
        return ((ReadableSource) this.delegate).getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        ((ReadableSource) this.delegate).close();
    }

    @Override
    public void addListener(StreamStateListener proxyDataSourceInterfaceInStreamStateListener) {
        // Throws NullPointerException for a null listener before it reaches the delegate.
        proxyDataSourceInterfaceInStreamStateListener.getClass();
        ((ReadableSource) this.delegate).addListener(proxyDataSourceInterfaceInStreamStateListener);
    }

    @Override
    public AdLoadPlan createAd(LoadRequest loadRequest) {
        // Adds the request to the plan returned by copy() rather than to the stored delegate, then
        // marks the ad unit id from state as enabled in it.
        AdLoadPlan adFactory =
            ((AdLoadPlan) this.delegate).copy();
        String adUnitId = (String) this.state;
        adFactory.addRequest(adUnitId, loadRequest);

        HashMap hashMap =
            (HashMap) adFactory.enabledUnits;
        hashMap.put(adUnitId, true);
        return adFactory;
    }

    @Override
    public Object getResult() {
        // Null until processSpan creates the builder.
        return (SpanBuilder) this.delegate;
    }

    @Override
    public boolean hasConnectionPool() {
        return ((DatabaseDriver) this.delegate).hasConnectionPool();
    }

    @Override
    public Object get() {
        // Builds a new ProcessSessionInfo on every call from the module's context and the store
        // that state's provider supplies.
        Context context = (Context) ((ContextModule) this.delegate).context;
        SessionStore store = (SessionStore) ((InstanceProvider) this.state).get();
        return new ProcessSessionInfo(context, store);
    }

    @Override
    public boolean processSpan(CharSequence source, int start, int end, GlyphInfo filter) {
        // When bit 4 of the filter flags is set, returns true and adds no span.
        if ((filter.flags & 4) > 0) {
            return true;
        }

        // The builder is created on the first span. It wraps source directly when source is
        // already Spannable and otherwise copies it into a SpannableString; later calls reuse it
        // whatever source they pass.
        if ((SpanBuilder) this.delegate == null) {
            this.delegate = new SpanBuilder(
                source instanceof Spannable
                    ? (Spannable) source
                    : new SpannableString(source));
        }

        SpanFactory spanType =
            (SpanFactory) this.state;
        // Throws NullPointerException if state holds no factory.
        spanType.getClass();

        GlyphSpan spanFilter = new GlyphSpan(filter);
        SpanBuilder spannable =
            (SpanBuilder) this.delegate;
        spannable.setSpan(spanFilter, start, end, 33);
        return true;
    }

    @Override
    public void accept(Object hashKey) {
        ((ViewUpdater) this.state).update((View) this.delegate, (ViewState) hashKey);
    }

    /**
     * This method and the next three synchronize on the kind-11 monitor, so lookups and removals
     * on the token map do not interleave.
     */
    public boolean containsWorkSpec(WorkSpecKey id) {
        boolean contains;
        synchronized (this.state) {
            AppLocale tokens = (AppLocale) this.delegate;
            contains = ((LinkedHashMap) tokens.tokens).containsKey(id);
        }
        return contains;
    }

    @Override
    public void onPageLoaded(int code, String url, String message, boolean flag) {
        HtmlLoadHandler handler = (HtmlLoadHandler) this.delegate;
        Map params = (Map) this.state;
        HashMap map = new HashMap<>();
        // Posts a two-entry map of the htmlLoaded type and one value copied from the stored
        // params; the callback's own arguments are not sent.
        map.put("messageType", "htmlLoaded");
        map.put("", (String) params.get(""));
        handler.bridge.post(map);
    }

    public List getWorkSpecsForId(String workSpecId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        List workSpecs;
        synchronized (this.state) {
            AppLocale tokens = (AppLocale) this.delegate;
            // Calls removeAll, so the matching tokens leave the store as they are returned.
            workSpecs = tokens.removeAll(workSpecId);
        }
        return workSpecs;
    }

    public PublicKey getPublicKey() {
        try {
            // Decodes the stored bytes again on every call and wraps the checked key exceptions in
            // RuntimeException.
            return KeyCodec.decode(
                ((KeySpecType) this.delegate),
                (byte[]) this.state).getPublicKey();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            throw new RuntimeException(e);
        }
    }

    public StartToken getWorkSpec(WorkSpecKey id) {
        StartToken token;
        Intrinsics.checkNotNullParameter(id, "");
        synchronized (this.state) {
            AppLocale tokens = (AppLocale) this.delegate;
            // Calls remove, not a plain lookup, so a second call for the same id gets whatever the
            // store then holds.
            token = tokens.remove(id);
        }
        return token;
    }

    public StartToken getWorkInfo(WorkSpecKey workSpecId) {
        StartToken token;
        synchronized (this.state) {
            AppLocale tokens = (AppLocale) this.delegate;
            token = tokens.tokenFor(workSpecId);
        }
        return token;
    }

    @Override
    public SqlDatabase openDatabase(String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "fileName");
            DatabaseOpener opener = (DatabaseOpener) this.state;
            // :memory: is passed through unchanged, and other names resolve to the app's database
            // directory.
            if (!str.equals(":memory:")) {
                str = opener.configuration.context.getDatabasePath(str).getAbsolutePath();
                Intrinsics.checkNotNull(str);
            }
            // The flag is true only for an on-disk open while the opener is neither initialized
            // nor initializing.
            DatabaseFileLock databaseLock = new DatabaseFileLock(str,
                !opener.initialized && !opener.initializing && !str.equals(":memory:"));
            ReentrantLock lock = databaseLock.lock;
            lock.lock();
            MultiRoleHolder multiRoleHolder = databaseLock.fileHolder;
            if (multiRoleHolder != null) {
                try {
                    // If locking the file fails, the in-process lock is released before the cause
                    // is wrapped, so later openers are not left blocked.
                    multiRoleHolder.lockFile();
                } catch (Throwable th) {
                    lock.unlock();
                    throw new IllegalStateException(
                        "Unable to open database '" + str + "'. Was a proper path / name used in Room's database" +
                            " builder?",
                        th);
                }
            }
            SqlDatabase database;
            try {
                try {
                    // Set only during the first initialization, so an open made from its callbacks
                    // fails here instead of recursing.
                    if (opener.initializing) {
                        throw new IllegalStateException(
                            "Recursive database initialization detected. Did you try to use the database instance" +
                                " during initialization? Maybe in one of the callbacks?");
                    }
                    database = ((DatabaseDriver) this.delegate).openDatabase(str);
                    // The first open runs initialization and resets initializing even on failure.
                    // Later opens set synchronous to NORMAL under write-ahead logging and FULL
                    // otherwise, apply connection settings and fire onOpen.
                    if (!opener.initialized) {
                        try {
                            opener.initializing = true;
                            DatabaseOpener.initialize(opener, database);
                        } finally {
                            opener.initializing = false;
                        }
                    } else {
                        if (opener.configuration.journalMode ==
                            JournalMode.WRITE_AHEAD_LOGGING) {
                            Delay.execute(database, "PRAGMA synchronous = NORMAL");
                        } else {
                            Delay.execute(database, "PRAGMA synchronous = FULL");
                        }
                        DatabaseOpener.applyConnectionSettings(database);
                        opener.openCallback.onOpen(database);
                    }
                } finally {
                    // The file lock channel is released whether or not opening succeeded.
                    if (multiRoleHolder != null) {
                        AbstractInterruptibleChannel channel =
                            (FileChannel) multiRoleHolder.second;
                        if (channel != null) {
                            try {
                                channel.close();
                            } finally {
                                // Cleared even when close throws.
                                multiRoleHolder.second = null;
                            }
                        }
                    }
                }
            } finally {
                lock.unlock();
            }
            return database;
        } catch (Throwable th) {
            // Any Throwable, including checked ones from the driver, is rethrown unchanged rather
            // than wrapped.
            throw sneakyRethrow(th);
        }
    }

    public Object getCachedValue(
        ParamBundle parameters) {
        // Ignores parameters and returns whatever state holds.
        return (CachedValue) this.state;
    }

    public Object buildFromParams(float x1, float y1, Object from, Object to, float x2, float y2, float fraction) {
        // Reuses the single bundle in delegate rather than allocating one per call, then returns
        // the cached value.
        ParamBundle parameters = (ParamBundle) this.delegate;
        parameters.x1 = x1;
        parameters.y1 = y1;
        parameters.from = from;
        parameters.to = to;
        parameters.x2 = x2;
        parameters.y2 = y2;
        parameters.fraction = fraction;
        return getCachedValue(parameters);
    }

    /**
     * Under this object's monitor, decrements the entry's holder count and, when it reaches zero,
     * removes the entry and returns it to the pool in state. Two holders: the first release leaves
     * the count at 1, and the second removes the entry.
     */
    public void releaseLock(String safeKey) {
        LockEntry locked;
        synchronized (this) {
            locked = (LockEntry)
                ((HashMap) this.delegate).get(safeKey);
            AbstractDecoder.requireNonNullWithMessage(locked, "Argument must not be null");
            // A count below 1 means more releases than holders; this throws before any state
            // changes.
            if (locked.interestedThreads < 1) {
                throw new IllegalStateException(
                    "Cannot release a lock that is not held"
                        + ", safeKey: " + safeKey
                        + ", interestedThreads: " + locked.interestedThreads);
            }
            --locked.interestedThreads;
            if (locked.interestedThreads == 0) {
                LockEntry removed =
                    (LockEntry) ((HashMap) this.delegate).remove(safeKey);
                if (removed.equals(locked)) {
                    // Only add back to the pool if we actually removed the lock from the locks
                    // map. If the lock we removed isn't our lock then something is wrong with
                    // our implementation.
                    AtomicHolder pool = (AtomicHolder)
                        this.state;
                    synchronized (((ArrayDeque) pool.queue)) {
                        // The pool is capped at 10, and entries beyond that are simply not kept.
                        if (((ArrayDeque) pool.queue).size() < 10) {
                            ((ArrayDeque) pool.queue).offer(removed);
                        }
                    }
                } else {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + locked + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
            }
        }
        // Runs after leaving the monitor, so this object's monitor is not held while unlocking.
        locked.lock.unlock();
    }

    @Override
    public String toString() {
        String result;
        switch (this.kind) {
            case 8:
                // A tag of db and a message of ok print as <db>: ok.
                result = "<" + (String) this.delegate + ">" + ": " + (String) this.state;
                break;
            default:
                result = super.toString();
        }
        return result;
    }

    /**
     * Each type-1 entry replaces state with a new wrapper, or with null when EntryWrapper throws
     * EntryException. After the loop, state reflects only the last type-1 entry; with none, state
     * is unchanged.
     */
    public void wrapValidEntries(ArrayList entries) {
        for (int i = 0; i < entries.size(); i++) {
            if (
                ((TypedEntry) entries.get(i)).type == 1) {
                TypedEntry entry =
                    (TypedEntry) entries.get(i);
                EntryWrapper wrapper = null;
                try {
                    wrapper = new EntryWrapper(entry);
                } catch (EntryException ignored) {

                }
                this.state = wrapper;
            }
        }
    }

    @Override
    public void onFailure(Throwable err) {
        FlagKey key = FlagKeys.OMID_DISPLAY_ERRORS;
        // Reports the failure only when the flag value is true; otherwise it is dropped.
        if ((Boolean) FlagsProvider.INSTANCE.flags.get(key)) {
            AppServices.INSTANCE.errorReporter.report("omid native display exp", err);
        }
    }

    @Override
    public ReadableSource createSource() {
        AtomicInteger counter = CompositeSourceStats.counter;
        // Every call gets a fresh inner source from the delegate factory and pairs it with a new
        // ByteArrayDataSource over the stored bytes and their length; the array itself is shared.
        final ReadableSource source = ((SourceFactory) this.delegate).createSource();
        return new CompositeSource(
            new
                ByteArrayDataSource(((byte[]) this.state))
            ,
            ((byte[]) this.state).length,
            source);
    }

    @Override
    public void execute() {
        CustomRenderStreamHandler nativeStream = (CustomRenderStreamHandler) this.delegate;
        RenderTexture texture =
            (RenderTexture) this.state;
        BinderProxy proxy = nativeStream.gate;
        // Writes the texture into a parcel obtained from the handler's proxy, then passes that
        // parcel with 1 to transact.
        Parcel parcel = proxy.obtainParcel();
        ParcelUtils.writeParcelable(parcel, texture);
        proxy.transact(parcel, 1);
    }
}
