package unnamed;

import com.obmevik.emailavn.ui.detail.DetailMailItemFragment;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result of a detail page's launchers (moved out of MailCallbackAdapter, its type 3): the calendar
 * permission result runs the action the invite card parked on the page.
 */
public final class PickerResultCallback implements ActivityResultCallback {
    public final DetailMailItemFragment target;
    public final int type;

    public PickerResultCallback(DetailMailItemFragment target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onActivityResult(final Object o) {
        if (type == 3) {
            final DetailMailItemFragment detailMailItemFragment = target;
            final Runnable callbackHolder = detailMailItemFragment.callbackHolder;
            // The callback is cleared before it runs, so one stored callback runs at most
            // once.
            detailMailItemFragment.callbackHolder = null;
            if (callbackHolder != null) {
                callbackHolder.run();
            }
        }
    }
}
