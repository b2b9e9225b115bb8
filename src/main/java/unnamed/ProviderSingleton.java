/*
 * Process-wide singleton whose get returns the instance field of a DoubleCheckProvider built over
 * a DefaultValueFactory, cast to SuppliedValue.
 */
package unnamed;

public final class ProviderSingleton implements ValueSupplier2 {
   public static final ProviderSingleton INSTANCE = new ProviderSingleton();
   public final DoubleCheckProvider provider = new DoubleCheckProvider(new DefaultValueFactory());

   @Override
   public final Object get() {
      return (SuppliedValue)provider.instance;
   }

   public ProviderSingleton() {
   }
}
