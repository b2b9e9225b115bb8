package unnamed;

import com.obmevik.emailavn.ui.main.MainActivity;

/**
 * Kind 2: back on the main screen from the device's auto-start settings: the auto-start prompt has
 * been handled, so it is not offered again.
 */
public final class ActivityTask implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity activity = (MainActivity) target;
        AbstractDecoder.putBooleanPref(activity, "state_automanager_china_device", true);
    }
}
