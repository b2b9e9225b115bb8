package unnamed;

/**
 * Result of checking the manual IMAP/SMTP settings form, one message per field (null when the
 * field passed); success is true when all are null.
 */
public final class SignInFormState {
    public final String emailError;
    public final String imapHostError;
    public final String imapPortError;
    public final String imapSslError;
    public final String imapUsernameError;
    public final String imapPasswordError;
    public final String smtpHostError;
    public final String smtpPortError;
    public final String smtpSslError;
    public final String smtpUsernameError;
    public final String smtpPasswordError;
    public final boolean success;

    public SignInFormState(String emailError, String imapHostError, String imapPortError, String imapSslError, String imapUsernameError,
                           String imapPasswordError, String smtpHostError, String smtpPortError, String smtpSslError,
                           String smtpUsernameError, String smtpPasswordError, boolean success) {
        this.emailError = emailError;
        this.imapHostError = imapHostError;
        this.imapPortError = imapPortError;
        this.imapSslError = imapSslError;
        this.imapUsernameError = imapUsernameError;
        this.imapPasswordError = imapPasswordError;
        this.smtpHostError = smtpHostError;
        this.smtpPortError = smtpPortError;
        this.smtpSslError = smtpSslError;
        this.smtpUsernameError = smtpUsernameError;
        this.smtpPasswordError = smtpPasswordError;
        this.success = success;
    }
}
