/*
 * Logs audio sink errors and posts them to the renderer's event dispatcher; get delegates to the
 * same field, cast instead to DelegateSource.
 */
package unnamed;

import android.os.Handler;

public final class AudioSinkListener implements SourceProvider {
    public Object renderer;

    public void onAudioSinkError(Exception exc) {
        Log2.logError("MediaCodecAudioRenderer", "Audio sink error", exc);
        AudioEventDispatcher dispatcher = ((AudioRenderer) this.renderer).eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        // With no handler the error is only logged, not posted.
        if (handler != null) {
            handler.post(new SinkErrorTask(dispatcher, exc));
        }
    }

    @Override
    public Object get() {
        DelegateSource source = ((DelegateSource) this.renderer);
        if (source == null) {
            throw new IllegalStateException();
        }
        return source.get();
    }
}
