/*
 * A lazily created process-wide singleton that reacts to changes in the app's foreground state.
 * Becoming active starts the ViewTreeScanner. Becoming inactive removes the scanner's pending scan
 * runnable from its handler and then clears that handler.
 */
package unnamed;

import android.os.Handler;

public final class ProgressHelper implements AppForegroundListener {
    public BackProgressCallbackHolder callback;
    public final SignatureCache executor;
    public BackProgressListener listener;
    public float progress;
    public static ProgressHelper instance;

    public ProgressHelper(SignatureCache first, SignatureCache executor) {
        this.progress = 0.0f;
        this.executor = executor;
    }

    public static ProgressHelper getInstance() {
        if (instance == null) {
            SignatureCache primary = new SignatureCache(19);
            SignatureCache secondary = new SignatureCache(20);
            instance = new ProgressHelper(secondary, primary);
        }
        return instance;
    }

    @Override
    public final void onActiveChanged(boolean active) {
        if (active) {
            ViewTreeScanner.INSTANCE.getClass();
            ViewTreeScanner.start();
        } else {
            ViewTreeScanner.INSTANCE.getClass();
            // When the handler is already null there is nothing to cancel, and nothing is changed.
            Handler handler = ViewTreeScanner.handler;
            if (handler != null) {
                handler.removeCallbacks(ViewTreeScanner.scanRunnable);
                ViewTreeScanner.handler = null;
            }
        }
    }
}
