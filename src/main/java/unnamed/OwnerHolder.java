package unnamed;

/** The captured owner of a deferred call (TaskDispatcher2's run: the MailFragment whose refresh stops). */
public final class OwnerHolder {
    public final Object owner;

    public OwnerHolder(Object owner) {
        this.owner = owner;
    }
}
