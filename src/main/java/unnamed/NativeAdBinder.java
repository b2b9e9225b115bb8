/*
 * Binds a native ad to a view. startLoading queues an indexed task on the executor before the base
 * class loads, computeAdSize picks the ad's dimensions, and getLayoutType picks the layout from
 * flags and the ad response. Size is chosen in order: a measured pendingResult, then the view's
 * own size when no first-party ad type is listed, then the first configured ad size.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Iterator;
import java.util.concurrent.Executor;

public final class NativeAdBinder extends BaseAdBinder {
    public final AdLayoutParams layoutParams;
    public final View view;
    public final Context context;
    public final AdDimensions sizeProvider;
    public final WebViewHost clickTracker;
    public final VisibilityMonitor visibilityChecker;
    public final ViewabilityTracker viewabilityTracker;
    public final ImpressionTracker impressionTracker;
    public final Executor executor;
    /**
     * While this is null, computeAdSize falls back to the config.
     */
    public MeasuredSize pendingResult;

    public NativeAdBinder(BinderParams params, Context context, AdDimensions sizeProvider, View view, WebViewHost clickTracker, VisibilityMonitor visibilityChecker, ViewabilityTracker viewabilityTracker, ImpressionTracker impressionTracker, final AdLayoutParams layoutParams, Executor executor) {
        super(params);
        this.context = context;
        this.view = view;
        this.clickTracker = clickTracker;
        this.sizeProvider = sizeProvider;
        this.visibilityChecker = visibilityChecker;
        this.viewabilityTracker = viewabilityTracker;
        this.impressionTracker = impressionTracker;
        this.layoutParams = layoutParams;
        this.executor = executor;
    }

    @Override
    public final void startLoading() {
        Executor executor = this.executor;
        IndexedTask task = new IndexedTask(this, 10);
        executor.execute(task);
        super.startLoading();
    }

    public final AdDimensions computeAdSize() {
        if (this.pendingResult != null) {
            // A fluid measurement reports width -3 and height 0 with the fluid flag set, instead
            // of the measured numbers.
            if (this.pendingResult.isFluid) {
                return new AdDimensions(-3, 0, true);
            }
            return new AdDimensions(
                    this.pendingResult.width,
                    this.pendingResult.height,
                    false);
        }
        AdConfig adConfig = this.config;
        // With checkAdTypes off, the first configured ad size is returned directly.
        if (adConfig.checkAdTypes) {
            // Without a first-party ad type the view's own size is used
            Iterator iterator = adConfig.adTypes.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    return new AdDimensions(
                            this.view.getWidth(),
                            this.view.getHeight(),
                            false);
                }
                String adType = (String) iterator.next();
                // A type containing FirstParty stops the scan and falls through to the first
                // configured size, and null entries are skipped; types ["banner",
                // "FirstPartyNative"] give the configured size, while ["banner"] gives the view's
                // width and height.
                if (adType != null && adType.contains("FirstParty")) {
                    break;
                }
            }
        }
        return (AdDimensions) adConfig.adSizes.get(0);
    }

    public final int getLayoutType() {
        BooleanFlag checkFlag = FlagKeys.customLayoutCheckEnabled;
        FlagsProvider flags = FlagsProvider.instance;
        // Layout type 0 is forced only when the check flag is on, the config asks for a custom
        // layout and the allow flag is off; every other combination uses the response's
        // layoutType.
        if ((Boolean) flags.store.get(checkFlag) && config.customLayout) {
            BooleanFlag allowFlag = FlagKeys.customLayoutAllowed;
            if (!(Boolean) flags.store.get(allowFlag)) {
                return 0;
            }
        }
        return ((CommonConfig) adRequest.response.layout).layoutType;
    }
}
