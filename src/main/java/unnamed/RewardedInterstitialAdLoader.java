/*
 * Wraps a remote rewarded ad that is created once in the constructor and used by every later call.
 * Each method first checks that adInstance is not null, then calls it and catches RemoteException,
 * logging the "#007" message instead of throwing. loadAd also stamps the request with the loader's
 * creation time and, if the remote call fails, reports a load failure with code 0. show works even
 * with a null activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class RewardedInterstitialAdLoader extends AdLoaderBase {

    public final long creationTimeMillis;
    public final SignatureCache adRequestBuilder;
    public final RemoteRewardedAd adInstance;
    public final Context context;
    public final AtomicReference adUnitIdRef;

    public RewardedInterstitialAdLoader(Context context, String adUnitId) {
        AdapterFactory delegate = new AdapterFactory();
        // Captured once, so every request loaded through this loader carries the same time, not
        // the time of loading.
        creationTimeMillis = System.currentTimeMillis();
        new AtomicLong();
        this.context = context;
        adUnitIdRef = new AtomicReference<>(adUnitId);
        this.adRequestBuilder = SignatureCache.INSTANCE;
        final ClientApiProvider sdkCore = AdClientRegistry.INSTANCE.clientApi;
        final RemoteAdCreator creator = new RemoteAdCreator(sdkCore, context, new DefaultAdConfig(), adUnitId, delegate);
        // The creator receives the shared client API, a default config and the unit id; later
        // methods treat a null result as "no ad" and do nothing.
        adInstance = (RemoteRewardedAd) creator.create(context, false);
    }

    @Override
    public final AdResponseInfo getResponseInfo() {
        ResponseInfoData info;
        try {
            RemoteRewardedAd ad = adInstance;
            // Starts as null, so a missing ad or a failed call both yield an AdResponseInfo
            // wrapping null rather than a null return.
            info = null;
            if (ad != null) {
                info = ad.fetchResponseInfo();
            }
        } catch (RemoteException e) {
            Logger2.error("#007 Could not call remote method.", e);
            info = null;
        }
        return new AdResponseInfo(info);
    }

    @Override
    public final void setOnPaidEventListener(OnPaidListener listener) {
        try {
            RemoteRewardedAd ad = adInstance;
            if (ad == null) {
                return;
            }
            // The caller's listener is wrapped before it is registered with the remote ad.
            ad.registerPaidEventListener(new PaidEventListenerWrapper(listener));
        } catch (RemoteException e) {
            Logger2.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void setAdMetadataListener(Cancellable listener) {
        try {
            RemoteRewardedAd ad = adInstance;
            if (ad == null) {
                return;
            }
            ad.registerMetadataListener(new OnPaidEventListenerStub(listener));
        } catch (RemoteException e) {
            Logger2.error("#007 Could not call remote method.", e);
        }
    }

    public final void loadAd(AdRequestData request, BaseSized adLoadCallback) {
        try {
            RemoteRewardedAd ad = adInstance;
            if (ad != null) {
                // Mutates the caller's request before it is converted, so the same request object
                // keeps this loader's time afterwards.
                request.requestTimeMillis = creationTimeMillis;
                // The callback adapter is given this loader along with the caller's callback.
                ad.loadWithRequest(SignatureCache.buildRequest(context, request), new LoadCallbackAdapter(adLoadCallback, this));
            }
        } catch (RemoteException e) {
            Logger2.error("#007 Could not call remote method.", e);
            // The failure callback fires only when the remote call throws; a null adInstance
            // invokes neither callback.
            adLoadCallback.onAdFailedToLoad(new LoadError(0, "Internal Error.", "", null, null));
        }
    }

    @Override
    public final void show(Activity activity) {
        // A null activity is only logged; the show still goes ahead with the null wrapped.
        if (activity == null) {
            Logger2.info("The activity for show is null, will proceed with show using the context provided when loading the ad.");
        }
        try {
            RemoteRewardedAd ad = adInstance;
            if (ad != null) {
                ad.showWithActivity(new RemoteObjectWrapper(activity));
            }
        } catch (RemoteException e) {
            Logger2.error("#007 Could not call remote method.", e);
        }
    }
}
