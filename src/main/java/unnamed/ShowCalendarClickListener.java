package unnamed;

import android.view.View;

import com.quaridor.calendar.AgendaCardView;

/** The agenda card's "open calendar" link. */
public final class ShowCalendarClickListener implements View.OnClickListener {
    public final AgendaCardView card;
    public final int kind;

    public ShowCalendarClickListener(AgendaCardView card, int kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        card.onExportToDevice("open", false);
    }
}
