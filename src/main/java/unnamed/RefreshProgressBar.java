package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * State of the looping four-colour strip that HorizontalRefreshLayout draws: its bounds, colours,
 * start and finish times, and the growing circles each colour is drawn as.
 */
public final class RefreshProgressBar {
    public static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    public final Paint paint = new Paint();
    public final RectF clipRect = new RectF();
    public final Rect bounds = new Rect();
    public final View parent;
    public boolean running;
    public long startTime;
    public long finishTime;
    public int color1 = 0xB3000000;
    public int color2 = 0x80000000;
    public int color3 = 0x4D000000;
    public int color4 = 0x1A000000;

    public RefreshProgressBar(View parent) {
        this.parent = parent;
    }

    /** A circle centred on (cx, cy) whose radius grows from 0 to cx as fraction goes from 0 to 1. */
    public void drawCircle(Canvas canvas, float cx, float cy, int color, float fraction) {
        paint.setColor(color);
        canvas.save();
        canvas.translate(cx, cy);
        float scale = INTERPOLATOR.getInterpolation(fraction);
        canvas.scale(scale, scale);
        canvas.drawCircle(0.0F, 0.0F, cx, paint);
        canvas.restore();
    }
}
