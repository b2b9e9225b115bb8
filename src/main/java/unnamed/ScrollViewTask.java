package unnamed;

import android.app.Activity;

import com.obmevik.emailavn.ui.detail.ObserverRemovalTask;

/** Posted on a detail page's scroll view once an action has taken its mail away: closes the screen. */
public final class ScrollViewTask implements Runnable {
    public final ObserverRemovalTask task;
    public final int kind;

    public ScrollViewTask(ObserverRemovalTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = task.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
