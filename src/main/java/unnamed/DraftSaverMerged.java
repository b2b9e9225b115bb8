package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

/**
 * Branches R8 merged into DraftSaver that the app never creates, moved here whole: a transport
 * store's batch load and the banner / full-screen native ads' paid-event report. The library
 * internals they use are not in this build; only MergedLibraryCallbacks (never created) creates it.
 */
public final class DraftSaverMerged implements EventHandler, ItemLoader {

    public final int variant;
    public final Object receiver;
    public final Object argument;

    public DraftSaverMerged(int i, Object obj, Object obj2) {
        this.variant = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public Object load() {
        DataHolder dataHolder = (DataHolder) this.receiver;
        TaskSpec taskSpec = (TaskSpec) this.argument;
        QueryRunner runner = (QueryRunner) dataHolder.executor;
        return (Iterable) runner.runQuery(new SpecQuery(runner, taskSpec));
    }

    @Override
    public void onPaidEvent(AdDisplayContext adDisplayContext) {
        switch (this.variant) {
            case 0: {
                NativeAdHolder nativeAdHolder = (NativeAdHolder) this.receiver;
                String str = (String) this.argument;
                FragmentActivity activity = nativeAdHolder.activity;
                BannerAdView adView = nativeAdHolder.adView;
                AdResponseInfo responseInfo;
                AdValueInfo adValue;
                if (adView != null && (responseInfo = adView.getResponseInfo()) != null) {
                    adValue = responseInfo.adValue;
                } else {
                    adValue = null;
                }
                String lowerCase = activity.getClass().getSimpleName().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                AdEventReporter.reportPaidEvent(activity, adValue, adDisplayContext, "banner", str);
                return;
            }
            default: {
                NativeAdPoolArgs nativeAdPoolArgs = (NativeAdPoolArgs) this.receiver;
                NativeAd2 nativeAd2 = (NativeAd2) this.argument;
                Log.d("NativeAdsPoolFullNative", "setOnPaidEventListener--" + adDisplayContext.value);
                Context context = (Context) nativeAdPoolArgs.context;
                AdResponseInfo responseInfo2 = nativeAd2.getResponseInfo();
                AdValueInfo adValue2 = responseInfo2 != null ? responseInfo2.adValue : null;
                String str2 = (String) nativeAdPoolArgs.placement;
                String lowerCase2 = context.getClass().getSimpleName().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                AdEventReporter.reportPaidEvent(context, adValue2, adDisplayContext, "native", str2);
                return;
            }
        }
    }
}
