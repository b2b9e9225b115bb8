/*
 * Checked exception that carries only a message.
 */
package unnamed;

public final class SimpleException extends Exception {
    public SimpleException(String message) {
        super(message);
    }
}
