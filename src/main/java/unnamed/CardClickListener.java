package unnamed;

import android.view.View;

import com.quaridor.calendar.AgendaCardView;

/** The agenda card's bar (kind 0: expand) and the empty panel's close (kind 1: hide for today). */
public final class CardClickListener implements View.OnClickListener {
    public final AgendaCardView card;
    public final int kind;

    public CardClickListener(AgendaCardView card, int kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            AgendaCardView.expandAgenda(card);
        } else {
            card.attachBaseContext();
        }
    }
}
