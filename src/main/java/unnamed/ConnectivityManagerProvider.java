/*
 * Supplies the system ConnectivityManager from a stored context and can also start a background
 * load on a short-lived, single-thread executor.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ConnectivityManagerProvider implements ObjectSupplier, AsyncLoader {
    public final Context context;

    /**
     * Type 1 keeps the given context as is; any other type stores its application context instead.
     */
    public ConnectivityManagerProvider(Context context, int type) {
        switch (type) {
            case 1:
                this.context = context;
                break;
            default:
                this.context = context.getApplicationContext();
        }
    }

    @Override
    public void initialize(ItemConsumer itemConsumer) {
        final NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // At most one worker thread, made only when a task arrives and allowed to exit after 15
        // seconds idle, since core threads may time out; the executor is passed to LoadRunnable
        // with the consumer.
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1,
                15L, TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new LoadRunnable(1, this, itemConsumer, executor));
    }

    @Override
    public Object get() {
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }
}
