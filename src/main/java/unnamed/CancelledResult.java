/*
 * Holds a cancellation cause and two shared instances made at class load. When
 * FutureDescriber.generateCancellationCauses is set, both shared instances are null. Otherwise
 * they are two distinct objects with a null cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelledResult {
    public static CancelledResult cancelledFast;
    public static CancelledResult cancelledPlain;

    public final Throwable cause;

    static {
        if (FutureDescriber.generateCancellationCauses) {
            cancelledFast = null;
            cancelledPlain = null;
        } else {
            cancelledFast = new CancelledResult(null);
            cancelledPlain = new CancelledResult(null);
        }
    }

    public CancelledResult(CancellationException cancellationException) {
        this.cause = cancellationException;
    }
}
