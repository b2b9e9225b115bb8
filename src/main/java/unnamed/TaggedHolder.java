/*
 * Holds a kind tag and three untyped slots, which each constructor fills for a different job. The
 * methods cast the slots to the types their job needs, so a method works only on a holder built by
 * the matching constructor; otherwise a ClassCastException follows. The jobs include arithmetic on
 * three ten-long arrays, building a TaskSpec, login and mediation callbacks, completing a web-view
 * video load, pending-request cleanup, a connection-gated service call and a reference-counting
 * wrapper around a SourceRegistry's handle source. Only toString reads kind.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedHolder
implements com.facebook.internal.t0,
GroupEntryFactory,
CompletionListener,
ConnectionListener,
BannerMediationListener,
InterstitialMediationListener,
NativeMediationListener,
WebViewLoadListener,
HandleProvider {
    /**
     * Set by every constructor; toString uses it only to pick the kind 9 format.
     */
    public int kind;
    /**
     * The meaning of the slots depends on the constructor used; see the constructor notes.
     */
    public Object first;
    public Object second;
    public Object third;

    public TaggedHolder(int n) {
        this.kind = n;
    }

    public TaggedHolder(int n, Object object, Object object2, Object object3) {
        this.kind = n;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }

    /**
     * The argument order differs from the slot order: object goes to second, the string to first
     * and comparable to third.
     */
    public TaggedHolder(Object object, String string, Comparable comparable, int n) {
        this.kind = n;
        this.second = object;
        this.first = string;
        this.third = comparable;
    }

    /**
     * Kind 7 holder for the mediation error methods, which call this listener in first.
     */
    public TaggedHolder(MediationEventListener listener) {
        this.kind = 7;
        this.first = listener;
    }

    /**
     * Kind 10 holder: three separate arrays of ten longs, one per coordinate, used by addInto,
     * toBytes and the copy constructor.
     */
    public TaggedHolder() {
        this(10, new long[10], new long[10], new long[10]);
    }

    /**
     * Kind 6 holder used by onConnected, which needs the gate in third, the request in first and
     * the result future in second.
     */
    public TaggedHolder(ConnectionGate gate, ServiceRequest request, ServiceResultFuture resultFuture) {
        this.kind = 6;
        this.first = request;
        this.second = resultFuture;
        this.third = gate;
    }

    /**
     * Kind 11 holder: first maps each handed-out handle to key, and third supplies the delegate
     * source and the per-key counters.
     */
    public TaggedHolder(SourceRegistry registry, SourceKey key) {
        this.kind = 11;
        this.third = registry;
        this.first = new HashMap();
        this.second = key;
    }

    /**
     * Allocates fresh kind 10 arrays, then addInto overwrites all three from the pair.
     */
    public TaggedHolder(ObjectPair pair) {
        this();
        TaggedHolder.addInto(this, pair);
    }

    /**
     * The same pair is stored in second and in third; toString starts printing at that pair's
     * second link, so the pair's own value is never printed.
     */
    public TaggedHolder(String string) {
        this.kind = 9;
        ObjectPair pair = new ObjectPair(16, false);
        this.second = pair;
        this.third = pair;
        this.first = string;
    }

    /**
     * Deep copy: the new arrays share nothing with the source, which must be a kind 10 holder.
     */
    public TaggedHolder(TaggedHolder taggedHolder) {
        this.kind = 10;
        this.first = Arrays.copyOf((long[])taggedHolder.first, 10);
        this.second = Arrays.copyOf((long[])taggedHolder.second, 10);
        this.third = Arrays.copyOf((long[])taggedHolder.third, 10);
    }

    /**
     * Kind 1 holder with a URL in second, the request in third and a string in first.
     */
    public TaggedHolder(URL uRL, gr request, String string) {
        this.kind = 1;
        this.second = uRL;
        this.third = request;
        this.first = string;
    }

    /**
     * With P = pair.first and T = pair.second, the target's arrays receive P.first·T,
     * P.second·P.third and P.third·T, in that order; lArray5 is reused below for the target's
     * third array.
     */
    public static void addInto(TaggedHolder taggedHolder, ObjectPair pair) {
        TaggedHolder taggedHolder2 = (TaggedHolder)pair.first;
        long[] lArray = (long[])taggedHolder.first;
        long[] lArray2 = (long[])taggedHolder2.first;
        long[] lArray3 = (long[])pair.second;
        MiscUtils.feMul(lArray, lArray2, lArray3);
        long[] lArray4 = (long[])taggedHolder.second;
        long[] lArray5 = (long[])taggedHolder2.second;
        long[] lArray6 = (long[])taggedHolder2.third;
        MiscUtils.feMul(lArray4, lArray5, lArray6);
        lArray5 = (long[])taggedHolder.third;
        MiscUtils.feMul(lArray5, lArray6, lArray3);
    }

    /**
     * Only the backend name in first and the priority in third are required; the bytes in second
     * may be null.
     */
    public TaskSpec build() {
        String missing;
        if ((String)this.first == null) {
            missing = " backendName";
        } else {
            missing = "";
        }
        // Missing names build up in order, so with both unset the message is "Missing required
        // properties: backendName priority".
        if ((by3)this.third == null) {
            missing = missing.concat(" priority");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new TaskSpec((String)this.first, (byte[])this.second, (by3)this.third);
    }

    @Override
    public void b(JSONObject object) {
        Bundle bundle = (Bundle)this.first;
        com.facebook.login.r r = (com.facebook.login.r)this.second;
        try {
            bundle.putString("com.facebook.platform.extra.USER_ID", object != null ? object.getString("id") : null);
            r.l(bundle, (com.facebook.login.w)this.third);
        }
        catch (JSONException jSONException) {
            com.facebook.login.y y = r.d();
            com.facebook.login.w request = r.d().g_2;
            String message = jSONException.getMessage();
            ArrayList<String> arrayList = new ArrayList<String>();
            arrayList.add("Caught exception");
            if (message != null) {
                arrayList.add(message);
            }
            String joined = TextUtils.join(": ", arrayList);
            y.c(new com.facebook.login.x(request, 3, null, joined, null));
        }
    }

    @Override
    public void c(com.facebook.b0 object) {
        com.facebook.login.r r = (com.facebook.login.r)this.second;
        com.facebook.login.y y = r.d();
        com.facebook.login.w request = r.d().g_2;
        String message = null;
        if (object != null) {
            message = object.getMessage();
        }
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add("Caught exception");
        // With no message the text is just "Caught exception", because join adds no separator for
        // one item.
        if (message != null) {
            arrayList.add(message);
        }
        String joined = TextUtils.join(": ", arrayList);
        y.c(new com.facebook.login.x(request, 3, null, joined, null));
    }

    public void reportLoadError() {
        DialogHelper.ensureMainThread("#008 Must be called on the main UI thread.");
        // 44 is the length of the fixed prefix (43) plus "."; with code 0 the capacity is 45,
        // exactly the message length.
        int n = String.valueOf(0).length();
        n += 44;
        StringBuilder stringBuilder = new StringBuilder(n);
        stringBuilder.append("Adapter called onAdFailedToLoad with error ");
        stringBuilder.append(0);
        stringBuilder.append(".");
        Logger2.debug(stringBuilder.toString());
        // This always reports code 0. A RemoteException is logged, not rethrown, so the caller
        // never sees the failure.
        try {
            ((MediationEventListener)this.first).onLoadFailed(0);
        }
        catch (RemoteException remoteException) {
            Logger2.error("#007 Could not call remote method.", remoteException);
        }
    }

    public void notifyAdFailed(AdErrorInfo error) {
        DialogHelper.ensureMainThread("#008 Must be called on the main UI thread.");
        int code = error.code;
        String string = error.message;
        String string2 = error.domain;
        // 71 covers the prefix up to "ErrorCode: " (55) plus ". ErrorMessage: " (16), and 15
        // covers ". ErrorDomain: "; String.valueOf gives "null" for a null field, which matches
        // what append writes.
        int n = String.valueOf(code).length();
        int n2 = String.valueOf(string).length();
        int n3 = String.valueOf(string2).length();
        StringBuilder stringBuilder = new StringBuilder(n + 71 + n2 + 15 + n3);
        stringBuilder.append("Adapter called onAdFailedToLoad with error. ErrorCode: ");
        stringBuilder.append(code);
        stringBuilder.append(". ErrorMessage: ");
        stringBuilder.append(string);
        stringBuilder.append(". ErrorDomain: ");
        stringBuilder.append(string2);
        Logger2.debug(stringBuilder.toString());
        // The error is sent across the binder as a parcel; a RemoteException is only logged.
        try {
            ((MediationEventListener)this.first).onLoadFailedWithError(error.toParcel());
        }
        catch (RemoteException remoteException) {
            Logger2.error("#007 Could not call remote method.", remoteException);
        }
    }

    @Override
    public synchronized void flush() {
        ((SourceRegistry)this.third).delegate.flush();
    }

    @Override
    public synchronized void dispatchAll(HandleChain chain) {
        ((SourceRegistry)this.third).delegate.dispatchAll(chain);
        while (chain != null) {
            DataHandle handle = chain.handle;
            // The first link's handle is not checked by the loop, so a null there throws
            // NullPointerException.
            handle.getClass();
            this.releaseRef(handle);
            chain = chain.next;
            if (chain != null && chain.handle != null) {
                continue;
            }
            chain = null;
        }
    }

    @Override
    public synchronized void addItem(DataHandle handle) {
        ((SourceRegistry)this.third).delegate.addItem(handle);
        this.releaseRef(handle);
    }

    @Override
    public FrozenCollection createEntries(int elementIndex, ItemGroup data, int[] blockSizes) {
        ArrayFrozenList emptyList = FrozenList.EMPTY;
        Checks.requireNonNegative(4, "initialCapacity");
        Object[] objectArray = new Object[4];
        int pos = 0;
        int n = 0;
        while (pos < data.count) {
            String string3 = (String)this.third;
            String string2 = (String)this.first;
            EntryParams params = (EntryParams)this.second;
            GroupEntry entry = new GroupEntry(elementIndex, data, pos, params, blockSizes[pos], string2, string3);
            int length = objectArray.length;
            int next = n + 1;
            // The array grows only when the next count exceeds its length, so the first four
            // entries fit in the initial array.
            int capacity = CapacityMath.grownCapacity(length, next);
            if (capacity > length) {
                objectArray = Arrays.copyOf(objectArray, capacity);
            }
            objectArray[n] = entry;
            ++pos;
            n = next;
        }
        return FrozenList.fromArray(n, objectArray);
    }

    @Override
    public void onWebViewError(int n, String string, String string2, boolean bl) {
        NativeVideoLoader loader = (NativeVideoLoader)this.first;
        NativeAdView adView = (NativeAdView)this.second;
        LoadResult result = (LoadResult)this.third;
        NativeAdConfig config = loader.config;
        Flag flag = FlagKeys.NATIVE_VIDEO_ERROR_REPORTING;
        if ((Boolean)FlagsProvider.INSTANCE.flags.getValue(flag)) {
            if (bl) {
                VideoOptions options = config.videoOptions;
                // Options are applied only when both the config options and the view's client
                // exist.
                if (options != null && adView.getClient() != null) {
                    adView.getClient().applyVideoOptions(options);
                }
                result.complete();
                return;
            }
            // 64 is the length of the first fixed text (49) plus ", Description: " (15), and 15
            // covers ", Failing URL: ".
            int n2 = String.valueOf(n).length() + 64 + String.valueOf(string).length() + 15 + String.valueOf(string2).length();
            String message = StringUtils3.appendAll(new StringBuilder(n2).append("Native Video WebView failed to load. Error code: ")
                    .append(n).append(", Description: ").append(string), ", Failing URL: ", string2);
            result.fail(new LoadError(1, message));
            return;
        }
        VideoOptions options = config.videoOptions;
        if (options != null && adView.getClient() != null) {
            adView.getClient().applyVideoOptions(options);
        }
        result.complete();
    }

    public void notifyAdLoadFailed(AdErrorInfo error) {
        DialogHelper.ensureMainThread("#008 Must be called on the main UI thread.");
        int code = error.code;
        String string = error.message;
        String string2 = error.domain;
        int n = String.valueOf(code).length();
        int n2 = String.valueOf(string).length();
        int n3 = String.valueOf(string2).length();
        StringBuilder stringBuilder = new StringBuilder(n + 71 + n2 + 15 + n3);
        stringBuilder.append("Adapter called onAdFailedToLoad with error. ErrorCode: ");
        stringBuilder.append(code);
        stringBuilder.append(". ErrorMessage: ");
        stringBuilder.append(string);
        stringBuilder.append(". ErrorDomain: ");
        stringBuilder.append(string2);
        Logger2.debug(stringBuilder.toString());
        try {
            ((MediationEventListener)this.first).onLoadFailedWithError(error.toParcel());
        }
        catch (RemoteException remoteException) {
            Logger2.error("#007 Could not call remote method.", remoteException);
        }
    }

    public void notifyAdError(AdErrorInfo error) {
        DialogHelper.ensureMainThread("#008 Must be called on the main UI thread.");
        int code = error.code;
        String string = error.message;
        String string2 = error.domain;
        int n = String.valueOf(code).length() + 71 + String.valueOf(string).length() + 15 + String.valueOf(string2).length();
        StringBuilder stringBuilder = new StringBuilder(n);
        stringBuilder.append("Adapter called onAdFailedToLoad with error. ErrorCode: ");
        stringBuilder.append(code);
        stringBuilder.append(". ErrorMessage: ");
        stringBuilder.append(string);
        stringBuilder.append(". ErrorDomain: ");
        stringBuilder.append(string2);
        Logger2.debug(stringBuilder.toString());
        try {
            ((MediationEventListener)this.first).onLoadFailedWithError(error.toParcel());
        }
        catch (RemoteException remoteException) {
            Logger2.error("#007 Could not call remote method.", remoteException);
        }
    }

    /**
     * Rejects null with a NullPointerException instead of storing it, so build later sees only
     * real names.
     */
    public void setBackendName(String string) {
        if (string != null) {
            this.first = string;
            return;
        }
        NullPointerException nullPointerException = new NullPointerException("Null backendName");
        throw nullPointerException;
    }

    // Inverts the third coordinate by exponentiation, scales the other two by it and
    // encodes the result with the low bit of the first coordinate in the top bit.
    public byte[] toBytes() {
        int n;
        long[] lArray = new long[10];
        long[] lArray2 = new long[10];
        long[] lArray3 = new long[10];
        long[] lArray4 = new long[10];
        long[] lArray5 = new long[10];
        long[] lArray6 = new long[10];
        long[] lArray7 = new long[10];
        long[] lArray8 = new long[10];
        long[] lArray9 = new long[10];
        long[] lArray10 = new long[10];
        long[] lArray11 = new long[10];
        long[] lArray12 = new long[10];
        long[] lArray13 = new long[10];
        long[] lArray14 = (long[])this.third;
        MiscUtils.feSquare(lArray4, lArray14);
        MiscUtils.feSquare(lArray13, lArray4);
        MiscUtils.feSquare(lArray12, lArray13);
        MiscUtils.feMul(lArray5, lArray12, lArray14);
        MiscUtils.feMul(lArray6, lArray5, lArray4);
        MiscUtils.feSquare(lArray12, lArray6);
        MiscUtils.feMul(lArray7, lArray12, lArray5);
        MiscUtils.feSquare(lArray12, lArray7);
        MiscUtils.feSquare(lArray13, lArray12);
        MiscUtils.feSquare(lArray12, lArray13);
        MiscUtils.feSquare(lArray13, lArray12);
        MiscUtils.feSquare(lArray12, lArray13);
        MiscUtils.feMul(lArray8, lArray12, lArray7);
        MiscUtils.feSquare(lArray12, lArray8);
        MiscUtils.feSquare(lArray13, lArray12);
        // Each pass squares twice, so starting n at 2 with step 2 adds 8 squarings to the 2 above,
        // 10 in all; the later loops give 20, 10, 50, 100 and 50 in the same way.
        for (n = 2; n < 10; n += 2) {
            MiscUtils.feSquare(lArray12, lArray13);
            MiscUtils.feSquare(lArray13, lArray12);
        }
        MiscUtils.feMul(lArray9, lArray13, lArray8);
        MiscUtils.feSquare(lArray12, lArray9);
        MiscUtils.feSquare(lArray13, lArray12);
        for (n = 2; n < 20; n += 2) {
            MiscUtils.feSquare(lArray12, lArray13);
            MiscUtils.feSquare(lArray13, lArray12);
        }
        MiscUtils.feMul(lArray12, lArray13, lArray9);
        MiscUtils.feSquare(lArray13, lArray12);
        MiscUtils.feSquare(lArray12, lArray13);
        for (n = 2; n < 10; n += 2) {
            MiscUtils.feSquare(lArray13, lArray12);
            MiscUtils.feSquare(lArray12, lArray13);
        }
        MiscUtils.feMul(lArray10, lArray12, lArray8);
        MiscUtils.feSquare(lArray12, lArray10);
        MiscUtils.feSquare(lArray13, lArray12);
        for (n = 2; n < 50; n += 2) {
            MiscUtils.feSquare(lArray12, lArray13);
            MiscUtils.feSquare(lArray13, lArray12);
        }
        MiscUtils.feMul(lArray11, lArray13, lArray10);
        MiscUtils.feSquare(lArray13, lArray11);
        MiscUtils.feSquare(lArray12, lArray13);
        for (n = 2; n < 100; n += 2) {
            MiscUtils.feSquare(lArray13, lArray12);
            MiscUtils.feSquare(lArray12, lArray13);
        }
        MiscUtils.feMul(lArray13, lArray12, lArray11);
        MiscUtils.feSquare(lArray12, lArray13);
        MiscUtils.feSquare(lArray13, lArray12);
        for (n = 2; n < 50; n += 2) {
            MiscUtils.feSquare(lArray12, lArray13);
            MiscUtils.feSquare(lArray13, lArray12);
        }
        MiscUtils.feMul(lArray12, lArray13, lArray10);
        MiscUtils.feSquare(lArray13, lArray12);
        MiscUtils.feSquare(lArray12, lArray13);
        MiscUtils.feSquare(lArray13, lArray12);
        MiscUtils.feSquare(lArray12, lArray13);
        MiscUtils.feSquare(lArray13, lArray12);
        // Five more squarings, then multiplying by lArray6 gives the factor that scales both other
        // coordinates.
        MiscUtils.feMul(lArray3, lArray13, lArray6);
        MiscUtils.feMul(lArray, (long[])this.first, lArray3);
        MiscUtils.feMul(lArray2, (long[])this.second, lArray3);
        // The output is the encoding of the scaled second coordinate.
        byte[] bytes = MiscUtils.feToBytes(lArray2);
        byte by = bytes[31];
        // Bit 7 of the last byte is XORed with the low bit of the first coordinate's encoding.
        bytes[31] = (byte)((MiscUtils.feToBytes(lArray)[0] & 1) << 7 ^ by);
        return bytes;
    }

    @Override
    public void onComplete(FetchContinuation fetchContinuation) {
        // Set up with the request key in first, the tracker in second and a scheduled future in
        // third.
        PendingRequests pending = (PendingRequests)this.second;
        String string = (String)this.first;
        Future future = (ScheduledFuture)this.third;
        // The shared map is edited under its own lock so that other request threads see a
        // consistent map.
        synchronized (pending.requests) {
            pending.requests.remove(string);
        }
        // The scheduled task is cancelled without interrupting it if it is already running.
        future.cancel(false);
    }

    @Override
    public void onConnected() {
        ConnectionGate gate = (ConnectionGate)this.third;
        synchronized (gate.lock) {
            // Only the first call under the gate's lock goes on. The flag is set before the
            // service check, so if service is null the method returns, and neither this call nor a
            // later one submits the request.
            if (!gate.connected) {
                gate.connected = true;
                RemoteService service = (RemoteService)gate.service;
                if (service == null) {
                    return;
                }
                BackgroundExecutor executor = ExecutorHolder.BACKGROUND;
                ServiceRequest request = (ServiceRequest)this.first;
                ResultFuture resultFuture = (ServiceResultFuture)this.second;
                // Runs the call on the background executor, then links the submitted future to
                // resultFuture through a ResultForwarder listener that runs on the direct
                // executor.
                au2 future = executor.submit(new ServiceCallTask(this, service, request, resultFuture, 1));
                ResultForwarder forwarder = new ResultForwarder(3, resultFuture, future);
                DirectExecutor direct = ExecutorHolder.DIRECT;
                resultFuture.listeners.add(forwarder, direct);
                return;
            }
        }
    }

    /**
     * Undoes acquire. It is called from the synchronized methods and does not lock this holder
     * itself.
     */
    public void releaseRef(DataHandle handle) {
        SourceKey key = (SourceKey)((HashMap)this.first).remove(handle);
        // An unknown or already released handle leaves key null, and getClass then throws
        // NullPointerException.
        key.getClass();
        RefCounter counter = (RefCounter)((SourceRegistry)this.third).counters.get(key);
        if (counter != null) {
            // Counters are shared across holders, so each one is changed under its own lock.
            synchronized (counter) {
                counter.count--;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 9: {
                StringBuilder stringBuilder = new StringBuilder(32);
                stringBuilder.append((String)this.first);
                stringBuilder.append('{');
                ObjectPair node = (ObjectPair)((ObjectPair)this.second).second;
                String separator = "";
                while (node != null) {
                    Object value = node.first;
                    stringBuilder.append(separator);
                    if (value != null && value.getClass().isArray()) {
                        // Wrapping the value in a one-element array makes deepToString expand
                        // nested arrays; trimming the outer brackets turns "[[1, 2]]" into "[1,
                        // 2]" for an int array {1, 2}.
                        String string = Arrays.deepToString(new Object[]{value});
                        stringBuilder.append(string, 1, string.length() - 1);
                    } else {
                        stringBuilder.append(value);
                    }
                    node = (ObjectPair)node.second;
                    separator = ", ";
                }
                return stringBuilder.append('}').toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public void onState(int n) {
    }

    @Override
    public synchronized DataHandle acquire() {
        SourceRegistry registry = (SourceRegistry)this.third;
        HandleSource delegate = registry.delegate;
        HashMap map = (HashMap)this.first;
        DataHandle handle = delegate.acquire();
        SourceKey key = (SourceKey)this.second;
        map.put(handle, key);
        RefCounter counter = (RefCounter)registry.counters.get(key);
        if (counter != null) {
            synchronized (counter) {
                counter.count++;
            }
        }
        return handle;
    }
}
