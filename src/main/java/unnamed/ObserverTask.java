package unnamed;

import com.obmevik.emailavn.ui.customview.CustomRecyclerViewObserver;

/** Work an observer posts to run later on the view's thread; kind picks what it does. */
public final class ObserverTask implements Runnable {
    public final Object target;
    public final int kind;

    public ObserverTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 2: a CustomRecyclerView's adapter changed, so it leaves loading and shows the list
        // or its empty view.
        ((CustomRecyclerViewObserver) target).recyclerView.finishLoading();
    }
}
