/*
 * Forwards setUserProperty calls unchanged to the owner's delegate, which is read on every call
 * rather than cached.
 */
package unnamed;

public final class ForwardingEventLogger implements EventLogger {

    public final EventOwner owner;

    public ForwardingEventLogger(EventOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void setUserProperty(String name, String value) {
        this.owner.delegate.setUserProperty(name, value);
    }
}
