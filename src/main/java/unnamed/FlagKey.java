/*
 * Immutable key pairing an int code with a boolean; equality and hashing use both fields, so it
 * works as a map or set key.
 */
package unnamed;

public final class FlagKey {
    public final int code;
    public final boolean enabled;

    public FlagKey(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object that) {
        if (this != that) {
            if (that == null || FlagKey.class != that.getClass()) return false;
            FlagKey flagKey = (FlagKey) that;
            return this.code == flagKey.code && this.enabled == flagKey.enabled;

        }
        return true;
    }


    @Override
    public final int hashCode() {
        // For example, code 3 with enabled true gives 94, and with false gives 93.
        return 31 * code + (enabled ? 1 : 0);
    }
}
