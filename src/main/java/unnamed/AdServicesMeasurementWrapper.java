/*
 * Wraps a platform MeasurementManager by handing it unchanged to the MeasurementManagerWrapper
 * base class.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

public final class AdServicesMeasurementWrapper extends MeasurementManagerWrapper {

    public AdServicesMeasurementWrapper(MeasurementManager measurementManager) {
        super(measurementManager);
    }
}
