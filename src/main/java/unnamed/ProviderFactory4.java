/*
 * Supplies one of five objects, chosen by kind, from a single source object, which is cast to the
 * type each branch expects.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory4 implements Supplier2 {
    public final Object source;
    public final int kind;

    public ProviderFactory4(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.source;
        // Kind 3 and every value above 3 build new objects on each call, so repeated get calls
        // never share them. Kind 3 wraps the supplied WebViewHost in an ExecutorServiceFactory and
        // pairs it with the shared ExecutorHolder.executor.
        switch (i) {
            case 0:
                return ((ServiceSource) obj).provide();
            case 1:
                return (WebViewHost) ((ConfigHolder2) obj).value;
            case 2:
                return ((ResponseSource) obj).response;
            case 3: {
                WebViewHost webViewHost = (WebViewHost) ((Supplier2) ((SupplierHolder) obj).supplier).get();
                ExecutorServiceFactory executorServiceFactory = new ExecutorServiceFactory(webViewHost);
                return new QueuedExecutor_Factory(executorServiceFactory, ExecutorHolder.executor);
            }
            default: {
                Context context = ((ContextSource) obj).getContext();
                return new SharedPreferencesSource(context);
            }
        }
    }
}
