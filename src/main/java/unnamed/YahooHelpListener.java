package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.signin.fragment.LoginYahooFragment;

/**
 * The Yahoo screen's "how to" link (once merged into ClickDispatcher5 as its kind 6): opens
 * Yahoo's help on app passwords.
 */
public final class YahooHelpListener implements View.OnClickListener {
    public final LoginYahooFragment fragment;

    public YahooHelpListener(LoginYahooFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LoginYahooFragment loginYahooFragment = this.fragment;
        AppUtils.openUrl(loginYahooFragment.requireActivity(), "https://help.yahoo.com/kb/SLN15241.html?");
        return;
    }
}
