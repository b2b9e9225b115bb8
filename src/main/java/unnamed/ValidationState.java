package unnamed;

/**
 * Result of checking the address and password typed on a sign-in screen; a null error means the
 * field passed.
 */
public final class ValidationState {
    public final String emailError;
    public final String passwordError;
    public final boolean isValid;

    public ValidationState(String emailError, String passwordError, boolean isValid) {
        this.emailError = emailError;
        this.passwordError = passwordError;
        this.isValid = isValid;
    }
}
