/*
 * Builds a qw8 that pairs the shared or7.a executor with the dr7 value returned by the wrapped
 * provider.
 */
package unnamed;

public final class ContextProviderImpl implements aja {
   public final fja provider;

   public ContextProviderImpl(zia provider) {
      this.provider = provider;
   }

   @Override
   public final qw8 d() {
      nr7 executor = or7.a;
      ik.t(executor);
      // The provider is asked again on each d() call, so each qw8 holds whatever value it returns
      // at that moment.
      dr7 value = (dr7)this.provider.d();
      return new qw8(executor, value);
   }
}
