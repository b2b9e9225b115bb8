/*
 * Caches the value in a static volatile field shared by all instances, using a double-checked lock
 * on a separate static object. It then passes the value to L while holding the monitor of d.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Reads a value once through reflection, caches it and stores it in the builder.
 */
public final class ConfigTask extends d37 {
    public static volatile Long cachedValue;
    public static final Object lock = new Object();

    public ConfigTask(s17 syncContext, qx6 connectionHolder, int timeoutMillis) {
        super(
                syncContext,
                "c2tDBlieP1HgAca8BbxZWeFItAa95IUNAJZ8eF9wTfwT8H+oJvTJgvb0TMn4OhPJ",
                "tm0zp+MQfD9mNSBt0r3mfYhq2ky3SeNyaSrFjHWQaT0=",
                connectionHolder,
                timeoutMillis,
                44);
    }

    @Override
    public final void a() throws IllegalAccessException, InvocationTargetException {
        // If the invocation returns null, the field stays null and the next call invokes again.
        if (cachedValue == null) {
            synchronized (lock) {
                if (cachedValue == null) {
                    cachedValue = (Long) e.invoke(null);
                }
            }
        }
        synchronized (d) {
            long value = cachedValue;
            d.b();
            ((ty6) d.b).L(value);
        }
    }
}
