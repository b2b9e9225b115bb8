package unnamed;

/** The drawer's menu listener on the main screen; its actions run on owner, the MainActivity. */
public final class MainLeftMenuListener implements LeftMenuListener {
    public final Object owner;

    public MainLeftMenuListener(Object owner) {
        this.owner = owner;
    }
}
