/*
 * Reports the outcome of sending mail on the compose screen with a short toast and logs
 * "sendMailSuccess" or "sendMailFailed".
 */
package unnamed;

import android.widget.Toast;

import com.obmevik.emailavn.ui.compose.ComposeMailActivity;
import com.emailonline.officemail.amoemail.R;

public final class SendMailCallback extends RequestCallback {
    public final ComposeMailActivity this$0;

    public SendMailCallback(ComposeMailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onSuccess(Object object) {
        // Any result that is not a Boolean throws ClassCastException before the toast is shown.
        Boolean sent = (Boolean) object;
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.this$0, R.string.str_sent_email_success, 0).show();
        this.this$0.logEvent("sendMailSuccess");
    }

    @Override
    public final void onFailure(String err) {
        Toast.makeText(this.this$0, R.string.str_sent_mail_error, 0).show();
        this.this$0.logEvent("sendMailFailed");
    }
}
