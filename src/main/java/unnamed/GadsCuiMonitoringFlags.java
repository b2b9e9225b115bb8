/*
 * Declares five configuration flags under "gads:" keys for CUI monitoring: a session sample rate
 * with default 0.03 and four on/off switches that all default to true.
 */
package unnamed;

public abstract class GadsCuiMonitoringFlags {
    public static final ConfigFlag CUI_MONITORING_SESSION_SAMPLE_RATE;
    public static final ConfigFlag cuiMonitoringEnabled;
    public static final ConfigFlag cuiMonitoringV2Enabled;
    public static final ConfigFlag cuiMonitoringV3Enabled;
    public static final ConfigFlag cuiMonitoringV4Enabled;

    static {
        // Built with the general constructor rather than ofBoolean, since its default is a Double.
        CUI_MONITORING_SESSION_SAMPLE_RATE = new ConfigFlag(3, Double.valueOf(0.03), "gads:cui_monitoring_session_sample_rate");
        cuiMonitoringEnabled = ConfigFlag.ofBoolean("gads:cui_monitoring_enabled", true);
        cuiMonitoringV2Enabled = ConfigFlag.ofBoolean("gads:cui_monitoring_v2_enabled", true);
        cuiMonitoringV3Enabled = ConfigFlag.ofBoolean("gads:cui_monitoring_v3_enabled", true);
        cuiMonitoringV4Enabled = ConfigFlag.ofBoolean("gads:cui_monitoring_v4_enabled", true);
    }
}
