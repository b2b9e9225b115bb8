/*
 * Retry policy whose shouldRetry returns false for every error, so no failure is retried.
 */
package unnamed;

public final class NeverRetryPolicy extends BaseRetryPolicy {
   @Override
   public final boolean shouldRetry(Throwable error) {
      return false;
   }

   public NeverRetryPolicy(ContextElement parent) {
      super(parent);
   }
}
