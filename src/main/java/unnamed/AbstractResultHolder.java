/*
 * Abstract dp3 subtype whose subclasses must supply an xba delegate through getDelegate.
 */
package unnamed;

public abstract class AbstractResultHolder extends dp3 {
   public abstract xba getDelegate();
}
