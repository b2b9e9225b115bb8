package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The "generate an app password" link of a sign-in screen: opens the provider's app-password
 * page (kind 2: Yahoo, any other kind: Apple ID for iCloud).
 */
public final class TextClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public TextClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String url = kind == 2 ? "https://login.yahoo.com/account/security/app-passwords"
                : "https://appleid.apple.com/account/manage";
        AppUtils.openUrl(fragment.requireActivity(), url);
    }
}
