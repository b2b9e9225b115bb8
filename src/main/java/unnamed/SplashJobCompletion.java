package unnamed;

import kotlinx.coroutines.CompletableJob;

/**
 * Posted for the splash controller when its check answers false (CallbackAdapter's default). The
 * DispatchRunnable kind it named is a library video preload, so the controller's own body was not
 * kept; it ends the controller's wait as the check's error path (ActionHandler) does.
 */
public final class SplashJobCompletion implements Runnable {
    public final SplashAdController controller;

    public SplashJobCompletion(SplashAdController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        ((CompletableJob) this.controller.job).complete();
    }
}
