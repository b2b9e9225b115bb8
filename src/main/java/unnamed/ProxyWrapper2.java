/*
 * Forwarding data source that only passes the wrapped source to its superclass.
 */
package unnamed;

public final class ProxyWrapper2 extends ForwardingDataSource {

  public ProxyWrapper2(GeneratedMessage wrappedDataSource) {
    super(wrappedDataSource);
  }
}
