package unnamed;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.quaridor.calendar.home.CalendarSearchActivity;

/** Opens the keyboard on the calendar search field once it has focus. */
public final class FocusRunnable implements Runnable {
    public final CalendarSearchActivity activity;
    public final int kind;

    public FocusRunnable(CalendarSearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        new WindowInsetsControllerCompat(activity.getWindow(), activity.binding.queryInput).show(WindowInsetsCompat.Type.ime());
    }
}
