/*
 * A subtype of IllegalStateException, so existing catch blocks for that type also catch it.
 */
package unnamed;

public final class InvalidStateFailure extends IllegalStateException {
    public InvalidStateFailure() {
    }

    public InvalidStateFailure(String message) {
        super(message);
    }
}
