package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.obmevik.emailavn.ui.main.MainActivity;

/**
 * Closes the main screen's push invite banner for an account: the dismissal is counted (after two
 * the banner stops coming back) and the agenda card may show in its place.
 */
public final class PushInviteCloseListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String accountEmail;
    public final View banner;

    public PushInviteCloseListener(MainActivity activity, String accountEmail, View banner) {
        this.activity = activity;
        this.accountEmail = accountEmail;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        MainActivity.logPushInviteAction("close");
        SharedPreferences prefs = ProcessHelper.getPrefs(activity);
        String key = ProcessHelper.prefixedKey("invite_dismissed_", accountEmail);
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
        banner.setVisibility(View.GONE);
        activity.refreshAgendaCard();
    }
}
