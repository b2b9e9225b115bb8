/*
 * Declares a single method, apply2, that maps any object to an HttpRequest.
 */
package unnamed;

public interface Transformer {
    public HttpRequest apply2(Object obj);
}
