/*
 * Checked exception that carries a message plus a retryable flag callers can read.
 */
package unnamed;

public final class RetryableException extends Exception {

    static final long serialVersionUID = 1;

    public final boolean retryable;

    public RetryableException(String message, boolean retryable) {
        super(message);
        this.retryable = retryable;
    }
}
