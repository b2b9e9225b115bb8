package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class SafeInvocationHandler implements InvocationHandler {
    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method m, Object[] args) {
        if (CrashGuard.isDisabled(this)) {
            return null;
        }
        try {
            NullChecks.checkParameter(proxy, "proxy");
            NullChecks.checkParameter(m, "m");
            return null;
        } catch (Throwable th) {
            CrashGuard.handleError(this, th);
            return null;
        }
    }
}
