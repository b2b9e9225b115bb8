/*
 * Mutable holder of ad-quality configuration whose public fields callers read and write directly,
 * plus a ConcurrentHashMap for extra entries that tolerates concurrent access.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ConcurrentHashMap;

public final class AdQualitySettings {
    /**
     * Stays null until a caller assigns it.
     */
    public ISAdQualityDeviceIdType deviceIdType;
    public String appKey = "";
    public String userId = "";
    public String sessionToken = StringFog.decrypt("", "");
    public boolean enabled = true;
    public String region = "";
    public boolean debugMode = false;
    public final ConcurrentHashMap extras = new ConcurrentHashMap();
    public boolean sendEnabled = false;
    public String pendingUrl = "";
}
