/*
 * Supplies request headers as a map; defaultHeaders wraps the shared defaults.
 */
package unnamed;

import java.util.Map;

public interface HeadersProvider
{
    public static final HeaderSet defaultHeaders = new HeaderSet(HeaderConstants.DEFAULT_HEADERS);

    public abstract Map getHeaders();
}
