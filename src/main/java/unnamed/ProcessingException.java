/*
 * Unchecked exception carrying only a message string.
 */
package unnamed;

public final class ProcessingException extends RuntimeException {
    public ProcessingException(String str) {
        super(str);
    }
}
