/*
 * Routes one click listener to one of three actions, picked by the kind fixed at construction, so
 * a single class serves agenda cards, the calendar home screen and a dialog. Target and payload
 * are stored untyped and cast only inside onClick, so each kind must be paired with matching types
 * or the click throws ClassCastException.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

import com.quaridor.calendar.AgendaCardView;
import com.quaridor.calendar.home.CalendarHomeActivity;
import com.obmevik.emailavn.ui.main.MainActivity;

import google.ads.android.autoads.AutoAdsActivity;

public final class ClickDispatcher2 implements View.OnClickListener {

    /**
     * 0 and 1 pick fixed actions; any other value falls through to the dialog branch.
     */
    public final int kind;
    public final KeyEvent.Callback target;
    public final Object payload;

    public ClickDispatcher2(KeyEvent.Callback target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AgendaCardView card = (AgendaCardView) target;
                CalendarEvent event = (CalendarEvent) payload;
                int nextKey = AgendaCardView.NO_DAY;
                // Hands the event to the card together with the literal "next".
                card.onResume(event, "next");
                return;
            case 1:
                CalendarHomeActivity activity = (CalendarHomeActivity) target;
                CalendarEvent event1 = (CalendarEvent) payload;
                int noEvent = CalendarHomeActivity.DEFAULT_TAB;
                activity.openEvent(event1);
                return;
            default:
                AlertDialog alertDialog = (AlertDialog) target;
                DialogHost dialogHost = (DialogHost) payload;
                // The dialog is always dismissed first; a null payload stops there without closing
                // anything.
                alertDialog.dismiss();
                if (dialogHost != null) {
                    // The owner must be a MainActivity, or this cast throws.
                    AutoAdsActivity dialogHostActivity = (MainActivity) dialogHost.owner;
                    int DEFAULT_TAB = MainActivity.DEFAULT_FLAG;
                    dialogHostActivity.closeActivity();
                }
                return;
        }
    }

}
