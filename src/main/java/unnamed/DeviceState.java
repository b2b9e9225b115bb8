/*
 * Immutable value holding a device reading of battery, proximity, orientation, RAM and disk
 * figures, with field-by-field equality, a matching hash and a readable string.
 */
package unnamed;

public final class DeviceState extends DeviceSnapshot {
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;
    public final long ramUsed;
    public final long diskUsed;

    public DeviceState(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DeviceSnapshot) {
            DeviceSnapshot other = (DeviceSnapshot) obj;
            // batteryLevel is compared null-safely with equals and the other five fields with ==.
            // The argument is cast to DeviceState once it passes the DeviceSnapshot check.
            if (this.batteryLevel == null ? ((DeviceState) other).batteryLevel == null : this.batteryLevel.equals(((DeviceState) other).batteryLevel)) {
                DeviceState device = (DeviceState) other;
                if (this.batteryVelocity == device.batteryVelocity && this.proximityOn == device.proximityOn && this.orientation == device.orientation && this.ramUsed == device.ramUsed && this.diskUsed == device.diskUsed) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Multiplies by 1000003 and xors in each field. Booleans contribute 1231 or 1237, and each
     * long is folded by xoring its high and low 32 bits, so a ramUsed of 1L<<32 contributes 1.
     */
    @Override
    public final int hashCode() {
        int h = (((((this.batteryLevel == null ? 0 : this.batteryLevel.hashCode()) ^ 1000003) * 1000003 ^ this.batteryVelocity) * 1000003
                ^ (this.proximityOn ? 1231 : 1237)) * 1000003 ^ this.orientation) * 1000003;
        return (h ^ (int) (this.ramUsed ^ this.ramUsed >>> 32)) * 1000003 ^ (int) (this.diskUsed ^ this.diskUsed >>> 32);
    }

    @Override
    public final String toString() {
        return "Device{batteryLevel=" + this.batteryLevel + ", batteryVelocity=" + this.batteryVelocity + ", proximityOn=" + this.proximityOn + ", orientation=" + this.orientation + ", ramUsed=" + this.ramUsed + ", diskUsed=" + this.diskUsed + "}";
    }
}
