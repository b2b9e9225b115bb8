package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * Kind 6: the main screen's result from the push-link and settings screens. The main screen reads
 * what they change (linking, notification and sync settings) again when it resumes.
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
    }
}
