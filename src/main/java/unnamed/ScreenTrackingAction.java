/*
 * Action bound to a tracker. On start, it asks the tracker's screen, which must be non-null, for
 * the current screen class and passes the listener along. On stop, it clears the listener's own
 * listener.
 */
package unnamed;

public final class ScreenTrackingAction extends BaseAction {

    public final ScreenListener listener;
    public final ScreenTracker tracker;

    public ScreenTrackingAction(ScreenTracker tracker, ScreenListener listener) {
        super(tracker, true);
        this.listener = listener;
        this.tracker = tracker;
    }

    @Override
    public final void onStart() {
        Screen screen = tracker.screen;
        DialogHelper.checkNotNull(screen);
        screen.getCurrentScreenClass(listener);
    }

    @Override
    public final void onStop() {
        listener.setListener(null);
    }
}
