/*
 * Binder stub receiving prewarm results: dispatchTransaction reads a Bundle for code 1 (completed)
 * or 2 (failed), calls enforceNoData on the parcel, then the matching handler. Each handler
 * reports only while the reporting flag is on, passing the start time, bundle, id and a status
 * string.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class HsdpPrewarmCallback extends BinderStub implements PrewarmServiceCallback {
    public final String prewarmId;
    public final long startTime;
    public final PrewarmReporter owner;

    public HsdpPrewarmCallback(PrewarmReporter reporter, String str, long j) {
        super("com.google.android.gms.ads.internal.client.hsdp.IHsdpPrewarmServiceCallback");
        this.prewarmId = str;
        this.startTime = j;
        this.owner = reporter;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            if (i != 2) {
                // Unknown transaction codes return false, telling the binder caller the call was
                // not handled.
                return false;
            }
            Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
            ParcelUtils.enforceNoData(parcel);
            onPrewarmFailed(bundle);
        } else {
            Bundle bundle2 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
            ParcelUtils.enforceNoData(parcel);
            onPrewarmCompleted(bundle2);
        }
        return true;
    }

    @Override
    public final void onPrewarmCompleted(Bundle bundle) {
        if (((Boolean) FlagsProvider.INSTANCE.flags.get(FlagKeys.HSDP_PREWARM_REPORTING)).booleanValue()) {
            long j = this.startTime;
            // Status "1" marks completion; onPrewarmFailed sends "0" in the same report.
            this.owner.report(j, bundle, this.prewarmId, "1");
        }
    }

    @Override
    public final void onPrewarmFailed(Bundle bundle) {
        if (((Boolean) FlagsProvider.INSTANCE.flags.get(FlagKeys.HSDP_PREWARM_REPORTING)).booleanValue()) {
            long j = this.startTime;
            this.owner.report(j, bundle, this.prewarmId, "0");
        }
    }
}
