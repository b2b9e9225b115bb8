/*
 * Holds four untyped fields whose meaning depends on the constructor used, which also fixes kind.
 * The no-argument constructor builds a weak-reference cache from a HashMap, a ReferenceQueue and a
 * single-thread executor running a DispatchRunnable. The Socket constructor wires a SocketSource
 * and SocketDispatcher to this holder, and the Context constructor keeps the NFC adapter for
 * startReaderMode. Methods cast fields to the role they expect, so calling one on another kind's
 * holder can fail with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.internal.Intrinsics;

/**
 * Multi-purpose holder; {@code kind} selects the role: 0 = reference cache,
 * 1 = socket wrapper, 2 = NFC reader.
 */
public final class TransportHolder implements DataSourceHolder {

    public final Object cache;

    public final Object queue;

    public Object dispatcher;

    public final int kind;

    public Object worker;

    /**
     * This form sets every field directly and does no setup of its own.
     */
    public TransportHolder(Object worker, Object cache, Object queue, Object dispatcher, int kind) {
        this.kind = kind;
        this.worker = worker;
        this.cache = cache;
        this.queue = queue;
        this.dispatcher = dispatcher;
    }

    public TransportHolder() {
        this.kind = 0;
        Executor executorService =
                java.util.concurrent.Executors.newSingleThreadExecutor(new BackgroundThreadFactory());
        this.cache = new java.util.HashMap();
        this.queue = new java.lang.ref.ReferenceQueue();
        this.worker = executorService;
        // Cache, queue and worker are assigned before the DispatchRunnable is submitted with this
        // holder.
        executorService.execute(new DispatchRunnable(this, 1));
    }

    public TransportHolder(java.net.Socket socket) throws java.io.IOException {
        this.kind = 1;
        this.worker = socket;
        // For sockets the cache slot carries an AtomicInteger, and the queue and dispatcher slots
        // carry the SocketSource and SocketDispatcher returned by getSource and getDispatcher.
        this.cache = new java.util.concurrent.atomic.AtomicInteger();
        this.queue = new SocketSource(this);
        this.dispatcher = new SocketDispatcher(this);
    }

    public TransportHolder(android.content.Context con) throws RetryableException {
        this.kind = 2;
        this.worker = null;
        android.nfc.NfcAdapter adapter =
                android.nfc.NfcAdapter.getDefaultAdapter(con);
        this.queue = adapter;
        // A device without NFC fails here, after the null adapter is stored in queue but before
        // dispatcher and cache are set.
        if (adapter == null) {
            throw new RetryableException("NFC unavailable on this device", false);
        }
        this.dispatcher = new NetworkInfoHolder(adapter, 19);
        this.cache = con;
    }

    /**
     * Each stored value is wrapped in a weak reference registered on the ReferenceQueue kept in
     * queue.
     */
    public synchronized void storeRef(CacheKey key, CacheResult result) {
        KeyedWeakReference destReference = new KeyedWeakReference(
                key, result,
                (java.lang.ref.ReferenceQueue) this.queue);
        HashMap sourceMap = (HashMap) this.cache;
        KeyedWeakReference oldValue = (KeyedWeakReference) sourceMap.put(key, destReference);
        if (oldValue != null) {
            // The replaced reference is cleared and its handle nulled, so a later onRefCleared for
            // it returns before notifying the dispatcher.
            oldValue.handle = null;
            oldValue.clear();
        }
    }

    public void onRefCleared(KeyedWeakReference keyed) {
        SizedReference sized;
        // Map removal and the handle read happen under the lock; the ReleaseListener call runs
        // after the lock is released, so the listener does not run while this holder's monitor is
        // held.
        synchronized (this) {
            HashMap cache = (HashMap) this.cache;
            cache.remove(keyed.key);
            // Only async entries with a non-null handle produce a release notification; others are
            // just dropped from the map.
            if (!keyed.isAsync) {
                return;
            }
            sized = keyed.handle;
            if (sized == null) {
                return;
            }
        }
        CacheResult result = new CacheResult(sized, true, false, keyed.key, (ReleaseListener) this.dispatcher);
        ReleaseListener dispatcher2 = (ReleaseListener) this.dispatcher;
        dispatcher2.onResourceReleased(keyed.key, result);
    }

    @Override
    public final DispatcherBase getDispatcher() {
        // Meaningful only for kind 1; the other constructors leave dispatcher null or store a
        // NetworkInfoHolder, which fails this cast.
        return (SocketDispatcher) this.dispatcher;
    }

    public void startReaderMode(Activity activity, ReaderCallback readerCallback, ErrorListener errorListener)
            throws RetryableException {
        android.nfc.NfcAdapter adapter = (android.nfc.NfcAdapter) this.queue;
        // NFC can be switched off after construction, so the enabled state is checked on every
        // call.
        if (!adapter.isEnabled()) {
            throw new RetryableException("Please activate NFC_TRANSPORT", true);
        }
        // Each call replaces the worker, so the executor from the previous call is shut down
        // first.
        if (this.worker != null) {
            ((ExecutorService) this.worker).shutdown();
        }
        ExecutorService service = Executors.newSingleThreadExecutor();
        NetworkInfoHolder holder = (NetworkInfoHolder) (this.dispatcher);
        ReaderCallbackWrapper wrapper = new ReaderCallbackWrapper(errorListener, readerCallback, service);
        ((android.nfc.NfcAdapter) holder.target).disableReaderMode(activity);
        Bundle bundle = new Bundle();
        // "presence" is NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, set here to 50 ms; the flags
        // value 3 combines FLAG_READER_NFC_A and FLAG_READER_NFC_B.
        bundle.putInt("presence", 50);
        ((android.nfc.NfcAdapter) holder.target).enableReaderMode(
                activity, new ReaderModeListener(wrapper),
                3, bundle
        );
        this.worker = service;
    }

    @Override
    public final DataSource getSource() {
        // Only kind 1 stores a SocketSource in queue; the ReferenceQueue of kind 0 and the adapter
        // of kind 2 fail this cast.
        return (SocketSource) this.queue;
    }


    @Override
    public String toString() {
        // Socket holders describe themselves by their socket's string, and every other kind falls
        // back to Object's default.
        switch (kind) {
            case 1:
                String text = ((java.net.Socket) worker).toString();
                Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                return text;
            default:
                return super.toString();
        }
    }
}
