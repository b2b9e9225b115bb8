/*
 * Decides, once per gesture, whether a RecyclerView's parent may take over touch events, so
 * horizontal swipes stay in the list while vertical ones can reach the parent. On a down event it
 * records the start point and blocks the parent if horizontal scrolling is possible. The first
 * move past touchSlop settles the gesture through the dragging flag. The listener never consumes
 * events itself.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTouchInterceptor implements RecyclerView.OnItemTouchListener {
    public float lastX;
    public float lastY;
    public boolean dragging;
    public final int touchSlop;

    public RecyclerTouchInterceptor(int i) {
        this.touchSlop = i;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        int action = motionEvent.getActionMasked();
        // 0 is MotionEvent.ACTION_DOWN and 2 is ACTION_MOVE.
        if (action == 0) {
            this.lastX = motionEvent.getX();
            this.lastY = motionEvent.getY();
            this.dragging = false;
            // Keep the parent from intercepting while this view can scroll horizontally at all.
            boolean z = recyclerView.canScrollHorizontally(1) || recyclerView.canScrollHorizontally(-1);
            recyclerView.getParent().requestDisallowInterceptTouchEvent(z);
        } else if (action == 2 && !this.dragging) {
            float x = motionEvent.getX() - this.lastX;
            float y = motionEvent.getY() - this.lastY;
            float abs2 = Math.abs(x);
            int i = this.touchSlop;
            // Example with touchSlop 8: dx of -12 and dy of 5 exceed the slop, and the move is
            // mostly horizontal and leftward. The parent therefore stays blocked only if the list
            // can still scroll towards its end.
            if (abs2 > ((float) i) || Math.abs(y) > ((float) i)) {
                this.dragging = true;
                boolean z2 = Math.abs(x) > Math.abs(y);
                // A leftward drag scrolls the content towards its end.
                int direction = x < 0.0f ? 1 : -1;
                boolean canScroll = recyclerView.canScrollHorizontally(direction);
                recyclerView.getParent().requestDisallowInterceptTouchEvent(z2 && canScroll);
                return false;
            }
        }
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
