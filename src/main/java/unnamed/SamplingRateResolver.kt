package unnamed

/**
 * Exposes sampling rate based on underlying [localOverrideSettings] and [remoteSettings]. The local settings
 * are always prioritized over the [remoteSettings].
 *
 * @param localOverrideSettings local settings always has higher priority
 * @param remoteSettings fallback settings
 */
public class SamplingRateResolver(
    public val localOverrideSettings: SettingsSource, public val remoteSettings: SettingsSource
) {
    /**
     * For example, local 2.0 and remote 0.25 give 0.25, and both null give 1.0.
     */
    public fun getSamplingRate(): Double {
        // local settings override
        val localSamplingRate = localOverrideSettings.getRate()?.toDouble()
        // A rate outside 0.0..1.0, such as 1.5, is ignored and the next source is tried.
        if (localSamplingRate != null && localSamplingRate in 0.0..1.0) {
            return localSamplingRate
        }
        // check remote fallback
        val remoteSamplingRate = remoteSettings.getRate()?.toDouble()
        if (remoteSamplingRate != null && remoteSamplingRate in 0.0..1.0) {
            return remoteSamplingRate
        }
        // 100% sampling rate by default
        return 1.0
    }

    /**
     * The local source loads before the remote one, one after the other.
     */
    public suspend fun loadSamplingRate() {
        localOverrideSettings.load()
        remoteSettings.load()
    }
}
