/*
 * wda subtype that only forwards the given yda message to its constructor.
 */
package unnamed;

public final class MessageWrapper extends wda {
   public MessageWrapper(yda message) {
      super(message);
   }
}
