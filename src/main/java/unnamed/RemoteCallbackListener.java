/*
 * Binder interface with a readiness callback and one receiving a parcelable request.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteCallbackListener extends IInterface {
    void onReady();

    void onResult(ParcelableRequest parcelableRequest);
}
