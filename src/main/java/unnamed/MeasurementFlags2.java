/*
 * Registers two measurement flags against a content URI when the class loads. The feature-tracking
 * flag, with default true, is created but not kept, and only the client-telemetry flag, with
 * default false, is stored.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags2 implements TelemetryFlags {
    public static final FlagValue telemetryFlag;

    static {
        Uri uri = FlagUris.getContentUri();
        FlagFactory factory = new FlagFactory(uri, true, true);
        String featureTrackingKey = "measurement.gmscore_feature_tracking";
        factory.createFlag(featureTrackingKey, true);
        telemetryFlag = factory.createFlag("measurement.gmscore_client_telemetry", false);
    }
}
