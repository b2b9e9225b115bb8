package unnamed;

import jakarta.mail.AuthenticationFailedException;

/** Sorts mail errors. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** True when the server refused the account's credentials. */
    public static boolean isAuthError(Exception e) {
        return e instanceof AuthenticationFailedException;
    }
}
