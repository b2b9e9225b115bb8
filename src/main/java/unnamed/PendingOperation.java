package unnamed;

/** An operation waiting for the user, refused when the user declines it. */
public interface PendingOperation {
    void reject(String reason);
}
