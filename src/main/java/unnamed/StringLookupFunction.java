/*
 * Converter that treats its first argument as a class name and returns the delegate's loadClass
 * result for it.
 */
package unnamed;

import java.util.ArrayList;

public final class StringLookupFunction implements ArgumentConverter {
    public final AbstractBridge delegate;

    public StringLookupFunction(AbstractBridge delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object convert(ArrayList args, ExecutionContext ctx) {
        // An empty list throws IndexOutOfBoundsException, and a non-String first argument throws
        // ClassCastException.
        String className = (String) args.get(0);
        return this.delegate.loadClass(className, false);
    }
}
