/*
 * Uses the same action-code dispatch for another set of screens. onClick casts the stored target
 * by code and then re-signs an account, collapses an agenda card, jumps the calendar to today,
 * switches a search tab, installs a downloaded app update, finishes or retries push linking, or
 * opens NFC settings. Codes outside 0 to 6 call the tpx handler, so the target must match its
 * code.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quaridor.calendar.AgendaCardView;
import com.quaridor.calendar.home.CalendarHomeActivity;
import com.quaridor.calendar.home.CalendarSearchActivity;
import com.obmevik.emailavn.data.push.PushLinkResult;
import com.obmevik.emailavn.ui.account.AccountDetailActivity;
import com.obmevik.emailavn.ui.push.PushLinkActivity;
import com.obmevik.emailavn.ui.signin.SignInActivity;
import com.bytedance.sdk.openadsdk.common.tpx;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

public final class ClickHandler2 implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickHandler2(Object object, int i) {
        this.action = i;
        this.target = object;
    }

    @Override
    public final void onClick(View v) {
        int a = this.action;
        Object b = this.target;
        boolean z = false;
        switch (a) {
            case 0 -> {
                AccountDetailActivity accountActivity = (AccountDetailActivity) b;
                Context context = accountActivity;
                // The account activity itself is the Context, so the sign-in screen starts in the
                // current task without a new-task flag.
                context.startActivity(new Intent(context, SignInActivity.class).putExtra("EXTRA_RESIGN_IN", true));
            }
            case 1 -> AgendaCardView.collapseEmpty((AgendaCardView) b);
            case 2 -> {
                CalendarHomeActivity homeActivity = (CalendarHomeActivity) b;
                homeActivity.showDate(CalendarDates.today());
            }
            case 3 -> {
                CalendarSearchActivity searchActivity = (CalendarSearchActivity) b;
                searchActivity.selectTab(false);
            }
            // Play's in-app update: installs a downloaded update.
            case 4 -> ((AppUpdateManager) b).completeUpdate();
            case 5 -> {
                PushLinkResultFragment fragment = (PushLinkResultFragment) b;
                FragmentActivity activity = fragment.getActivity();
                // callback stays null when the fragment is detached or hosted elsewhere, and then
                // the click does nothing.
                PushLinkActivity callback = null;
                if (activity instanceof PushLinkActivity) {
                    callback = (PushLinkActivity) activity;
                }
                if (callback != null) {
                    PushLinkResult result = fragment.pushLinkResult;
                    // A null result counts as a failure, so the view model registers again rather
                    // than finishing.
                    if (result != null && result.getSuccess()) {
                        z = true;
                    }
                    PushLinkActivity pushLinkActivity = (PushLinkActivity) callback;
                    if (z) {
                        // Success finishes the flow with code -1 and the reason "linked"; the else
                        // branch retries registration instead.
                        pushLinkActivity.finishWithResult(-1, "linked");
                    } else {
                        pushLinkActivity.getViewModel().register();
                    }
                }
            }
            case 6 -> {
                Context context = (YubiKeyPromptActivity) b;
                // The prompt activity serves as the Context, so the NFC settings screen opens on
                // top of it.
                context.startActivity(new Intent("android.settings.NFC_SETTINGS"));
            }
            default -> tpx.f((tpx) b, v);
        }
    }
}
