/*
 * Runnable that holds a kind and three arguments and performs one deferred task when run. The
 * tasks are an Adjust purchase call, a reflective billing purchase query, or two calls on a
 * handler with a result bundle. Each kind expects its own argument types, and a mismatch fails at
 * the cast inside run.
 */
package unnamed;

import android.os.Bundle;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustPlayStorePurchase;
import com.adjust.sdk.OnPurchaseVerificationFinishedListener;
import com.facebook.appevents.iap.InAppPurchaseUtils$IAPProductType;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable3(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the handler, purchase and listener straight through in that order.
                ActivityHandler.F((ActivityHandler) this.first, (AdjustPlayStorePurchase) this.second, (OnPurchaseVerificationFinishedListener) this.third);
                return;
            case 1:
                PurchaseQueryWrapper wrapper = (PurchaseQueryWrapper) this.first;
                InAppPurchaseUtils$IAPProductType productType = (InAppPurchaseUtils$IAPProductType) this.second;
                Runnable onTracked = (Runnable) this.third;
                // The whole query is skipped once CrashGuard has flagged this class.
                if (CrashGuard.isCrashing(PurchaseQueryWrapper.class)) {
                    return;
                }
                try {
                    Class[] interfaces = new Class[1];
                    // The proxy implements only the wrapper's listener interface. Its calls go to
                    // a PurchaseListenerHandler that holds the product type and the onTracked
                    // callback.
                    Class listenerInterface = interfaces[0] = wrapper.listenerInterface;
                    Intrinsics.checkNotNullParameter(productType, "$productType");
                    Object newProxyInstance = Proxy.newProxyInstance(listenerInterface.getClassLoader(), interfaces, new PurchaseListenerHandler(wrapper, productType, onTracked));
                    Class clientClass = wrapper.billingClientClass;
                    Method queryMethod = wrapper.queryMethod;
                    Object client = null;
                    // The client is read under its own guard. If the wrapper is flagged or the
                    // read throws, client stays null and the query is still invoked.
                    if (!CrashGuard.isCrashing(wrapper)) {
                        try {
                            client = wrapper.billingClient;
                        } catch (Throwable e) {
                            CrashGuard.handleThrowable(wrapper, e);
                        }
                    }
                    // Calls the query method by reflection on the client, passing the product type
                    // string and the proxy as listener.
                    CharUtils.invokeMethod(clientClass, queryMethod, client, productType.getType(), newProxyInstance);
                    return;
                } catch (Throwable th) {
                    // Any throwable from the query path is handed to CrashGuard and not rethrown.
                    CrashGuard.handleThrowable(PurchaseQueryWrapper.class, th);
                    return;
                }
            default:
                com.facebook.login.f0 loginHandler = (com.facebook.login.f0) this.first;
                com.facebook.login.w pendingLoginRequest = (com.facebook.login.w) this.second;
                Bundle extras = (Bundle) this.third;
                try {
                    // Both calls get the same bundle and request, in this order. If the first
                    // throws, the second is skipped.
                    loginHandler.i(extras, pendingLoginRequest);
                    loginHandler.r(extras, pendingLoginRequest);
                    return;
                } catch (com.facebook.l0 e) {
                    // On this exception type, three values from the exception's error object are
                    // passed to q.
                    com.facebook.g0 error = e.b;
                    loginHandler.q(pendingLoginRequest, error.d, error.a(), String.valueOf(error.b));
                    return;
                } catch (com.facebook.b0 e2) {
                    // On the other type, only the exception message is passed to q.
                    loginHandler.q(pendingLoginRequest, null, e2.getMessage(), null);
                    return;
                }
        }
    }
}
