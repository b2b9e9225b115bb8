package unnamed;

import com.obmevik.emailavn.ui.main.MainActivity;

/** Asks for the calendar permissions from the main screen (moved out of TaskRunnable2, kind 4). */
public final class CalendarPermissionRequest implements Runnable {
    public final Object target;

    public CalendarPermissionRequest(MainActivity target) {
        this.target = target;
    }

    @Override
    public final void run() {
                ((MainActivity) this.target).calendarPermissionLauncher.launch(new String[]{"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"}, null);
                return;
    }
}
