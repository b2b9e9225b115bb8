/*
 * Stops a tracking session's state, then clears its active flag under the state's lock, so other
 * threads that lock the state see the change.
 */
package unnamed;

public final class SessionStopTask extends Task {
    public final TrackingSession session;

    public SessionStopTask(TrackingSession trackingSession) {
        this.session = trackingSession;
    }

    @Override
    public final void execute() {
        TrackingSession trackingSession = this.session;
        trackingSession.state.stop();
        SessionState state = trackingSession.state;
        synchronized (state) {
            state.active = false;
        }
    }
}
