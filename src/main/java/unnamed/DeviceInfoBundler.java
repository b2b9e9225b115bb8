/*
 * Writes network and telephony details captured at construction into a Bundle. Carrier, cell
 * count, network type and phone type go at the top level, while the active network state and
 * metered flag go into a nested device/network bundle.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class DeviceInfoBundler implements BundleConsumer {
    public final String carrier;
    public final int cellCount;
    public final int networkType;
    public final int phoneType;
    public final boolean metered;
    public final int networkState;

    public DeviceInfoBundler(String carrier, int cellCount, int networkType, int phoneType, boolean metered, int activeNetworkState) {
        this.carrier = carrier;
        this.cellCount = cellCount;
        this.networkType = networkType;
        this.phoneType = phoneType;
        this.metered = metered;
        this.networkState = activeNetworkState;
    }

    @Override
    public final void fill(Object obj) {
        Bundle firstBundle = (Bundle) obj;
        // The carrier key is written only for a non-empty carrier, so a null or "" carrier leaves
        // the key absent.
        Logger3.putStringIf(firstBundle, "carrier", this.carrier, !TextUtils.isEmpty(this.carrier));
        // -2 marks an unknown cell count
        Logger3.putIntIf(firstBundle, "cnt", this.cellCount, this.cellCount != -2);
        // Network type and phone type are always written, with no sentinel check.
        firstBundle.putInt("gnt", this.networkType);
        firstBundle.putInt("pt", this.phoneType);
        // The bundle from getOrCreateBundle is put back under the same key, so one that was newly
        // created gets attached to its parent. The same is done for network inside device.
        Bundle secondBundle = Logger3.getOrCreateBundle(firstBundle, "device");
        firstBundle.putBundle("device", secondBundle);
        Bundle thirdBundle = Logger3.getOrCreateBundle(secondBundle, "network");
        secondBundle.putBundle("network", thirdBundle);
        thirdBundle.putInt("active_network_state", this.networkState);
        thirdBundle.putBoolean("active_network_metered", this.metered);
    }
}
