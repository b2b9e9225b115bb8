/*
 * Adapts several unrelated one-argument callbacks to one Function1: the constructor stores a
 * target and a kind, and invoke switches on that kind to decide how to cast the target and the
 * argument and which action to run. Kinds 0 and 1 pass the throwable to static helpers, 2 binds a
 * loaded account into the main screen's navigation view, 3 posts a sign-out success state, 4 tests
 * a bundle for a missing key, 5 handles a push-link screen effect, and every other kind runs the
 * stored Function0. The push-link branch carries the real logic: it opens an https consent link in
 * a Custom Tab and moves the view model into verification, or records a failure.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.obmevik.emailavn.ui.push.PushLinkActivity;
import com.emailonline.officemail.amoemail.R;
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer;
import com.unity3d.ads.core.domain.CleanUpWhenOpportunityExpires;

import java.util.Locale;

import androidx.browser.customtabs.CustomTabsIntent;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackDispatcher2 implements Function1 {
    /**
     * Selects the branch in invoke and so fixes the runtime types the target and the argument must
     * have; a mismatched pair fails with a ClassCastException only when invoke runs.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object launchResult;
        int i = this.kind;
        boolean z = false;
        switch (i) {
            case 0:
                return AndroidFullscreenWebViewAdPlayer.b((AndroidFullscreenWebViewAdPlayer) this.target, (Throwable) obj);
            case 1:
                return CleanUpWhenOpportunityExpires.a((OpportunityRequest) this.target, (Throwable) obj);
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                Account account = (Account) obj;
                int mainFlag = MainActivity.DEFAULT_FLAG;
                // A null account, or one with an empty email, leaves the navigation view
                // untouched.
                if (account != null && !TextUtils.isEmpty(account.getAccountEmail()))
                    mainActivity.getNavigationView().bindAccount(account);
                return Unit.INSTANCE;
            case 3:
                // Runs on the sign-out's IO thread, so the state is posted to the main thread.
                ((MailSearchViewModel) this.target).signOutState.postValue(new OperationStatus(OperationState.SUCCESS, false, (Object) null));
                return Unit.INSTANCE;
            case 4:
                Bundle source = (Bundle) this.target;
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(source, "source");
                // Yields true only when the bundle lacks the key; e.g. for a bundle holding "a",
                // the key "a" gives false and "b" gives true, while a null key or bundle throws
                // first.
                return Boolean.valueOf(!source.containsKey(key));
            case 5:
                PushLinkActivity activity = (PushLinkActivity) this.target;
                UiEffect effect = (UiEffect) obj;
                int pushLinkFlag = PushLinkActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNull(effect);
                if (effect instanceof OpenBrowserEffect) {
                    String consentUrl = ((OpenBrowserEffect) effect).authorizationUrl;
                    Object uri;
                    try {
                        // Parsing is wrapped like runCatching: any throwable becomes a Result
                        // failure, which is then turned into null so the check below treats it
                        // like an unusable link.
                        uri = Uri.parse(consentUrl);
                    } catch (Throwable error) {
                        uri = ResultKt.createFailure(error);
                    }
                    if (uri instanceof Result.Failure) {
                        uri = null;
                    }
                    Uri consentUri = (Uri) uri;
                    if (consentUri != null) {
                        String scheme = consentUri.getScheme();
                        String str = null;
                        if (scheme != null) {
                            Locale locale = Locale.ROOT;
                            str = scheme.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(str, "toLowerCase(...)");
                        }
                        if (Intrinsics.areEqual(str, "https")) {
                            CustomTabsIntent.Builder customTabsIntentBuilder = new CustomTabsIntent.Builder();
                            customTabsIntentBuilder.setShowTitle(true);
                            customTabsIntentBuilder.setUrlBarHidingEnabled(false);
                            CustomTabsIntent customTabsIntent = customTabsIntentBuilder.build();
                            customTabsIntent.intent.addFlags(1073741824);
                            try {
                                // The skip is armed before launchUrl rather than after, so it is
                                // already in place when the browser takes the foreground; a null
                                // guard simply leaves this step out.
                                AppOpenAdManager resumeGuard = ResumeTracking.resolveInstance();
                                if (resumeGuard != null) {
                                    resumeGuard.skipResumeAdOnce();
                                }
                                try {
                                    customTabsIntent.launchUrl(activity, consentUri);
                                } catch (Exception e) {
                                    // A failed launch clears skipNextResume again so no skip stays
                                    // pending for a browser that never opened, then rethrows so
                                    // the outer catch records the failure.
                                    if (resumeGuard != null) resumeGuard.skipNextResume = false;
                                    throw e;
                                }
                                Logger.log("PushConsentLauncher", "da mo trang consent, man dang cho = ".concat("PushLinkActivity"));
                                launchResult = Boolean.TRUE;
                            } catch (Throwable launchError) {
                                launchResult = ResultKt.createFailure(launchError);
                            }
                            // Any launch failure is logged by exception class only and reduced to
                            // false, so z is true only when launchUrl returned normally.
                            Throwable failure = launchResult instanceof Result.Failure ? ((Result.Failure) launchResult).exception : null;
                            if (failure != null) {
                                Logger.log("PushConsentLauncher", "khong mo noi trinh duyet:", failure.getClass().getSimpleName());
                                launchResult = Boolean.FALSE;
                            }
                            z = ((Boolean) launchResult).booleanValue();
                        } else {
                            Logger.log("PushConsentLauncher", "URL khong dung dinh dang https");
                        }
                    } else {
                        Logger.log("PushConsentLauncher", "URL khong dung dinh dang https");
                    }
                    // On success the saved-state handle records the open time, zeroes the resumed
                    // time, clears the closed flag and the error, and stores the VERIFYING phase
                    // by name next to the live phase value; every failure path, including a
                    // rejected URL, ends in fail with INVALID_LINK.
                    if (z) {
                        PushLinkViewModel pushLinkViewModel = activity.getViewModel();
                        pushLinkViewModel.handle.set("browser_opened_at", System.currentTimeMillis());
                        pushLinkViewModel.handle.set("elapsed_resumed_ms", 0L);
                        pushLinkViewModel.handle.set("maybe_browser_closed", Boolean.FALSE);
                        VerificationState verifying = VerificationState.VERIFYING;
                        pushLinkViewModel.handle.set("phase", verifying.name());
                        pushLinkViewModel.handle.set("error", null);
                        pushLinkViewModel.phase.setValue(verifying);
                    } else {
                        activity.getViewModel().fail(PushLinkError.INVALID_LINK);
                    }
                } else if (effect instanceof ShowMessageEffect) {
                    String message = ((ShowMessageEffect) effect).message;
                    // A null message falls back to the generic network error text, so a toast is
                    // shown either way.
                    if (message == null) {
                        message = activity.getString(R.string.push_link_network_error);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    }
                    Toast.makeText(activity, message, 0).show();
                } else {
                    // Only the two effect types are handled; any other subtype throws
                    // NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                // The database argument is only null-checked and otherwise ignored; the result is
                // whatever the stored Function0 returns.
                Intrinsics.checkNotNullParameter((androidx.sqlite.db.SupportSQLiteDatabase) obj, "it");
                return ((Function0) this.target).invoke();
        }
    }
}
