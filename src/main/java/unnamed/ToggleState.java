/*
 * Mutable holder for two flags, enabled and visible, both starting false.
 */
package unnamed;

public final class ToggleState {
    public boolean enabled = false;
    public boolean visible = false;
}
