/*
 * Pairs a session host with a listener and registers that listener with the host as soon as it is
 * constructed.
 */
package unnamed;

public final class HostBinding {
    public final SessionCallback host;
    public StateChangeListener callback;

    public HostBinding(SessionCallback host, StateChangeListener callback) {
        this.host = host;
        this.callback = callback;
        // Runs after both fields are set.
        host.onSessionStart(callback);
    }
}
