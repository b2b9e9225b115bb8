package unnamed;

import android.content.DialogInterface;

/** Takes the calendar picked in the new-event sheet's calendar list. */
public final class SheetItemClickListener implements DialogInterface.OnClickListener {
    public final NewEventSheet sheet;

    public SheetItemClickListener(NewEventSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        sheet.selectCalendar(sheet.pending.get(which));
        dialog.dismiss();
    }
}
