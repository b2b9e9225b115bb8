/*
 * Supplier that builds a new ExecutorBundle on each get call from three providers: a scheduled
 * executor, a time source and a settings store. Each provider is queried at get time, not at
 * construction, and its result is cast to the expected type.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorBundleFactory implements Supplier2 {
   public final ProviderSource executorSupplier;
   public final ProviderSource configSupplier;
   public final ProviderSource settingsSupplier;

   @Override
   public final ExecutorBundle get() {
      return new ExecutorBundle((ScheduledExecutorService)this.executorSupplier.provide(), (TimeSource)this.configSupplier.provide(), (SettingsStore)this.settingsSupplier.provide());
   }

   public ExecutorBundleFactory(ProviderSource executorSupplier, ProviderSource configSupplier, ProviderSource settingsSupplier) {
      this.executorSupplier = executorSupplier;
      this.configSupplier = configSupplier;
      this.settingsSupplier = settingsSupplier;
   }
}
