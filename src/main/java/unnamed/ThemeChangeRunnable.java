package unnamed;

import android.content.Intent;

import com.obmevik.emailavn.ui.changetheme.ChangeThemeActivity;
import com.obmevik.emailavn.ui.main.MainActivity;

/** Kind 2: the drawer's theme button opens the theme screen (result under request code 127). */
public final class ThemeChangeRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ThemeChangeRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity activity = (MainActivity) target;
        activity.startActivityForResult(new Intent(activity, ChangeThemeActivity.class), 127);
    }
}
