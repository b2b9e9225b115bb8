/*
 * Handles an httpTrack message from a web view host by sending the URL in its "u" parameter. The
 * URL goes out at once when the host has an ad response that does not buffer tracking. Otherwise
 * it is queued through the dispatcher as a timestamped tracking event.
 */
package unnamed;

import java.util.Map;

public final class HttpTrackGmsgHandler implements GmsgHandler {
   public final TrackingSender sender;
   public final TaskDispatcher dispatcher;

   public HttpTrackGmsgHandler(TrackingSender sender, TaskDispatcher dispatcher) {
      this.sender = sender;
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Object host, Map params) {
      WebViewHost webViewHost = (WebViewHost)host;
      String url = (String)params.get("u");
      if (url == null) {
         Logger2.i("URL missing from httpTrack GMSG.");
      }else {
         AdResponse2 response = webViewHost.getAdResponse();
         // A null response also takes the buffering path, which needs the host's common
         // configuration.
         if (response != null && !response.bufferHttpTracking) {
            this.sender.send(url, response.trackingData, null, null);
         } else {
            CommonConfig config = webViewHost.getCommonConfig();
            // Without configuration the URL is dropped, and an IllegalArgumentException is
            // reported rather than thrown.
            if (config == null) {
               IllegalArgumentException error = new IllegalArgumentException("Common configuration cannot be null");

               AppServices.instance.errorReporter.report("BufferingGmsgHandlers.getBufferingHttpTrackGmsgHandler", error);
            } else {
               long now = System.currentTimeMillis();
               TrackingEvent event = new TrackingEvent(2, now, config.identifier, url);
               TaskDispatcher dispatcher = this.dispatcher;
               dispatcher.dispatch(new QueuedAction(8, dispatcher, event));
            }
         }
      }

   }
}
