/*
 * Result callback that forwards a list of Uris to a remote binder callback and may then fire
 * tracking requests for them. On success the list is sent as transaction 1. When the owner's
 * tracking is enabled or notifyFlag is set, each Uri then goes to the owner's TrackingSender. On
 * error, a message is sent as transaction 2. A RemoteException from either send is logged and
 * swallowed.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;

public final class UriBatchListener implements ResultCallback {
    public final CallbackInterface callback;
    public final boolean notifyFlag;
    public final ClickTracker owner;

    public UriBatchListener(ClickTracker clickTracker, CallbackInterface callbackInterface, boolean z) {
        this.callback = callbackInterface;
        this.notifyFlag = z;
        this.owner = clickTracker;
    }

    @Override
    public final void onSuccess(Object obj) {
        TrackingSender trackingSender;
        RemoteException remoteException;
        ArrayList arrayList = (ArrayList) obj;
        try {
            CallbackInterface callbackInterface = this.callback;
            // The callback must be a CallbackBinder; any other implementation makes this cast
            // throw ClassCastException.
            CallbackBinder binder = (CallbackBinder) callbackInterface;
            if (false) {
                throw new RemoteException();
            }
            Parcel obtainParcel = binder.obtainParcel();
            // Each Uri is written as a Parcelable, in list order.
            obtainParcel.writeTypedList(arrayList);
            binder.transact(obtainParcel, 1);
            ClickTracker clickTracker = this.owner;
            boolean z = clickTracker.trackingEnabled;
            trackingSender = clickTracker.tracker;
            // Tracking runs only after transact returned normally. If it threw RemoteException,
            // the catch skips the whole loop.
            if (z || this.notifyFlag) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Uri uri = (Uri) it.next();
                    // isAllowedUri checks the Uri against the owner's allowedHosts and
                    // allowedPaths. Allowed Uris take the else branch below.
                    if (!ClickTracker.isAllowedUri(uri, clickTracker.allowedHosts, clickTracker.allowedPaths)) {
                        FlagKey trackUnmatched = AdFlags.TRACK_UNMATCHED;
                        // Unmatched Uris are skipped unless the TRACK_UNMATCHED flag reads true,
                        // in which case their unchanged string is sent.
                        if (!((Boolean) FlagsProvider.instance.flags.get(trackUnmatched)).booleanValue()) {
                            continue;
                        } else {
                            trackingSender.send(uri.toString(), null, null, null);
                        }
                    } else {
                        // Matched Uris are sent after ClickTracker.appendParameter adds the
                        // owner's queryParam with the value "1".
                        trackingSender.send(ClickTracker.appendParameter(uri, clickTracker.queryParam, "1").toString(), null, null, null);
                    }
                }
            }
        } catch (RemoteException e) {
            // The exception is logged with an empty message and not rethrown, so the caller sees
            // onSuccess complete normally.
            remoteException = e;
            int tag = Logger2.tag;
            Logger2.log("", remoteException);
        }
    }

    @Override
    public final void onError(Throwable th) {
        RemoteException remoteException;
        try {
            CallbackInterface callbackInterface = this.callback;
            // String.valueOf turns a null message into "null", so a throwable without a message
            // sends "Internal error: null".
            String valueOf = String.valueOf(th.getMessage());
            String concat = "Internal error: ".concat(valueOf);
            CallbackBinder binder = (CallbackBinder) callbackInterface;
            if (false) {
                throw new RemoteException();
            }
            Parcel obtainParcel = binder.obtainParcel();
            obtainParcel.writeString(concat);
            binder.transact(obtainParcel, 2);
        } catch (RemoteException e) {
            remoteException = e;
            int tag = Logger2.tag;
            Logger2.log("", remoteException);
        }
    }
}
