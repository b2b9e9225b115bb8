/*
 * Extends kg4 with two mutable fields: a platform SafeBrowsingResponse and the support-library
 * boundary interface for it.
 */
package unnamed;

import android.webkit.SafeBrowsingResponse;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;

public final class SafeBrowsingResponseAdapter extends kg4 {

    public SafeBrowsingResponse frameworkResponse;
    public SafeBrowsingResponseBoundaryInterface supportResponse;
}
