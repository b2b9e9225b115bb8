/*
 * Builds a new AppServices object on each call to get, from the injected providers. The
 * constructor only stores the providers and the CalendarPrefs. get then pulls the application,
 * content store, network client, module config and session tracker, and passes them with the prefs
 * to the AppServices constructor.
 */
package unnamed;

import android.app.Application;

public final class InjectionFactory implements ApplicationFactory {
    public final CalendarPrefs configHolder;
    public final Provider prefsProvider;
    public final ModuleSupplier moduleProvider;
    public final Provider applicationProvider;
    public final DependencyProvider storeProvider;
    public final Provider networkProvider;
    public final Provider sessionProvider;

    /**
     * Parameters arrive in a different order from the fields. applicationProvider is a
     * ModuleSupplier and the other providers are DependencyProviders, and moduleProvider is read
     * through its value field, not through get.
     */
    public InjectionFactory(ModuleSupplier applicationProvider, DependencyProvider prefsProvider, DependencyProvider storeProvider, DependencyProvider networkProvider, ModuleSupplier moduleProvider, CalendarPrefs configHolder, DependencyProvider sessionProvider) {
        this.applicationProvider = applicationProvider;
        this.prefsProvider = prefsProvider;
        this.storeProvider = storeProvider;
        this.networkProvider = networkProvider;
        this.moduleProvider = moduleProvider;
        this.configHolder = configHolder;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        // Each call asks every provider again, so whether instances are shared between calls
        // depends on those providers.
        Application application = (Application) this.applicationProvider.get();
        PreferenceStore preferenceStore = (PreferenceStore) this.prefsProvider.get();
        ContentStore contentStore = (ContentStore) this.storeProvider.get();
        NetworkClient networkClient = (NetworkClient) this.networkProvider.get();
        ModuleConfig moduleConfig = (ModuleConfig) this.moduleProvider.value;
        return new AppServices(application, contentStore, networkClient, moduleConfig, this.configHolder, (SessionTracker) this.sessionProvider.get());
    }
}
