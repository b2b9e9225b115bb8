/*
 * Implements SessionListener by ignoring start and, on each flush, submitting a SessionEvent built
 * with null to the stored target.
 */
package unnamed;

public final class SessionStopper implements SessionListener {
    public final SessionTarget target;

    public SessionStopper(SessionTarget itemSetBase) {
        this.target = itemSetBase;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void flush() {
        this.target.submit(new SessionEvent(null));
    }
}
