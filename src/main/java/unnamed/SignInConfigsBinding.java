package unnamed;

import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of fragment_manual_sign_in_config: the manual IMAP and SMTP settings form.
 */
public final class SignInConfigsBinding {
    public final RelativeLayout root;
    public final MaterialButton btnSignIn;
    public final TextInputEditText etImapName;
    public final TextInputEditText etImapPass;
    public final TextInputEditText etImapPort;
    public final TextInputEditText etImapService;
    public final TextInputEditText etSmtpName;
    public final TextInputEditText etSmtpPass;
    public final TextInputEditText etSmtpPort;
    public final TextInputEditText etSmtpService;
    public final TextInputEditText etYourDisplayName;
    public final TextInputEditText etYourEmail;
    public final TextInputLayout imapSsl;
    public final TextInputLayout inputEmail;
    public final TextInputLayout inputImapName;
    public final TextInputLayout inputImapPassword;
    public final TextInputLayout inputImapPort;
    public final TextInputLayout inputImapServer;
    public final TextInputLayout inputSmtpName;
    public final TextInputLayout inputSmtpPassword;
    public final TextInputLayout inputSmtpPort;
    public final TextInputLayout inputSmtpServer;
    public final TextInputLayout smtpSsl;

    public SignInConfigsBinding(RelativeLayout root, MaterialButton btnSignIn, TextInputEditText etImapName, TextInputEditText etImapPass,
                                TextInputEditText etImapPort, TextInputEditText etImapService, TextInputEditText etSmtpName,
                                TextInputEditText etSmtpPass, TextInputEditText etSmtpPort, TextInputEditText etSmtpService,
                                TextInputEditText etYourDisplayName, TextInputEditText etYourEmail, TextInputLayout imapSsl,
                                TextInputLayout inputEmail, TextInputLayout inputImapName, TextInputLayout inputImapPassword,
                                TextInputLayout inputImapPort, TextInputLayout inputImapServer, TextInputLayout inputSmtpName,
                                TextInputLayout inputSmtpPassword, TextInputLayout inputSmtpPort, TextInputLayout inputSmtpServer,
                                TextInputLayout smtpSsl) {
        this.root = root;
        this.btnSignIn = btnSignIn;
        this.etImapName = etImapName;
        this.etImapPass = etImapPass;
        this.etImapPort = etImapPort;
        this.etImapService = etImapService;
        this.etSmtpName = etSmtpName;
        this.etSmtpPass = etSmtpPass;
        this.etSmtpPort = etSmtpPort;
        this.etSmtpService = etSmtpService;
        this.etYourDisplayName = etYourDisplayName;
        this.etYourEmail = etYourEmail;
        this.imapSsl = imapSsl;
        this.inputEmail = inputEmail;
        this.inputImapName = inputImapName;
        this.inputImapPassword = inputImapPassword;
        this.inputImapPort = inputImapPort;
        this.inputImapServer = inputImapServer;
        this.inputSmtpName = inputSmtpName;
        this.inputSmtpPassword = inputSmtpPassword;
        this.inputSmtpPort = inputSmtpPort;
        this.inputSmtpServer = inputSmtpServer;
        this.smtpSsl = smtpSsl;
    }
}
