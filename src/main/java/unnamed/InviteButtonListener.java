package unnamed;

import android.view.View;

import com.quaridor.calendar.home.CalendarHomeActivity;

/** An agenda invitation's answer button (1 accepted, 4 tentative, 2 declined). */
public final class InviteButtonListener implements View.OnClickListener {
    public final CalendarHomeActivity activity;
    public final CalendarEvent invite;
    public final int response;

    public InviteButtonListener(CalendarHomeActivity activity, CalendarEvent invite, int response) {
        this.activity = activity;
        this.invite = invite;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        activity.answerInvite(invite, response);
    }
}
