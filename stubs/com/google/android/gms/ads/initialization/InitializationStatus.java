// Stand-in for Google Mobile Ads' initialisation status (the SDK is not served).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    /** Mediation adapter names to their status; the stand-in has none. */
    Map<String, Object> getAdapterStatusMap();
}
