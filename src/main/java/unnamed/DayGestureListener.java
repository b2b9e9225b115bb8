package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Turns a tap on the month grid into its day: 7 columns, rows of cellHeight. */
public final class DayGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MonthGridView grid;

    public DayGestureListener(MonthGridView grid) {
        this.grid = grid;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        int col = (int) (e.getX() / (grid.getWidth() / 7f));
        int row = (int) (e.getY() / grid.cellHeight);
        if (col < 0 || col > 6 || row < 0 || row > 5) {
            return false;
        }
        int day = grid.firstDayOffset + row * 7 + col;
        grid.setSelectedDay(day);
        OnDayClickListener listener = grid.getOnDayClick();
        if (listener != null) {
            listener.onDayClick(day);
        }
        return true;
    }
}
