package unnamed;

/**
 * Holds the screen that opened a dialog (the change-language dialog's settings screen). This is
 * MultiCallbackAdapter's holding role moved out: that merged class's other roles wait on Firebase,
 * ad and Facebook internals.
 */
public final class ActivityHolder {
    public final Object host;

    public ActivityHolder(Object object) {
        this.host = object;
    }
}
