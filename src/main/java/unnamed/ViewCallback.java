package unnamed;

import com.obmevik.emailavn.ui.compose.customview.ItemTokenView;

/** Told when an avatar is on its view; kind 1: a recipient chip passes it to its listener. */
public final class ViewCallback implements Runnable {
    public final Object target;
    public final int kind;

    public ViewCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        Runnable listener = ((ItemTokenView) target).logoLoadedListener;
        if (listener != null) {
            listener.run();
        }
    }
}
