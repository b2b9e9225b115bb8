/*
 * Creates threads in two styles chosen by kind: 0 gives a PriorityThread, and any other value
 * gives a plain thread named ExoPlayer:AudioTrackReleaseThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PlayerThreadFactory implements ThreadFactory {
    public final int kind;

    public PlayerThreadFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new PriorityThread(runnable);
            default:
                String name = ThreadNames.DEFAULT_NAME;
                return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
        }
    }
}
