/*
 * Builds an AppComponent on demand from eight injected sources. The constructor only stores the
 * sources, and nothing is read from them until get(). get() pulls a context, options, two strings,
 * a config, an executors value, a resolved dependency and one typed value, then passes all eight
 * into a new AppComponent. Each call reads the sources again and returns a fresh instance that
 * reflects what they hold at that moment.
 */
package unnamed;

public final class AppComponentFactory implements Factory {
    public final Provider3 aaidRegistrarProvider;
    public final Provider3 firebaseAppProvider;
    public final Provider3 firebaseApplicationExecutorsProvider;
    public final Provider3 firebaseConfigProvider;
    public final Dependency firebaseExecutorsProvider;
    public final Provider3 firebaseInstallationsApiProvider;
    public final ProviderSource firebaseInstallationsKeyProvider;
    public final Provider3 firebaseOptionsProvider;

    public AppComponentFactory(ContextSource contextSource, ProviderSource providerSource, TypedProvider factory, Dependency dependency, ProviderSource providerSource2, Provider3 provider3, ProviderSource providerSource3, ProviderSource providerSource4) {
        firebaseAppProvider = contextSource;
        firebaseOptionsProvider = providerSource;
        aaidRegistrarProvider = factory;
        firebaseExecutorsProvider = dependency;
        firebaseInstallationsKeyProvider = providerSource2;
        firebaseInstallationsApiProvider = provider3;
        firebaseConfigProvider = providerSource3;
        firebaseApplicationExecutorsProvider = providerSource4;
    }

    @Override
    public final Object get() {
        // Two of the fields are declared as Provider3 but hold the ContextSource and TypedProvider
        // that the constructor received, so they are cast back here to read them.
        return new AppComponent(((ContextSource) firebaseAppProvider).getContext(), (AppOptions) firebaseOptionsProvider.getValue(), ((TypedProvider) aaidRegistrarProvider).getValue(), firebaseExecutorsProvider.resolve(), (String) firebaseInstallationsKeyProvider.getValue(), (String) firebaseInstallationsApiProvider.getValue(), (AppConfig) firebaseConfigProvider.getValue(), (AppExecutors) firebaseApplicationExecutorsProvider.getValue());
    }
}
