/*
 * Provides a CANCELLED sentinel handle plus static helpers that keep an AtomicReference holding at
 * most one handle. Violations are reported to ErrorHandlers rather than thrown, and the helpers
 * return false when one occurs.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public enum SubscriptionState implements RequestHandle {
    CANCELLED;

    public static boolean setOnce(AtomicReference reference, RequestHandle next) {
        // The loop retries only while the reference is still null, so a compareAndSet that lost to
        // a set and a reset gets another try. Once another handle is present, next is cancelled.
        do {
            if (reference.compareAndSet(null, next)) {
                return true;
            }
        } while (reference.get() == null);
        next.cancel();
        // A reference already holding CANCELLED means the holder was disposed, so next is
        // cancelled without a report; any other existing handle is reported as a double set.
        if (reference.get() != CANCELLED) {
            ProtocolError lifecycleError = new ProtocolError("Subscription already set!");
            ErrorHandlers.report(lifecycleError);
        }
        return false;
    }

    /**
     * Rejects 0 and negative counts, reporting them with the offending value appended to the
     * message.
     */
    public static boolean checkPositive(long n) {
        if (n <= 0) {
            IllegalArgumentException argumentError = new IllegalArgumentException(LogFormatter.appendNumber(n, "n > 0 required but it was "));
            ErrorHandlers.report(argumentError);
            return false;
        }
        return true;
    }

    public static boolean validateUnset(RequestHandle current, RequestHandle next) {
        if (current != null) {
            next.cancel();
            ProtocolError lifecycleError = new ProtocolError("Subscription already set!");
            ErrorHandlers.report(lifecycleError);
            return false;
        }
        return true;
    }

    @Override
    public final void cancel() {
    }

    public static void cancelAndReset(AtomicReference reference) {
        RequestHandle current = (RequestHandle) reference.get();
        SubscriptionState subscriptionState = CANCELLED;
        if (current != subscriptionState) {
            // getAndSet installs CANCELLED atomically, so only one caller gets back the previous
            // handle and cancels it. A previous value of null or CANCELLED needs nothing
            // cancelled.
            RequestHandle andSet = (RequestHandle) reference.getAndSet(subscriptionState);
            if (andSet != subscriptionState && andSet != null) {
                andSet.cancel();
            }
        }
    }

    @Override
    public final void request(long n) {
    }
}
