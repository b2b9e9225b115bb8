package unnamed;

import android.webkit.DownloadListener;

public final class NoOpDownloadListener implements DownloadListener {
  /**
   * There is no state, so one shared instance serves every caller.
   */
  public static final NoOpDownloadListener INSTANCE = new NoOpDownloadListener();

  @Override
  public void onDownloadStart(
      String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    // Only reads a static field; the download itself is ignored
    int state = WebViewSupport.state;
  }
}
