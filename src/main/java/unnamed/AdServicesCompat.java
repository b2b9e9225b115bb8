/*
 * Groups three static helpers for Android platform APIs: marking ad metadata as not a real ad,
 * building an ad tech identifier from a fixed domain, and getting a JobScheduler scoped to a fixed
 * namespace.
 */
package unnamed;

import android.adservices.common.AdData;
import android.adservices.common.AdTechIdentifier;
import android.app.job.JobScheduler;

public abstract class AdServicesCompat {
    public static AdData.Builder withNonRealAdMetadata(AdData.Builder builder) {
        return builder.setMetadata("{'isRealAd': false}");
    }

    public static AdTechIdentifier facebookAdTechId() {
        return AdTechIdentifier.fromString("facebook.com");
    }

    public static JobScheduler forWorkManagerNamespace(JobScheduler jobScheduler) {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }
}
