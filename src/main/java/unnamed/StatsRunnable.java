/*
 * Runnable that sends one playback analytics event, stamped with the current event time, through
 * the owner's host player: type 0 sends event 1032 and any other type sends 1007.
 */
package unnamed;

public final class StatsRunnable implements Runnable {

  public final int type;
  public final PlayerComponent owner;

  /**
   * The middle constructor argument is not stored.
   */
  public StatsRunnable(PlayerComponent owner, Object ignored, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0:
        String tag = ThreadNames.TAG;
        final PlaybackAnalytics analytics = ((ServiceHost) this.owner.host).player.analytics;
        analytics.sendEvent(analytics.currentEventTime(), 1032, new ListenerEvent(15));
        return;
      default:
        String tag2 = ThreadNames.TAG;
        final PlaybackAnalytics analytics2 = ((ServiceHost) this.owner.host).player.analytics;
        analytics2.sendEvent(analytics2.currentEventTime(), 1007, new HandlerQueue(28));
    }
  }
}
