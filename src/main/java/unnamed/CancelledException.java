/*
 * Cancellation exception that carries an integer code set at construction.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelledException extends CancellationException {
    public final int code;

    public CancelledException(int i) {
        this.code = i;
    }
}
