package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/** The agenda card's quick add: the new-event sheet for today over the screen holding the card. */
public final class QuickAddClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public QuickAddClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AppPrefs.logEventDefault(context, "calendar_agenda_card_click", null, "quick_add", null, 16);
        Bundle args = new Bundle();
        args.putInt("day", CalendarDates.today());
        args.putString("source", "agenda_card");
        NewEventSheet sheet = new NewEventSheet();
        sheet.setArguments(args);
        sheet.show(((FragmentActivity) context).getSupportFragmentManager(), "new_event");
    }
}
