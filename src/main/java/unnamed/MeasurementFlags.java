/*
 * Builds flags once at class load from one flag factory: a boolean consent-state flag that is
 * created but not kept, and the storage-consent support version, default 203600, kept as
 * `storageConsentFlag`.
 */
package unnamed;

public final class MeasurementFlags implements FlagDefinitions {
	public static final FlagValue storageConsentFlag;

	static {
		FlagFactory flagFactory = new FlagFactory(PhenotypeUris.contentUri(), true, true);
		flagFactory.createBoolean("measurement.client.3p_consent_state_v1", true);
		storageConsentFlag = flagFactory.createLong(203600L, "measurement.service.storage_consent_support_version");
	}
}
