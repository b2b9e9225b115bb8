/*
 * Fetches an object by string id, and may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyFetcher {
    public Object fetch(String id) throws GeneralSecurityException;
}
