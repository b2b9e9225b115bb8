/*
 * Builds one of several components, chosen by the kind passed at construction; each call to get()
 * creates a new object from the wrapped provider's input. Kinds 0 and 3 read a Context from the
 * provider itself, which must then also be a ContextSource. The other kinds cast the result of
 * provider.get() to the type they need.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ComponentProvider implements Supplier2
{
    public final InstanceProvider provider;
    public final int kind;
    
    public ComponentProvider(final InstanceProvider provider, final int kind) {
        this.kind = kind;
        this.provider = provider;
    }
    
    @Override
    public final Object get() {
        switch (kind) {
            case 2: {
                final StorageComponent component = (StorageComponent)provider.get();
                return new ComposedSupplier(component, ExecutorHolder.FALLBACK);
            }
            case 1: {
                final ContextHolder contextHolder = (ContextHolder)provider.get();
                return new HolderComponent(contextHolder);
            }
            case 0: {
                final Context context = ((ContextSource) provider).getContext();
                return new ContextComponent(context);
            }
            case 3: {
                final ExecutorConfig executor = ExecutorHolder.AC_CP;
                ColorStateListLoader.checkNotNull(executor);
                final Context context2 = ((ContextSource) provider).getContext();
                return new ExecutorContextComponent(executor, context2, 1);
            }
            // Any kind other than 0 to 3 expects the provider to yield a File and returns a path
            // named pcopt nested beneath it.
            default: {
                final File file = (File)provider.get();
                final File file2 = new File(file, "");
                final File file3 = new File(file2, "");
                return new File(file3, "pcopt");
            }
        }
    }
}
