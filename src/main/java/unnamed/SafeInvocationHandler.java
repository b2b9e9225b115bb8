/*
 * Dynamic-proxy handler that returns null on every path. It returns at once when
 * CrashGuard.isDisabled reports true. Otherwise it only checks that proxy and m are non-null,
 * passing any throwable to CrashGuard.handleError.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public final class SafeInvocationHandler implements InvocationHandler {
    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method m, Object[] args) {
        if (CrashGuard.isDisabled(this)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(proxy, "proxy");
            Intrinsics.checkNotNullParameter(m, "m");
            return null;
        } catch (Throwable th) {
            CrashGuard.handleError(this, th);
            return null;
        }
    }
}
