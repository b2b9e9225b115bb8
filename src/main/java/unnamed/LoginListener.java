package unnamed;

/**
 * Marks the activity that hosts the sign-in screens (SignInActivity).
 */
public interface LoginListener {
}
