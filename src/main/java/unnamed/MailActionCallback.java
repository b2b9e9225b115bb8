package unnamed;

/**
 * For a mail action started from a screen (target): kind 1 is a mail list's "more" sheet, whose
 * list follows the database, so nothing more is done.
 */
public final class MailActionCallback extends ItemConsumer {
    public final Object target;
    public final int kind;

    public MailActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
