package unnamed;

/** Told when an action on mails (read, flag, move, delete...) has been performed. */
public abstract class ItemConsumer {
    public void onActionPerformed() {
    }
}
