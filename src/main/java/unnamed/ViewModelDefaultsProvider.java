/*
 * Supplies a default view model factory and default view model creation extras.
 */
package unnamed;

public interface ViewModelDefaultsProvider {
    ViewModelProviderFactory getDefaultViewModelProviderFactory();

    ViewModelCreationExtras getDefaultViewModelCreationExtras();
}
