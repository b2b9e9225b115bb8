package unnamed;

import com.obmevik.emailavn.ui.signin.state.Status;

/**
 * A step of a sign-in attempt for an account type, posted on LoginViewModel.loginStatus and shown
 * by SignInActivity (un/ActionHandler2). message is the error text of a FAILED step.
 */
public final class LoginEvent {
    public final int providerType;
    public final Status status;
    public final String message;

    /**
     * The last argument is the default-arguments mask the callers pass; it changes nothing here.
     */
    public LoginEvent(int providerType, Status status, String message, int defaults) {
        this.providerType = providerType;
        this.status = status;
        this.message = message;
    }
}
