package unnamed;

import com.obmevik.emailavn.ui.main.MainActivity;
import kotlin.jvm.functions.Function0;

/**
 * Kind 5: the agenda card's enable button on the main screen asks for the calendar permissions;
 * the result (MailCallbackAdapter kind 6) then only refreshes the card.
 */
public final class EnableClickListener implements Function0 {
    public final Object target;
    public final int kind;

    public EnableClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        MainActivity activity = (MainActivity) target;
        activity.startRequested = true;
        activity.calendarPermissionLauncher.launch(new String[]{"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"}, null);
        return kotlin.Unit.INSTANCE;
    }
}
