package unnamed;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.quaridor.calendar.home.TimelineView;

/** Finds the event under a tap on the timeline and tells its listener. */
public final class TimelineGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TimelineView view;

    public TimelineGestureListener(TimelineView view) {
        this.view = view;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // Later rects are drawn on top, so the topmost event under the finger wins.
        for (int i = view.eventRects.size() - 1; i >= 0; i--) {
            Pair2 pair = (Pair2) view.eventRects.get(i);
            if (((RectF) pair.first).contains(e.getX(), e.getY())) {
                TimelineListener listener = view.getListener();
                if (listener != null) {
                    listener.onEventClick((CalendarEvent) pair.second);
                }
                return true;
            }
        }
        return false;
    }
}
