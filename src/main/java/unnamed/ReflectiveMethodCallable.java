/*
 * Callable that looks up a method by class name and method name through a Descriptor, then has the
 * subclass invoke it with the stored ConnectionHolder, bracketing the work with a CallGuard.
 * Subclasses supply only invokeMethod. call returns null or throws.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectiveMethodCallable implements CallableTask {

    public final String className;
    public final String methodName;
    public final CallGuard callGuard;
    public final ConnectionHolder argument;
    public final Descriptor methodLookup;

    public ReflectiveMethodCallable(final String className, final String methodName, final ConnectionHolder connectionHolder, final Descriptor descriptor, final CallGuard callGuard) {
        this.className = className;
        this.methodName = methodName;
        this.argument = connectionHolder;
        this.methodLookup = descriptor;
        this.callGuard = callGuard;
    }

    public abstract void invokeMethod(final Method method, final ConnectionHolder connectionHolder) throws IllegalAccessException, InvocationTargetException;

    @Override
    public final Object call() throws IllegalAccessException, InvocationTargetException {
        final CallGuard callGuard = this.callGuard;
        // begin runs inside the try, so a failure in begin is still passed to fail and followed by
        // end. A null from find is not an error: nothing is invoked and the call returns null.
        try {
            callGuard.begin();
            final Method method = this.methodLookup.find(this.className, this.methodName);
            if (method != null) {
                this.invokeMethod(method, this.argument);
            }
        } catch (final Throwable t) {
            // fail sees the throwable before it is rethrown unchanged, and end runs in the
            // finally. end is therefore called once on both the success and the failure path, even
            // when fail itself throws.
            try {
                callGuard.fail(t);
                throw t;
            } finally {
                callGuard.end();
            }
        }
        callGuard.end();
        return null;
    }
}
