package unnamed;

import com.obmevik.emailavn.ui.detail.DetailMailContainerActivity;

import java.util.Map;
import androidx.activity.result.ActivityResultCallback;

/**
 * The calendar permission result of the mail detail's "add to calendar" (moved out of
 * CallbackAdapter3): granted opens the event sheet, refused explains why it is needed.
 */
public final class CalendarPermissionCallback implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public CalendarPermissionCallback(DetailMailContainerActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object x) {
        DetailMailContainerActivity activity_ = (DetailMailContainerActivity)this.target;
        Map<String, Boolean> map_ = (Map)x;
        int ignored_ = DetailMailContainerActivity.defaultValue;
        if(MailUtils.hasRequiredPermissions(activity_)) {
            activity_.addEventToCalendar();
        }
        else {
            MailUtils.showPermissionDialog(activity_, new ExceptionHandlerWrap(activity_, 1), null);
        }
    }
}
