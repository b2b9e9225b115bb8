package unnamed;

/** Whether a refresh is running; a posted runnable (CallbackAdapter5.run) clears it when done. */
public final class RefreshState {
    public boolean running;
}
