/*
 * Payment listener whose event callbacks all ignore their input. It only keeps the sink passed to
 * setSink and returns a NoOpHandle bound to itself from createHandle.
 */
package unnamed;

public final class NoOpListener extends PaymentListenerBase {
   /**
    * Written by setSink; no method here reads it.
    */
   public EventSink sink;

   @Override
   public final void onRequest(ActionRequest request) {
   }

   @Override
   public final void onEvent(AnalyticsEvent event) {
   }

   @Override
   public final void onData(PaymentData data) {
   }

   @Override
   public final void onPaymentAttempt(PaymentAttempt paymentAttempt) {
   }

   @Override
   public final void onLink(LinkInfo link) {
   }

   /**
    * Each call builds a new NoOpHandle that wraps this listener.
    */
   @Override
   public final ListenerHandle createHandle() {
      return (ListenerHandle)(new NoOpHandle(this));
   }

   @Override
   public final void onConfirmationChallenge(ConfirmationChallenge confirmationChallenge) {
   }

   @Override
   public final void onPaymentConfirmationResult(PaymentConfirmationResult paymentConfirmationResult) {
   }

   @Override
   public final void onClientSecret(String clientSecret, ValidationCallback validationCallback, ResultCallback callback) {
   }

   @Override
   public final void onError(PaymentError error) {
   }

   @Override
   public final void onLinkController(LinkController linkController, PaymentOptionSelection paymentOptionSelection) {
   }

   @Override
   public final void onPaymentMethodMessage(PaymentMethodMessage paymentMethodMessage) {
   }

   @Override
   public final void setSink(EventSink sink) {
      this.sink = sink;
   }
}
