/*
 * Rewarded-ad listener that acts only when an ad opens. If counting is enabled on the ad response,
 * it increments the shared stats count; every other callback does nothing.
 */
package unnamed;

public final class CounterListener implements RewardedAdListener {
	public final AdResponse2 service;
	public final StatsHolder stateHolder;

	public CounterListener(AdResponse2 adResponse2, StatsHolder statsHolder) {
		this.service = adResponse2;
		this.stateHolder = statsHolder;
	}

	@Override
	public final void onRewardedVideoStarted() {
	}

	@Override
	public final void onRewardedVideoCompleted() {
	}

	@Override
	public final void onAdClosed() {
	}

	@Override
	public final void onAdOpened() {
		if (this.service.countingEnabled) {
			StatsHolder statsHolder = this.stateHolder;
			// Both locks are taken holder first, then stats; other code that takes the same two
			// locks has to keep that order to avoid deadlock.
			synchronized (statsHolder.lock) {
				AdStats adStats = statsHolder.stats;
				synchronized (adStats.lock) {
					adStats.count++;
				}
			}
		}
	}

	@Override
	public final void onAdLeftApplication() {
	}

	@Override
	public final void onRewarded(RewardData rewardData, String str, String str2) {
	}
}
