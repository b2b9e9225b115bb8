/*
 * Starts an Open Measurement ad session for a WebView-hosted ad on the first visibility change or
 * impression; both callbacks skip the start once sessionStarted is set. startOmidSession requires
 * OMID to be enabled in the ad config, a host and OMID availability. It then creates the session
 * with owner codes chosen from the verification mode and the ad format, registers the views, hands
 * the session to the host, starts it and sends onSdkLoaded. Both callbacks first defer to the
 * PlaybackGate when its flag is on and an item is pending. All three entry points are synchronized
 * on this manager.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;

public final class OmidSessionManager implements LoadListener, ImpressionListener {
    public final AdResponse2 adConfig;
    public final Context context;
    public final WebViewHost webViewProvider;
    public final VersionInfo adSize;
    public final PlaybackGate videoGate;
    public AdSessionHolder adSession;
    public boolean sessionStarted;

    public OmidSessionManager(final Context context, final WebViewHost webViewProvider, AdResponse2 adConfig, VersionInfo adSize, PlaybackGate videoGate) {
        this.context = context;
        this.webViewProvider = webViewProvider;
        this.adConfig = adConfig;
        this.adSize = adSize;
        this.videoGate = videoGate;
    }

    public final synchronized void startOmidSession() {
        if (!this.adConfig.omidEnabled || this.webViewProvider == null) {
            return;
        }

        AppServices appService = AppServices.instance;
        OmidSupport omid = appService.omid;
        final Context context = this.context;
        omid.getClass();
        if (!OmidSupport.isAvailable(context)) {
            return;
        }

        // Version as major.minor: for example, major 1 and minor 3 give "1.3".
        final String customReferenceData = new StringBuilder().append(this.adSize.major).append(".").append(this.adSize.minor).toString();
        final VerificationInfo verificationInfo = this.adConfig.verification;
        // For mode 2, getMode() - 1 equals 1, so the content URL is null; every other mode gives
        // "javascript".
        String contentUrl = verificationInfo.getMode() - 1 != 1 ? "javascript" : null;

        int impressionOwner;
        int videoEventsOwner;

        // Verification mode takes precedence: in mode 1 the format is never consulted.
        if (verificationInfo.getMode() == 1) {
            impressionOwner = 2;
            videoEventsOwner = 3;
        } else if (this.adConfig.format == 1) {
            impressionOwner = 3;
            videoEventsOwner = 1;
        } else {
            impressionOwner = 1;
            videoEventsOwner = 1;
        }

        final String customData = this.adConfig.customData;
        OmidSupport omid1 = appService.omid;
        WebView webView = this.webViewProvider.getWebView();
        omid1.getClass();
        this.adSession = OmidSupport.createSession(impressionOwner, videoEventsOwner, webView, customReferenceData, contentUrl, customData);

        AdSessionHolder adSession = this.adSession;
        // A null session leaves sessionStarted false, so the next visibility or impression
        // callback tries again.
        if (adSession == null) return;

        final AdSessionHandle omidSession = adSession.session;
        final ConfigFlag shouldAddWebViewAsFriendlyObstruction = ConfigFlags.REGISTER_WEBVIEW_SESSION;

        // With the flag on, the WebView itself is registered and each friendly view is added
        // through a posted SessionViewTask; with it off, only the host's getView is registered.
        if ((Boolean) ConfigRegistry.INSTANCE.reader.get(shouldAddWebViewAsFriendlyObstruction)) {
            OmidSupport omid2 = appService.omid;
            WebView webView1 = this.webViewProvider.getWebView();
            omid2.getClass();
            OmidSupport.registerAdView(omidSession, webView1);
            ArrayList views = this.webViewProvider.getFriendlyViews();
            int count = views.size();
            for (int index = 0; index < count; index++) {
                View ob = (View) views.get(index);
                AppServices.instance.omid.getClass();

                OmidSupport.post(new SessionViewTask(omidSession, ob, 6, false));
            }
        } else {
            View friendlyObstruction = this.webViewProvider.getView();
            appService.omid.getClass();
            OmidSupport.registerAdView(omidSession, friendlyObstruction);
        }

        // The host receives the session before the session is started and before onSdkLoaded is
        // sent.
        this.webViewProvider.setSession(this.adSession);

        AppServices.instance.omid.getClass();
        OmidSupport.startSession(omidSession);
        this.sessionStarted = true;
        this.webViewProvider.dispatchEvent("onSdkLoaded", new IndexedMap(0));
    }

    @Override
    public final synchronized void onVisibilityChanged() {
        boolean gateActive = false;
        if ((Boolean) ConfigRegistry.INSTANCE.reader.get(ConfigFlags.DEFER_TO_PLAYBACK_GATE)) {
            PlaybackGate gate = this.videoGate;
            synchronized (gate) {
                // The gate counts as active only while it holds a pending item, which is read
                // under the gate's own lock.
                gateActive = gate.pending != null;
            }
        }
        if (gateActive) {
            // An active gate takes over the load, and this call does nothing more.
            this.videoGate.handleLoad();
            return;
        }
        if (!this.sessionStarted) this.startOmidSession();
    }

    @Override
    public final synchronized void onImpression() {
        boolean gateActive = false;
        if ((Boolean) ConfigRegistry.INSTANCE.reader.get(ConfigFlags.DEFER_TO_PLAYBACK_GATE)) {
            PlaybackGate gate = this.videoGate;
            synchronized (gate) {
                gateActive = gate.pending != null;
            }
        }
        if (gateActive) {
            this.videoGate.handleImpression();
            return;
        }
        if (!this.sessionStarted) this.startOmidSession();
        // If the start just attempted failed, no session exists and no impression event is sent.
        if (this.adConfig.omidEnabled && this.adSession != null) {
            EventTarget host = this.webViewProvider;
            if (host != null) {
                host.dispatchEvent("onSdkImpression", new IndexedMap(0));
            }
        }
    }
}
