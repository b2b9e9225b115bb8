package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.obmevik.emailavn.ui.main.MailFragment;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.Locale;

/**
 * Branches R8 merged into MailOperationHandler that the app never creates, moved here whole: the
 * main list's native-ad refresh and paid-event report, the launch of a result intent, and an
 * in-app review flow started when its request completes. The ad and Play internals they use are
 * not in this build, and nothing creates this class.
 */
public final class MailOperationHandlerMerged implements SingleTask, GmsTaskOnCompleteListener, Cancellable, AdLoadListener {
    public final Object second;
    public final Object first;

    public MailOperationHandlerMerged(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    public MailOperationHandlerMerged(MainActivity mainActivity, Intent intent) {
        this.second = mainActivity;
        this.first = intent;
    }

    @Override
    public void onRefreshRequested(NativeAd2 nativeAd) {
        NativeAdPool nativeAdPool = (NativeAdPool) this.first;
        String placement = (String) this.second;

        nativeAdPool.adHolder.update(nativeAd);
        NetworkInfoHolder networkInfoHolder = nativeAdPool.callback;
        if (networkInfoHolder != null) {
            MailFragment mailFragment = (MailFragment) networkInfoHolder.target;
            MailAdapter mailAdapter = mailFragment.adapter;
            if (mailAdapter != null) {
                SharedPreferences preferences = AppPrefs.preferences;
                if (preferences.getBoolean("KEY_SHOW_NATIVE_IN_MAIN_LIST", true)) {
                    for (int i = 0; i < mailAdapter.items.size(); i++) {
                        Object item = mailAdapter.items.get(i);
                        if (item instanceof AdsItem) {
                            mailAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
        nativeAd.setListener(new NativeAdLoader(placement, nativeAdPool, nativeAd));
    }

    @Override
    public void showNativeAd(AdDisplayContext displayContext) {
        BannerAdLoader2 nativeAdLoader = (BannerAdLoader2) this.first;
        NativeAd2 nativeAd = (NativeAd2) this.second;

        MainActivity activity = nativeAdLoader.activity;
        AdContent adData = nativeAd.getAdContent();
        AdDetails adInfo = adData != null ? adData.details : null;
        String tag = nativeAdLoader.tag;
        String screenName = "MainActivity".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(screenName, "toLowerCase(...)");
        AdEventReporter.report(activity, adInfo, displayContext, "native", tag);
    }

    @Override
    public void launchResultIntent() {
        MainActivity activity = (MainActivity) this.second;
        Intent intent = (Intent) this.first;
        ActivityLauncher launcher = activity.resultLauncher;
        if (launcher != null) {
            launcher.launch(intent, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
            throw null;
        }
    }

    @Override
    public void onComplete(FetchContinuation task) {
        HandlerHolder handlerHolder = (HandlerHolder) this.first;
        final MainActivity activity = (MainActivity) this.second;
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            ResultHolder result = (ResultHolder) task.getResult();
            final ReviewInfoImpl reviewInfo = (ReviewInfoImpl)result;
            HttpRequest flowTask;
            if (reviewInfo.isNoOp) {
                flowTask = TaskResults.forResult(null);
            } else {
                final Intent flowIntent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                flowIntent.putExtra("confirmation_intent", reviewInfo.pendingIntent);
                final View decorView = activity.getWindow().getDecorView();
                final String string = "window_flags";
                final int systemUiVisibility = decorView.getWindowSystemUiVisibility();
                flowIntent.putExtra(string, systemUiVisibility);
                final ServiceConnection2 gmsTaskCompletionSource = new ServiceConnection2();
                final Handler context = (Handler) handlerHolder.handler;
                final ReviewResultReceiver resultReceiver = new ReviewResultReceiver(context, gmsTaskCompletionSource);
                final String string2 = "result_receiver";
                flowIntent.putExtra(string2, resultReceiver);
                activity.startActivity(flowIntent);
                final HttpRequest gmsTask = gmsTaskCompletionSource.task;
                flowTask = gmsTask;
            }
            Intrinsics.checkNotNullExpressionValue(flowTask, "launchReviewFlow(...)");
            flowTask.addListener(new MultiRoleHelper());
        }
    }
}
