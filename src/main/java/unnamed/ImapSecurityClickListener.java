package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.obmevik.emailavn.ui.signin.fragment.ManualSignInConfigsFragment;

/**
 * A choice in the IMAP security dropdown: its position (0 none, 1 SSL/TLS, 2 STARTTLS) becomes the
 * account's IMAP connection type.
 */
public final class ImapSecurityClickListener implements AdapterView.OnItemClickListener {
    public final ManualSignInConfigsFragment fragment;

    public ImapSecurityClickListener(ManualSignInConfigsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.getViewModel().imapSsl.setValue(position);
    }
}
