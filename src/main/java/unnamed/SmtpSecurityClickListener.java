package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.obmevik.emailavn.ui.signin.fragment.ManualSignInConfigsFragment;

/**
 * A choice in the SMTP security dropdown: its position (0 none, 1 SSL/TLS, 2 STARTTLS) becomes the
 * account's SMTP connection type.
 */
public final class SmtpSecurityClickListener implements AdapterView.OnItemClickListener {
    public final ManualSignInConfigsFragment fragment;

    public SmtpSecurityClickListener(ManualSignInConfigsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.getViewModel().smtpSsl.setValue(position);
    }
}
