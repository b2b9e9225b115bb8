package unnamed;

import jakarta.mail.AuthenticationFailedException;

/** Tells a failed sign-in to the mail server from other sync failures. */
public final class ErrorChecker {
    private ErrorChecker() {
    }

    /**
     * True when the server refused the account's credentials: the error, or one of its causes, is
     * JavaMail's AuthenticationFailedException, also when the engine has passed it on as text.
     */
    public static boolean isAuthError(Throwable error) {
        for (Throwable t = error; t != null; t = t.getCause()) {
            if (t instanceof AuthenticationFailedException) {
                return true;
            }
            String message = t.getMessage();
            if (message != null && message.contains(AuthenticationFailedException.class.getSimpleName())) {
                return true;
            }
        }
        return false;
    }
}
