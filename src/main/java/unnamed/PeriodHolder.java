/*
 * Holds one media period's ids, window index, duration and placeholder flag, together with an ad
 * playback state, and compares all six fields for equality. set overwrites every field and resets
 * the ad state to NoPosition.NONE, so any earlier ad state is dropped. Ad durations are read
 * through the ad state's groups.
 */
package unnamed;

import java.util.Objects;

public final class PeriodHolder {
    public Object periodId;
    public Object windowId;
    public int windowIndex;
    public long durationUs;
    public boolean isPlaceholder;
    public NoPosition adPlaybackState;

    static {
        String deviceInfo = MediaUtil.DEVICE_INFO;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
    }

    public PeriodHolder() {
        this.adPlaybackState = NoPosition.NONE;
    }

    public final void set(Object periodId, Object windowId, int windowIndex, long durationUs, boolean isPlaceholder) {
        NoPosition adPlaybackState = NoPosition.NONE;
        this.periodId = periodId;
        this.windowId = windowId;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
    }

    public final long getDurationUs(int adGroupIndex, int adIndexInAdGroup) {
        AdGroupInfo adGroup = this.adPlaybackState.getAdGroup(adGroupIndex);
        // A group count of -1 returns -9223372036854775807 (Long.MIN_VALUE + 1) without reading
        // durationsUs. Otherwise adIndexInAdGroup indexes durationsUs directly and throws if it is
        // out of range.
        return adGroup.count == -1 ? -9223372036854775807L : adGroup.durationsUs[adIndexInAdGroup];
    }

    public final void touchAdGroup(int adGroupIndex) {
        // Fetches the group only so a null group throws. Nothing is stored.
        this.adPlaybackState.getAdGroup(adGroupIndex).getClass();
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = false;
        if (this != other) {
            if (other == null || PeriodHolder.class != other.getClass()) {
                return z;
            }
            PeriodHolder periodHolder = (PeriodHolder) other;
            if (Objects.equals(this.periodId, periodHolder.periodId) && Objects.equals(this.windowId, periodHolder.windowId) && this.windowIndex == periodHolder.windowIndex && this.durationUs == periodHolder.durationUs && this.isPlaceholder == periodHolder.isPlaceholder && Objects.equals(this.adPlaybackState, periodHolder.adPlaybackState)) {
                return true;
            }
            return z;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.periodId;
        int i = 0;
        // Chains the field hashes with multiplier 31, starting from 217 (7 * 31), and int overflow
        // simply wraps. durationUs is folded by XOR of its high and low halves, so 4294967297
        // (2^32 + 1) folds to 1 ^ 1 = 0. The 961 step is two multiplications by 31 done at once.
        int hashCode = (obj == null ? 0 : obj.hashCode()) + 217;
        Object windowIdValue = this.windowId;
        if (windowIdValue != null) {
            i = windowIdValue.hashCode();
        }
        int i3 = ((((((((hashCode * 31) + i) * 31) + this.windowIndex) * 31) + ((int) (this.durationUs ^ (this.durationUs >>> 32)))) * 961) + (this.isPlaceholder ? 1 : 0)) * 31;
        return this.adPlaybackState.hashCode() + i3;
    }
}
