/*
 * Routes MediaPlayer error callbacks into the expression engine. onError packs itself, the
 * wrapper, the player and the what and extra codes into an argument list through ArgumentBuilder.
 * It then evaluates that list through the TaskExecutor2 in the stored context's scope, with the
 * stored EventBridge, and returns the result converted to boolean.
 */
package unnamed;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

public final class MediaPlayerErrorListener implements PlayerErrorCallback {

    public final ArgumentBuilder engine;
    public final TaskExecutor2 requestFactory;
    public final EvalContext adRequest;
    public final EventBridge rewardSupplier;
    public final List playerArgs;

    public MediaPlayerErrorListener(ArgumentBuilder engine, TaskExecutor2 requestFactory, EvalContext adRequest, EventBridge rewardSupplier, List playerArgs) {
        this.engine = engine;
        this.requestFactory = requestFactory;
        this.adRequest = adRequest;
        this.rewardSupplier = rewardSupplier;
        this.playerArgs = playerArgs;
    }

    @Override
    public final boolean onError(PlayerWrapper wrapper, MediaPlayer player, int what, int extra) {
        Object[] os = new Object[]{this, wrapper, player, what, extra};
        ArrayList list = ArgumentBuilder.buildArgs(this.engine, this.playerArgs, os);
        TaskExecutor2 requestFactory = this.requestFactory;
        // getClass() throws a NullPointerException here if requestFactory is null, before
        // evaluation starts.
        requestFactory.getClass();
        EvalContext adRequest = this.adRequest;
        return requestFactory.evaluate(adRequest, adRequest.scope, this.rewardSupplier, list).toBoolean();
    }
}
