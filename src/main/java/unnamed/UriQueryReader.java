/*
 * Returns a URI's query parameter, or null when it is absent or blank, or when reading it throws,
 * as for an opaque URI.
 */
package unnamed;

import android.net.Uri;

public final class UriQueryReader {
    public static String read(Uri uri, String str) {
        Object result;
        try {
            String queryParameter = uri.getQueryParameter(str);
            result = queryParameter;
            if (result == null || StringChecks.isBlank(queryParameter)) {
                result = null;
            }
        } catch (Throwable th) {
            result = ResultUtils.failure(th);
        }
        return (String) (!(result instanceof FailureResult) ? result : null);
    }
}
