/*
 * Implements a one-argument function whose behaviour is chosen by the integer kind fixed at
 * construction, with the owner object cast to whatever that kind expects. Kind 0 renders an
 * element of a collection as text. Kind 2 recovers from corrupted session data. Kind 3 forwards a
 * SQLite statement to a callback. Kind 4 drives the sign-in progress view of a SignInActivity from
 * login events. Any other kind returns Unit without using the argument, so the owner must match
 * the kind or the cast throws ClassCastException.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.ui.push.PushLinkActivity;
import com.obmevik.emailavn.ui.signin.SignInActivity;
import com.obmevik.emailavn.ui.signin.customview.SigningInView;
import com.emailonline.officemail.amoemail.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionHandler2 implements Function1 {
    /**
     * Selects the branch of invoke; set once in the constructor and never changed.
     */
    public final int kind;
    /**
     * Holds the context object for the chosen kind: a Collection, a SessionStore, a CursorCallback
     * or a SignInActivity.
     */
    public final Object owner;

    public ActionHandler2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        // Unit is the return value for every branch that produces no result, including kinds that
        // match no case.
        kotlin.Unit unit = Unit.INSTANCE;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                {
                    String userInfo;
                    // The comparison is by reference, so only the collection itself is printed as
                    // the placeholder; an equal but distinct collection goes through
                    // String.valueOf. This keeps a collection that contains itself from recursing
                    // forever while being printed.
                    if (arg == (java.util.Collection) owner) {
                        userInfo = "(this Collection)";
                    } else {
                        // String.valueOf turns a null element into the text "null" rather than
                        // throwing.
                        userInfo = String.valueOf(arg);
                    }

                    return userInfo;
                }
            case 2:
                {
                    SessionStore it = (SessionStore) owner;
                    DataCorruptionException ex = (DataCorruptionException) arg;
                    Intrinsics.checkNotNullParameter(ex, "ex");
                    // The corruption is logged but not rethrown, so the data store carries on with
                    // the replacement value built below.
                    Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex);
                    // Builds fresh session data from the store's factory with a null argument and
                    // two null fields, discarding whatever was corrupted.
                    return new SessionData(it.factory.create(null), null, null);
                }
            case 3:
                {
                    CursorCallback callback = (CursorCallback) owner;
                    androidx.sqlite.SQLiteStatement col = (androidx.sqlite.SQLiteStatement) arg;
                    Intrinsics.checkNotNullParameter(col, "it");
                    // Each statement is wrapped in a new CursorResult before being handed to the
                    // callback; the branch itself returns Unit.
                    callback.invoke(new CursorResult(col));
                    return unit;
                }
            case 4:
                {
                    SignInActivity signInActivity = (SignInActivity) owner;
                    LoginEvent event = (LoginEvent) arg;
                    int screenId = SignInActivity.screenId;
                    // The status ordinal picks the step. 0 builds and shows the progress view, 1
                    // moves it to the mailbox stage, 2 hides it and shows the failure
                    // interstitial, 3 moves it to the prepare stage and continues, and 4 hides it.
                    // Any other ordinal throws NoWhenBranchMatchedException.
                    int ordinal = event.status.ordinal();
                    // Stays false unless ordinal 3 finds an account type that needs linking and no
                    // existing link; only then is the push-link screen opened.
                    boolean needsPushLink = false;
                    SignInBinding viewBinding;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new NoWhenBranchMatchedException();
                                    }

                                    viewBinding = signInActivity.binding;
                                    if (viewBinding == null) {
                                        // Reached when the binding was never assigned; the helper
                                        // throws, so the following throw null never runs.
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    SigningInView signingView = (SigningInView) viewBinding.signingInView;
                                    // Hiding the view comes before stopping its timer, so nothing
                                    // on screen shows the stage timer after sign-in ends this way.
                                    signingView.setVisibility(View.GONE);
                                    Job timerJob = signingView.timerJob;
                                    if (timerJob != null) {
                                        // Cancelling the job stops the running stage timer;
                                        // clearing the field afterwards lets a new job be set on
                                        // the next attempt.
                                        timerJob.cancel(null);
                                    }

                                    signingView.timerJob = null;
                                    signingView.reset();
                                    // The index of -1 marks that no stage is current, matching the
                                    // value set before the first stage is shown.
                                    signingView.currentIndex = -1;
                                } else {
                                    viewBinding = signInActivity.binding;
                                    if (viewBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    ((SigningInView) viewBinding.signingInView).setStage(SignInStage.PREPARE);
                                    Context appCtx = signInActivity.getApplicationContext();
                                    Intrinsics.checkNotNullExpressionValue(appCtx, "getApplicationContext(...)");
                                    // Records the current account email against the application
                                    // context as soon as the prepare stage begins.
                                    ContextGuard.update(appCtx, AccountRepository.getCurrentEmail());
                                    appCtx = signInActivity.getApplicationContext();
                                    Intrinsics.checkNotNullExpressionValue(appCtx, "getApplicationContext(...)");

                                    // A failure from the notification service is caught and turned
                                    // into a Result failure that is then dropped, so it cannot
                                    // stop the rest of this step.
                                    try {
                                        NotificationManager systemService = appCtx.getSystemService(NotificationManager.class);
                                        if (systemService != null) {
                                            systemService.cancel(9021);
                                        }
                                    } catch (Throwable e) {
                                        ResultKt.createFailure(e);
                                    }

                                    // The flag keeps the push-link screen from being launched more
                                    // than once for this activity; once set, later prepare events
                                    // go straight to the coroutine below.
                                    if (!signInActivity.pushLinkLaunched) {
                                        Account acc = AccountRepository.getCurrentAccount();
                                        AccountTypeCompanion var57 = AccountTypes.Companion;
                                        int accountType = acc.getAccountType();
                                        var57.getClass();
                                        // Only account types that fromType recognises are checked
                                        // for an existing link; for any other type needsPushLink
                                        // stays false.
                                        if (AccountTypeCompanion.fromType(accountType) != null) {
                                            appCtx = signInActivity.getApplicationContext();
                                            Intrinsics.checkNotNullExpressionValue(appCtx, "getApplicationContext(...)");
                                            String mailboxEmail = acc.getAccountEmail();
                                            needsPushLink = !ProcessHelper.isLinked(appCtx, mailboxEmail);
                                        }
                                    }

                                    if (needsPushLink) {
                                        // The flag is set before launching so a repeated prepare
                                        // event cannot open a second push-link screen.
                                        signInActivity.pushLinkLaunched = true;
                                        ActivityResultLauncher launcher = signInActivity.pushLinkLauncher;
                                        Intent intent = new Intent(signInActivity, PushLinkActivity.class)
                                                .putExtra("extra_entry_source", "login");
                                        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                                        launcher.launch(intent, null);
                                    } else {
                                        // Without a push link to set up, the follow-up work runs
                                        // on the IO dispatcher in the activity's lifecycle scope,
                                        // so it is cancelled when the activity is destroyed.
                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(signInActivity), Dispatchers.getIO(),
                                                CoroutineStart.DEFAULT, new CoroutineTask2(signInActivity, null, 1));
                                    }
                                }
                            } else {
                                viewBinding = signInActivity.binding;
                                if (viewBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                SigningInView signingView = (SigningInView) viewBinding.signingInView;
                                signingView.setVisibility(View.GONE);
                                Job timerJob = signingView.timerJob;
                                if (timerJob != null) {
                                    timerJob.cancel(null);
                                }
                                signingView.timerJob = null;
                                signingView.reset();
                                signingView.currentIndex = -1;
                                String message = event.message;
                                // The failure message from the event is passed into the task that
                                // runs once the interstitial is done.
                                signInActivity.showInterstitial("inter_sign_in_fail",
                                        new InvocationTask(2, signInActivity, message));
                            }
                        } else {
                            viewBinding = signInActivity.binding;
                            if (viewBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            ((SigningInView) viewBinding.signingInView).setStage(SignInStage.MAILBOX);
                        }
                    } else {
                        viewBinding = signInActivity.binding;
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        SigningInView wv = (SigningInView) viewBinding.signingInView;
                        int _type = event.providerType;
                        // The view is made visible before its content is rebuilt, and all of it is
                        // rebuilt from scratch on every start event.
                        wv.setVisibility(View.VISIBLE);
                        SigningInBinding layoutBinding = wv.viewBinding;
                        ImageView providerIcon = (ImageView) layoutBinding.providerIcon;
                        ViewGroup rowsContainer = (LinearLayout) layoutBinding.stageContainer;
                        ViewGroup segmentsContainer = (LinearLayout) layoutBinding.segmentContainer;
                        int iconRes;
                        // Types 1 and 2 share the Microsoft icon; 6 and 7 have their own icons and
                        // every other value falls back to the generic email icon.
                        if (_type == 1 || _type == 2) {
                            iconRes = R.drawable.ic_microsoft;
                        } else {
                            switch (_type) {
                                case 6: {
                                    iconRes = R.drawable.ic_icloud;
                                    break;
                                }
                                case 7: {
                                    iconRes = R.drawable.ic_yahoo;
                                    break;
                                }
                                default: {
                                    iconRes = R.drawable.ictypeotheremail_svg;
                                    break;
                                }
                            }
                        }

                        providerIcon.setImageResource(iconRes);
                        StageItem connect = new StageItem(SignInStage.CONNECT, R.string.str_stage_connect,
                                R.string.str_status_connecting, R.string.str_status_connecting_sub);
                        // This stage is built for every provider but placed in the list only for
                        // types 1 and 2.
                        StageItem oauth = new StageItem(SignInStage.PROVIDER_CONSENT, R.string.str_stage_microsoft,
                                R.string.str_status_waiting_microsoft, R.string.str_status_waiting_microsoft_sub);
                        StageItem auth = new StageItem(SignInStage.MAILBOX, R.string.str_stage_mailbox,
                                R.string.str_status_authenticating, R.string.str_status_authenticating_sub);
                        StageItem sync = new StageItem(SignInStage.PREPARE, R.string.str_stage_prepare,
                                R.string.str_status_preparing_inbox, R.string.str_status_preparing_inbox_sub);
                        // Microsoft accounts get an extra provider consent stage
                        wv.stages = _type != 1 && _type != 2
                                ? CollectionsKt.listOf(new StageItem[]{connect, auth, sync})
                                : CollectionsKt.listOf(new StageItem[]{connect, oauth, auth, sync});

                        // Old segments are removed from both the container and the tracking list,
                        // so their count always equals the number of stages in the current list.
                        segmentsContainer.removeAllViews();
                        ArrayList segmentViews = wv.segmentViews;
                        segmentViews.clear();
                        Iterator iterator = wv.stages.iterator();
                        int i = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = i + 1;
                            // The index can only go negative if the counter overflows past
                            // Integer.MAX_VALUE; the check mirrors Kotlin's indexed loop and
                            // throws in that case.
                            if (i < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }

                            StageItem elem = (StageItem) next;
                            View seg = new View(wv.getContext());
                            seg.setBackground(seg.getContext().getDrawable(R.drawable.bg_push_badge));
                            seg.setBackgroundTintList(wv.colorStateList(R.color.push_stroke));
                            // Zero width with weight 1 and full height splits the bar equally, so
                            // three stages each get a third of the width and four get a quarter.
                            ViewGroup.MarginLayoutParams segParams = new LinearLayout.LayoutParams(0, -1, 1.0F);
                            if (i > 0) {
                                // Only segments after the first get the 5 dp start gap, so there
                                // is a gap between segments but none at the start of the bar.
                                segParams.setMarginStart(wv.dpToPx(5));
                            }

                            seg.setLayoutParams(segParams);
                            segmentsContainer.addView(seg);
                            segmentViews.add(seg);
                            i = nextIndex;
                        }

                        // The row views and their icon and label lists are cleared together so
                        // that index n in each list refers to the same stage.
                        rowsContainer.removeAllViews();
                        ArrayList iconViews = wv.iconViews;
                        iconViews.clear();
                        ArrayList labelViews = wv.labelViews;
                        labelViews.clear();
                        Iterator rowIterator = wv.stages.iterator();
                        int row_i = 0;
                        while (rowIterator.hasNext()) {
                            Object next = rowIterator.next();
                            int nextIndex = row_i + 1;
                            if (row_i < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }

                            StageItem elem = (StageItem) next;
                            LinearLayout row = new LinearLayout(wv.getContext());
                            // Orientation 0 is horizontal and gravity 16 centres the icon and
                            // label vertically within the row.
                            row.setOrientation(0);
                            row.setGravity(16);
                            // A value of -2 is WRAP_CONTENT in both directions.
                            LinearLayout.LayoutParams linearlayoutParams = new LinearLayout.LayoutParams(-2, -2);
                            if (row_i > 0) {
                                // Rows after the first get a 12 dp top margin, so the first row
                                // sits flush with the top of the container.
                                linearlayoutParams.topMargin = wv.dpToPx(12);
                            }

                            row.setLayoutParams(linearlayoutParams);
                            View iconCircle = new ImageView(wv.getContext());
                            // Each stage icon is a 13 dp square; the image itself is not set here.
                            iconCircle.setLayoutParams(new LinearLayout.LayoutParams(wv.dpToPx(13), wv.dpToPx(13)));
                            TextView label = new TextView(wv.getContext());
                            // Unit 2 is scaled pixels, so the label size follows the user's font
                            // scale.
                            label.setTextSize(2, 12.5F);
                            label.setText(elem.titleRes);
                            ViewGroup.MarginLayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
                            labelParams.setMarginStart(wv.dpToPx(9));
                            label.setLayoutParams(labelParams);
                            row.addView(iconCircle);
                            row.addView(label);
                            rowsContainer.addView(row);
                            iconViews.add(iconCircle);
                            labelViews.add(label);
                            row_i = nextIndex;
                        }

                        // The current index is cleared before the first stage is applied, so no
                        // index from an earlier attempt carries over into the connect stage.
                        wv.currentIndex = -1;
                        wv.setStage(SignInStage.CONNECT);
                    }

                    return unit;
                }
        }
        return unit;
    }
}
