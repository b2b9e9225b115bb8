/*
 * Receives WebView events: page visibility changes and readiness, load errors with a message, and
 * resource loads by URL.
 */
package unnamed;

import android.webkit.WebView;

public interface WebViewClientListener {
  void onPageVisibilityChanged(WebView webView, String webViewId, boolean inForeground);

  void onPageReady(WebView webView);

  void onReceivedError(WebView webView, String webViewId, String errorMsg);

  void onLoadResource(WebView webView, String url);
}
