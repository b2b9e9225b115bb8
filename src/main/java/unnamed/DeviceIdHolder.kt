/*
 * Holds process-wide state in a singleton. Its only logic is getInstallId, which makes a random
 * UUID string on first call and returns the same one afterwards, or null when CrashGuard flags
 * this class or creation throws.
 */
package unnamed

import android.hardware.SensorManager
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object DeviceIdHolder {
    @JvmField val isEnabled = AtomicBoolean(true)
    @JvmField val isStarted = AtomicBoolean(false)
    @JvmField val sensorHelper = SensorHelper()
    @Volatile @JvmField var initialized = false
    @JvmField var installId: String? = null
    @JvmField var sensorManager: SensorManager? = null
    @JvmField var sensorSink: SensorDataSink? = null

    // Lazily creates a random id that lives for the rest of the process.
    @JvmStatic
    fun getInstallId(): String? {
        // Checked before installId is touched, so a flagged class returns null even when an id
        // already exists.
        if (CrashGuard.isCrashing(DeviceIdHolder::class.java)) {
            return null
        }
        try {
            if (installId == null) {
                installId = UUID.randomUUID().toString()
            }
            return installId as String
        } catch (th: Throwable) {
            CrashGuard.handleThrowable(DeviceIdHolder::class.java, th)
            return null
        }
    }
}
