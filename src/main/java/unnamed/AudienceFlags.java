/*
 * Defines measurement audience flags once, in a static initializer, using a single FlagFactory
 * bound to the URI from FlagUris.contentUri. Three of the flags are kept in public static fields,
 * each with a default of false.
 */
package unnamed;

import android.net.Uri;

public final class AudienceFlags implements FlagDefinitions {
    public static final FlagValue refreshEventCountFilters;
    public static final FlagValue useBundleEndTimestamp;
    public static final FlagValue useBundleTimestampForEventCount;

    static {
        Uri uri = FlagUris.contentUri();
        FlagFactory factory = new FlagFactory(uri, true, true);
        factory.createFlag("measurement.service.audience.fix_skip_audience_with_failed_filters", true);
        // Each createFlag call pairs a flag name with its default value, and the field holds the
        // FlagValue returned.
        refreshEventCountFilters = factory.createFlag("measurement.audience.refresh_event_count_filters_timestamp", false);
        useBundleEndTimestamp = factory.createFlag("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
        useBundleTimestampForEventCount = factory.createFlag("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
    }
}
