package unnamed;

import com.quaridor.calendar.home.CalendarHomeActivity;
import com.quaridor.calendar.home.CalendarSearchActivity;

/** The calendar permission prompt's "allow": asks for the permission again (kind 0 the home, 1 the search). */
public final class DialogConfirmAction implements Runnable {
    public final Object activity;
    public final int kind;

    public DialogConfirmAction(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        String[] permissions = {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};
        if (kind == 0) {
            ((CalendarHomeActivity) activity).permissionLauncher.launch(permissions);
        } else {
            ((CalendarSearchActivity) activity).permissionLauncher.launch(permissions);
        }
    }
}
