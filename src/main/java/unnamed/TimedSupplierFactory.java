/*
 * get builds a different object for each kind. Each branch casts first and second to the concrete
 * supplier types it expects, so a kind paired with the wrong suppliers throws ClassCastException.
 * Every branch requires the shared primary dispatcher from ExecutorHolder, checked with
 * BaseComponent.checkNotNull.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

// Provider whose built object depends on kind, created from the two given suppliers.
public final class TimedSupplierFactory implements Supplier2 {
    public final ValueSupplier first;
    public final ValueSupplier second;
    public final int kind;

    public TimedSupplierFactory(ValueSupplier first, ValueSupplier second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                AppConfig appConfig = (AppConfig) ((ProviderSource) first).getValue();
                Dispatcher primary = ExecutorHolder.primary;
                BaseComponent.checkNotNull(primary);
                JSONObject json = (JSONObject) ((ProviderSource) second).getValue();
                // When the JSON supplied by second is null, the result is the shared empty set.
                // Otherwise it is a one-element set holding a ComposedSupplier built from the
                // config and the primary dispatcher.
                Set singleton = json == null ? Collections.EMPTY_SET : Collections.singleton(new ComposedSupplier(appConfig, primary));
                BaseComponent.checkNotNull(singleton);
                return singleton;
            }
            case 1: {
                Dispatcher secondary = ExecutorHolder.secondary;
                BaseComponent.checkNotNull(secondary);
                Dispatcher primary = ExecutorHolder.primary;
                BaseComponent.checkNotNull(primary);
                // The context comes from the supplier nested inside first, and second is used as
                // the Config passed to ProviderSource.bind.
                Context context = (Context) ((ContextHolder2) first).supplier.getValue();
                ContextBinder contextBinder = new ContextBinder(context, primary);
                ConfigBinding bind = ProviderSource.bind((Config) second);
                return new TransportHolder(secondary, primary, contextBinder, bind, 4);
            }
            default: {
                Wrapper readKey = (Wrapper) first;
                Dispatcher primary = ExecutorHolder.primary;
                BaseComponent.checkNotNull(primary);
                SchedulingWrapper wrapperEncoder = new SchedulingWrapper(primary, ((Dependency) readKey.dependency).getExecutor());
                // Only this branch calls getValue on second directly, as a ValueSupplier, and
                // expects a ScheduledExecutorService.
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) second.getValue();
                FlagKey flagKey = FlagKeys.timeout;
                // The timeout flag is stored as an Integer and widened to long for the
                // TimedExecutor.
                long longValue = ((Integer) FlagsProvider.flags.store.get(flagKey)).intValue();
                return new TimedExecutor(wrapperEncoder, longValue, scheduledExecutorService);
            }
        }
    }
}
