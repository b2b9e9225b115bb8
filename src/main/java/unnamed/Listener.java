/*
 * Callback contract for a subscription handle, items, an error and completion.
 */
package unnamed;

public interface Listener {
   void onSubscribe(SubscriptionHandle sub);

   void onNext(Object item);

   void onError(Throwable error);

   void onComplete();
}
