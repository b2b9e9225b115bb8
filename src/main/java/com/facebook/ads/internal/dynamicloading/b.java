/*
 * Builds dynamic proxies for an interface, sending each call to a ProxyInvocationHandler
 * constructed with this object.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import unnamed.ProxyInvocationHandler;

public final class b
{

    public b()
    {
        b = new ProxyInvocationHandler(this);
    }

    public final Object a(Class class1)
    {
        // Uses DynamicLoaderFallback's class loader; class1 must be an interface, or
        // Proxy.newProxyInstance throws.
        return class1.cast(Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), (new Class[] {
            class1
        }), b));
    }

    public final ProxyInvocationHandler b;
    public Method a;
}
