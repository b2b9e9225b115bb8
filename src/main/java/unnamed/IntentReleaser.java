package unnamed;

import android.content.Intent;

/**
 * Firebase Messaging's release of the wake lock held while a delivered intent is handled. This
 * build's messaging stand-in delivers without taking wake locks, so there is nothing to release.
 */
public final class IntentReleaser {
    private IntentReleaser() {
    }

    public static void release(Intent intent) {
    }
}
