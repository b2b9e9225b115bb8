package unnamed;

/** Hands a failed download's message to its callback on the main thread. */
public final class FailureRunnable implements Runnable {
    public final int kind;
    public final DownloadCallback callback;
    public final String message;

    public FailureRunnable(int kind, DownloadCallback callback, String message) {
        this.kind = kind;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        callback.onFailure(message);
    }
}
