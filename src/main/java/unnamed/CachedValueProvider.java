/*
 * Each get() call builds a new ModuleLoadTask for the scope and module, hands it to the scope's
 * runner and returns whatever that run returns.
 */
package unnamed;

public final class CachedValueProvider implements Pending {
    public final ModuleHolder module;
    public final Component scope;

    public CachedValueProvider(ModuleHolder module, Component scope) {
        this.module = module;
        this.scope = scope;
    }

    @Override
    public final Object get() {
        Component c = this.scope;
        return c.runner.run(new ModuleLoadTask(c, this.module));
    }
}
