/*
 * A WebChromeClient that overrides nothing, so every callback keeps its default behaviour.
 */
package unnamed;

import android.webkit.WebChromeClient;

public final class EmptyWebChromeClient extends WebChromeClient {
}
