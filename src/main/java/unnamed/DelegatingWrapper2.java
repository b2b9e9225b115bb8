/*
 * Adapts a DelegateSource to both ContextFetcher and SettingsSource: fetches are forwarded with
 * the same arguments, and settings come from the delegate's database field.
 */
package unnamed;

public final class DelegatingWrapper2 implements ContextFetcher, SettingsSource {

  public final DelegateSource delegate;

  public DelegatingWrapper2(DelegateSource delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object fetchWithContext(String key, FetchBlock block, FetchContinuation continuation) {
    return delegate.fetchWithContext(key, block, continuation);
  }

  @Override
  public final SqlDatabase getSettings() {
    return delegate.database;
  }
}
