/*
 * Routes a click to one of seven actions chosen by the kind code given at construction, casting
 * the stored target to the type that action needs. Kinds 0 to 5 each open a screen, export an
 * agenda card, switch a search tab or close an activity. Any other kind reports a push-link
 * failure back through the hosting activity. The target's runtime type must match its kind, or the
 * cast throws ClassCastException when the view is clicked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quaridor.calendar.AgendaCardView;
import com.quaridor.calendar.home.CalendarHomeActivity;
import com.quaridor.calendar.home.CalendarSearchActivity;
import com.obmevik.emailavn.ui.account.AccountDetailActivity;
import com.obmevik.emailavn.ui.changetheme.ChangeThemeActivity;
import com.obmevik.emailavn.ui.detail.DetailMailContainerActivity;
import com.obmevik.emailavn.ui.push.PushLinkActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 5 falls through to the default branch,
     * which expects a PushLinkResultFragment target.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Context accountContext = (AccountDetailActivity) target;
                Intent intent = new Intent(accountContext, PushLinkActivity.class)
                        .putExtra("extra_entry_source", "settings");
                accountContext.startActivity(intent);
                return;
            }

            case 1: {
                AgendaCardView agenda = (AgendaCardView) target;
                agenda.onExportToDevice("card", false);
                return;
            }

            case 2: {
                Context homeContext = (CalendarHomeActivity) target;
                homeContext.startActivity(new Intent(homeContext, CalendarSearchActivity.class));
                return;
            }

            case 3: {
                CalendarSearchActivity calendar = (CalendarSearchActivity) target;
                calendar.selectTab(true);
                return;
            }

            case 4: {
                ChangeThemeActivity changeTheme = (ChangeThemeActivity) target;
                changeTheme.finish();
                return;
            }

            case 5: {
                // The listener may be unset, so it is null-checked; when set it must be a
                // DetailMailContainerActivity, which is then closed.
                DetailRef listener = ((FullNativeAdFragment) target).navigationListener;
                if (listener != null) {
                    ((DetailMailContainerActivity) listener).closeActivity();
                }
                return;
            }

            default: {
                // getActivity() returns null when the fragment is detached, and the instanceof
                // test is then false, so the click does nothing instead of throwing.
                FragmentActivity fragmentActivity = ((PushLinkResultFragment) target).getActivity();
                PushLinkActivity provider;
                if (fragmentActivity instanceof PushLinkActivity) {
                    provider = (PushLinkActivity) fragmentActivity;
                } else {
                    provider = null;
                }
                if (provider != null) {
                    PushLinkActivity pushLinkActivity = (PushLinkActivity) provider;
                    PushLinkError error = pushLinkActivity.getViewModel().getError();
                    String errorName;
                    // A missing error or error name falls back to a fixed label, so a null error
                    // yields result code 0 with "failed_UNKNOWN_ERROR".
                    if (error == null || (errorName = error.name()) == null) {
                        errorName = "UNKNOWN_ERROR";
                    }
                    pushLinkActivity.finishWithResult(0, "failed_".concat(errorName));
                }
                return;
            }
        }
    }
}
