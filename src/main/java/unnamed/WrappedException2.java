/*
 * Checked exception that wraps a throwable as its cause and takes the cause's string as its
 * message.
 */
package unnamed;

public final class WrappedException2 extends Exception {
   public WrappedException2(Throwable cause) {
      super(cause);
   }
}
