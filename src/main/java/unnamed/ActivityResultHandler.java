package unnamed;

/**
 * Receives an activity result (androidx ActivityResultCallback under its renamed name).
 */
public interface ActivityResultHandler extends androidx.activity.result.ActivityResultCallback {
}
