/*
 * Supplier that, on each get, reads a task queue from the first source and an executor from the
 * second, then wraps them in a new composed supplier. Type 0 and every other type build the same
 * object.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements Supplier2 {

  public final int type;
  public final ProviderSource first;
  public final ValueSupplier second;

  public ExecutorFactory(ProviderSource providerSource, ProviderSource valueSource, int i) {
    this.type = i;
    this.first = providerSource;
    this.second = valueSource;
  }

  @Override
  public final Object get() {
    switch (this.type) {
      case 0:
        return new ComposedSupplier((TaskQueue) this.first.getValue(), (Executor) this.second.getValue());
      default:
        return new ComposedSupplier((TaskQueue) this.first.getValue(), (Executor) this.second.getValue());
    }
  }
}
