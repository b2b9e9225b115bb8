/*
 * Routes a click by kind, so one listener class serves several buttons. target must be the type
 * the chosen case casts to, or the click throws ClassCastException. Kinds 0, 1, 2, 4 and 5 have
 * their own cases. Any other value, including 3, treats target as a NewEventSheet and closes it.
 */
package unnamed;

import android.app.Activity;
import android.provider.SearchRecentSuggestions;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.quaridor.calendar.AgendaCardView;
import com.quaridor.calendar.home.CalendarHomeActivity;
import com.quaridor.calendar.home.CalendarSearchActivity;
import com.quaridor.calendar.home.EventDetailActivity;
import com.obmevik.emailavn.ui.detail.DetailContactActivity;

public final class ClickDispatcher5 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher5(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((AgendaCardView) target).onExportToDevice("empty", false);
                return;
            case 1:
                CalendarHomeActivity activity = (CalendarHomeActivity) target;
                // Reopens the page already shown, passing no extra argument.
                activity.openPage(activity.currentPage, null);
                return;
            case 2:
                // Clears the recent-suggestion history stored under the activity's search
                // authority, then starts a follow-up coroutine.
                CalendarSearchActivity searchActivity = (CalendarSearchActivity) target;
                (new SearchRecentSuggestions(searchActivity, ColorResolver.getSearchAuthority(searchActivity), 1)).clearHistory();
                // Runs on the activity's lifecycle scope, so the coroutine is cancelled when the
                // activity is destroyed.
                Logger.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(searchActivity), null, null, new SearchRecentsCoroutine(searchActivity, null, 0), 3);
                return;
            case 4:
                ComponentActivity contactActivity = (DetailContactActivity) target;
                contactActivity.onBackPressed();
                return;
            case 5:
                Activity detailActivity = (EventDetailActivity) target;
                detailActivity.finish();
                return;
            default:
                NewEventSheet sheet = (NewEventSheet) target;
                sheet.close();
        }
    }
}
