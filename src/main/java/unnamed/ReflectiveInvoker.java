/*
 * Calls a stored Method on a stored receiver, passing the stored Class as the only argument, and
 * names itself by that class.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveInvoker extends Log2 {

    public final Method method;

    public final Object receiver;

    public final Class type;

    public ReflectiveInvoker(Method method, Object receiver, Class type) {
        this.method = method;
        this.receiver = receiver;
        this.type = type;
    }

    @Override
    public final String toString() {
        return this.type.getName();
    }

    @Override
    public final Object uploadTrialResults() {
        try {
            Object[] objArr = {this.type};
            return this.method.invoke(this.receiver, objArr);
        } catch (Throwable th) {
            // Any Throwable, including checked exceptions and InvocationTargetException wrappers,
            // is rethrown unchanged through the generic cast, so callers need no checked
            // declaration.
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
