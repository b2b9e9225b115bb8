/*
 * Builds one of five component types, chosen by id, from four stored suppliers. Each constructor
 * sets id and fills the four fields, but which module goes into which field differs between
 * constructors, and get casts each field back to the type its case expects. Each call to get
 * builds a new component and pulls values from the suppliers again, except where a case reads a
 * fixed instance or wraps a supplier with ProviderSource.lazy.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class SwitchingProvider implements Supplier2 {
    public final int id;
    public final ValueSupplier third;
    public final ValueSupplier fourth;
    public final ValueSupplier second;
    public final ValueSupplier first;

    /**
     * Case 0 and the default case (any id outside 0 to 3) are reached only through this
     * constructor, since the others fix id at 2, 1 and 3; second is cast here, so a non-supplier
     * fails at construction.
     */
    public SwitchingProvider(final Object second, final ProviderSource first, final Supplier2 third, final ValueSupplier fourth, final int id) {
        this.id = id;
        this.second = (ValueSupplier) second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    public SwitchingProvider(final ContextModule first, final VersionModule third, final ProviderSource second, final ProviderSource fourth) {
        this.id = 2;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    public SwitchingProvider(final NameModule second, final LoaderProvider third, final PolicyModule fourth, final ProviderSource first) {
        this.id = 1;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }

    public SwitchingProvider(final ProviderReference first, final ProviderReference third, final InstanceProvider fourth, final ProviderSource second) {
        this.id = 3;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    @Override
    public final Object get() {
        // A field whose type does not match what its case expects fails with a ClassCastException
        // only when get runs, not at construction.
        switch (this.id) {
            case 0: {
                final ServiceState state = (ServiceState) ((ProviderSource) this.second).get();
                final ServiceSettings settings = (ServiceSettings) this.first.get();
                final ContextInstanceModule module = (ContextInstanceModule) this.third;
                // Case 0 reads the context and config through the module stored as third instead
                // of calling its get, and builds a new ContextHelper each call.
                final Context context = (Context) ((ProviderSource) module.contextProvider).get();
                final ContextConfig config = (ContextConfig) ((InstanceProvider) module.configProvider).instance;
                final ContextHelper helper = new ContextHelper(context, config);
                final Tracker tracker = ((TrackerModule) this.fourth).provide();
                return new ServiceComponent(state, settings, tracker, helper);
            }
            case 1: {
                final String name = (String) ((NameHolder) ((NameModule) this.second).holder).name;
                final Loader loader = (Loader) ((LoaderProvider) this.third).get();
                final Policy policy = ((PolicyModule) this.fourth).provide();
                final SessionStore store = (SessionStore) this.first.get();
                return new NamedLoaderComponent(name, loader, policy, store);
            }
            case 2: {
                final Context context = ((ContextModule) this.first).provide();
                final VersionInfo versionInfo = ((VersionModule) this.third).provide();
                final EventSink sink = (EventSink) ((ProviderSource) this.second).get();
                // Each call creates a new CodeHolder, always with the fixed value 22.
                final CodeHolder code = new CodeHolder(22);
                final Scheduler scheduler = (Scheduler) ((ProviderSource) this.fourth).get();
                return new EventComponent(context, versionInfo, sink, code, scheduler);
            }
            case 3: {
                // Case 3 wraps three suppliers with ProviderSource.lazy instead of calling get,
                // while the executor is read directly from fourth's instance.
                final LazyValue firstLazy = ProviderSource.lazy((ProviderReference) this.first);
                final LazyValue thirdLazy = ProviderSource.lazy((ProviderReference) this.third);
                final ExecutorService executor = (ExecutorService) ((InstanceProvider) this.fourth).instance;
                final LazyValue secondLazy = ProviderSource.lazy((ProviderSource) this.second);
                return new ExecutorComponent(firstLazy, thirdLazy, executor, secondLazy);
            }
            default: {
                // The clock is a fixed instance; the reporter, cache and uploader are fetched
                // through get on every call.
                final Clock clock = (Clock) ((InstanceProvider) this.second).instance;
                final Reporter reporter = (Reporter) this.first.get();
                final Cache cache = (Cache) this.third.get();
                final Uploader uploader = (Uploader) this.fourth.get();
                return new ReportingComponent(clock, reporter, cache, uploader);
            }
        }
    }
}
