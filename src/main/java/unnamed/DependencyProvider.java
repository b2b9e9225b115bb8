/*
 * Acts as a supplier whose get builds one of several dependencies, chosen by the kind given at
 * construction, from two collaborators: source and provider. Their runtime types differ per kind
 * and are fixed by casts, so a kind must be paired with matching objects or get throws
 * ClassCastException. Most branches create a new object on each call, while kind 3 returns the
 * context held by the source module.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class DependencyProvider implements Supplier2 {
    /**
     * Values 0 to 5 select the cases in get; any other value falls through to createTaskResult.
     */
    public final int kind;
    public final Object source;
    public final ValueSupplier provider;

    public DependencyProvider(int mode, Object source, ValueSupplier provider) {
        this.kind = mode;
        this.source = source;
        this.provider = provider;
    }

    // Builds the dependency selected by kind
    @Override
    public final Object get() {
        switch (this.kind) {
            case (0): {
                SignalConfig config = (SignalConfig) ((ProviderSource)
                        this.source).provide();
                SharedExecutor sharedExecutor = ExecutorHolder.DEFAULT;
                ColorStateListLoader.checkNotNull(sharedExecutor);
                JSONObject json = (JSONObject) ((ProviderSource)
                        this.provider).provide();
                // The set is empty when the provider yields no JSONObject. Otherwise it holds one
                // ComposedSupplier built from the config and the shared default executor, and the
                // JSON itself is only tested for null.
                Set set;
                if (json == null) {
                    set = Collections.EMPTY_SET;
                } else {
                    set = Collections.singleton(new ComposedSupplier(config, sharedExecutor));
                }
                ColorStateListLoader.checkNotNull(set);
                return set;
            }
            case (1): {
                // The WebView host is reached through two levels of holders on source, and the
                // provider supplies the executor the signal runs on.
                WebViewHost webView = (WebViewHost) ((ConfigHolder2) ((ProviderFactory4)
                        this.source).source).host;
                Executor executor = (Executor) provider.provide();
                WebMessageSignal webMsg = new WebMessageSignal(webView, executor);
                return webMsg;
            }
            case (2): {
                SignalSource config = (SignalSource) ((ProviderSource)
                        this.source).provide();
                Executor executor = (Executor) provider.provide();
                ComposedSupplier supplier = new ComposedSupplier(config, executor);
                return supplier;
            }
            case (3): {
                ((ContextSource) provider).getContext();
                // The returned context comes from the ContextModule in source, not from the
                // getContext call on provider just above.
                Context context = ((ContextModule) this.source).context;
                ColorStateListLoader.checkNotNull(context);
                return context;
            }
            case (4): {
                PrefsHolder prefsHolder = (PrefsHolder) ((ProviderSource)
                        this.source).provide();
                AdResponse2 adResponse = ((AdResponseModule) provider).getResponse();
                PrefsSignal prefsSignal = new PrefsSignal(prefsHolder, adResponse);
                return prefsSignal;
            }
            case (5): {
                SignalModule module = (SignalModule) this.source;
                SharedExecutor sharedExecutor = ExecutorHolder.DEFAULT;
                ColorStateListLoader.checkNotNull(sharedExecutor);
                Context context = ((ContextSource) module.contextSource).getContext();
                ContextHolder contextHolder = new ContextHolder(sharedExecutor, context, 0);
                // The provider must yield a ScheduledExecutorService, which TimedSignal receives
                // along with the timeout.
                ScheduledExecutorService scheduler = (ScheduledExecutorService) provider.provide();
                IntFlag timeoutFlag = FlagKeys.SIGNAL_TIMEOUT;
                FlagsProvider flags = FlagsProvider.INSTANCE;
                // The timeout is looked up in the flag registry as an Integer and widened to long;
                // a flag holding any other type would fail the cast.
                Object timeoutValue = flags.registry.get(timeoutFlag);
                long timeout = ((Integer) timeoutValue).intValue();
                TimedSignal timedSignal = new TimedSignal(contextHolder, timeout, scheduler);
                return timedSignal;
            }
            default: {
                AtomicHolder taskResult = this.createTaskResult();
                return taskResult;
            }
        }
    }

    /**
     * Builds the default-kind result: source supplies the TaskSource, and provider must be a
     * ContextSource. The AtomicHolder is created from the task source and the constant 22.
     */
    public AtomicHolder createTaskResult() {
        TaskSource taskSource = (TaskSource) ((ProviderSource) source).provide();
        ContextSource contextHolder = (ContextSource) provider;
        contextHolder.getContext();
        AtomicHolder result = new AtomicHolder(taskSource, 22);
        return result;
    }
}
