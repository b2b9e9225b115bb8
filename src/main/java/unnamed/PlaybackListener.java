/*
 * Callbacks for playback progress: status codes, completion, elapsed seconds with a playing flag,
 * size changes, and errors split into general and I/O failures.
 */
package unnamed;

import java.io.IOException;

public interface PlaybackListener {
    void onCode(int code);

    void onFinished();

    void onTimeUpdate(long timeInSeconds, boolean playing);

    void onSizeChanged(int width, int height);

    void onError(String message, Exception exception);

    void onIoError(IOException ioException);
}
