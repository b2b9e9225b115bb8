/*
 * Forwards play, pause and end events from a video controller to remote video callbacks. The
 * callbacks are looked up afresh from the controller's ad settings on every event. Missing
 * settings, or a failed lookup, skip the event, and a RemoteException during forwarding is logged
 * as a warning.
 */
package unnamed;

import android.os.RemoteException;

public final class VideoLifecycleCallbacks extends VideoControllerCallbacks {
    public final AdVideoSource videoController;

    public VideoLifecycleCallbacks(AdVideoSource videoController) {
        this.videoController = videoController;
    }

    @Override
    public final void onVideoPlay() {
        // Settings are fetched on each event, so callbacks that change between events are picked
        // up.
        AdSettings settings = this.videoController.getAdSettings();
        RemoteVideoCallbacks callbacks = null;
        if (settings != null) {
            try {
                callbacks = settings.getVideoCallbacks();
            } catch (RemoteException e) {
                // callbacks stay unavailable
            }
        }
        if (callbacks != null) {
            try {
                callbacks.onVideoPlay();
            } catch (RemoteException e2) {
                // Only the log level is read here; the warning below is written whatever its
                // value.
                int level = Logger2.logLevel;
                Logger2.warn("Unable to call onVideoEnd()", e2);
            }
        }
    }

    @Override
    public final void onVideoPause() {
        // Follows the same lookup-then-forward steps as onVideoPlay.
        AdSettings settings = this.videoController.getAdSettings();
        RemoteVideoCallbacks callbacks = null;
        if (settings != null) {
            try {
                callbacks = settings.getVideoCallbacks();
            } catch (RemoteException e) {
                // callbacks stay unavailable
            }
        }
        if (callbacks != null) {
            try {
                callbacks.onVideoPause();
            } catch (RemoteException e2) {
                int level = Logger2.logLevel;
                Logger2.warn("Unable to call onVideoEnd()", e2);
            }
        }
    }

    @Override
    public final void onVideoEnd2() {
        // Follows the same lookup-then-forward steps, forwarding to onVideoEnd.
        AdSettings settings = this.videoController.getAdSettings();
        RemoteVideoCallbacks callbacks = null;
        if (settings != null) {
            try {
                callbacks = settings.getVideoCallbacks();
            } catch (RemoteException e) {
                // callbacks stay unavailable
            }
        }
        if (callbacks != null) {
            try {
                callbacks.onVideoEnd();
            } catch (RemoteException e2) {
                int level = Logger2.logLevel;
                Logger2.warn("Unable to call onVideoEnd()", e2);
            }
        }
    }
}
