package unnamed;

import android.content.Context;
import android.view.View;

import com.quaridor.calendar.AgendaCardView;
import kotlin.jvm.functions.Function0;

/**
 * The agenda card's enable panel: (context, card) turns the calendar on through the host's
 * onEnableClick; (card, context) closes the panel, which stays away after the second close.
 */
public final class CalendarClickListener implements View.OnClickListener {
    public final AgendaCardView card;
    public final Context context;
    public final boolean enable;

    public CalendarClickListener(Context context, AgendaCardView card) {
        this.context = context;
        this.card = card;
        this.enable = true;
    }

    public CalendarClickListener(AgendaCardView card, Context context) {
        this.context = context;
        this.card = card;
        this.enable = false;
    }

    @Override
    public final void onClick(View view) {
        if (enable) {
            AppPrefs.logEventDefault(context, "calendar_agenda_card_click", null, "enable", null, 16);
            Function0 action = card.getOnEnableClick();
            if (action != null) {
                action.invoke();
            }
            return;
        }
        int dismissed = card.getPreferences().getInt("enable_dismiss", 0) + 1;
        card.getPreferences().edit().putInt("enable_dismiss", dismissed).apply();
        AppPrefs.logEventDefault(context, "calendar_agenda_card_click", null, "enable_close", null, 16);
        card.setVisibility(View.GONE);
    }
}
