/*
 * Hands every touch event to its GestureDetector and returns false, so this listener never
 * consumes the event and the view's own touch handling still runs.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.quaridor.calendar.home.CalendarHomeActivity;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public GestureTouchListener(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = CalendarHomeActivity.stable;
        this . detector . onTouchEvent(motionEvent);
        return false;
    }

}
