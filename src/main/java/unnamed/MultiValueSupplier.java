/*
 * Returns a value chosen by kind: a fresh provision object, a fixed string, null, the default
 * clock or the shared background executor.
 */
package unnamed;

/**
 * [Factory] 接口的内部实现
 */
public final class MultiValueSupplier implements Factory {
   public final int kind;

   public MultiValueSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      // Any kind outside 0 to 5 falls through to a new FallbackProvision.
      switch (this.kind) {
         case 0:
            return new PrimaryProvision();
         case 1:
            return "interstitial";
         case 2:
            return null;
         case 3:
            return Clock.DEFAULT;
         case 4:
            BackgroundExecutor executor = ExecutorHolder.executor;
            BaseComponent.checkNotNull(executor);
            return executor;
         case 5:
            return new ExtraProvision();
         default:
            return new FallbackProvision();
      }
   }
}
