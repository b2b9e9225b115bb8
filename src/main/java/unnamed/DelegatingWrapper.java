/*
 * Forwarding data source that only passes the wrapped source to its superclass.
 */
package unnamed;

public final class DelegatingWrapper extends ForwardingDataSource {


  public DelegatingWrapper(GeneratedMessage wrappedDataSource) {
    super(wrappedDataSource);
  }
}
