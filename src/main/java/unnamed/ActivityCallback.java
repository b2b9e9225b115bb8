package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Kind 6: the main screen's result from the push-link and settings screens. The main screen reads
 * what they change (linking, notification and sync settings) again when it resumes; a language
 * chosen in settings rebuilds it in that language.
 */
public final class ActivityCallback implements ActivityResultCallback {
    public final Object target;
    public final int kind;

    public ActivityCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        Intent data = activityResult.getData();
        if (activityResult.getResultCode() == Activity.RESULT_OK && data != null
                && "ACTION_CHANGE_LANGUAGE".equals(data.getAction())) {
            ((Activity) target).recreate();
        }
    }
}
