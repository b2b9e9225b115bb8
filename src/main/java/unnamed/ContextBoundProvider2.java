/*
 * Each get() call reads a Context from the stored provider and returns a new AdIdProvider built
 * with it and 0. The argument must implement both ContextSource and ValueSupplier, or one of the
 * casts throws ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProvider2 implements Supplier2
{
    public final ValueSupplier contextProvider;
    
    public ContextBoundProvider2(final ContextSource contextProvider) {
        super();
        this.contextProvider = (ValueSupplier)contextProvider;
    }
    
    @Override
    public final Object get() {
        final Context context = ((ContextSource)this.contextProvider).getContext();
        return new AdIdProvider(context, 0);
    }
}
