package unnamed;

/**
 * Marks a host that the manual settings screen may report to; no member is called.
 */
public interface ManualSignInListener {
}
