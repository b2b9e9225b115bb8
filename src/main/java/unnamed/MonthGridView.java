/*
 * Draws a month as a fixed grid of 6 rows by 7 columns (42 cells) from parallel per-cell arrays
 * the caller fills, and passes touches to a gesture detector. onDraw walks every cell and decides
 * the circle, colours, sub-label and dots from the selected day, today and that cell's data. Day
 * numbers are cell index plus firstDayOffset, and both the selection and the dots map are keyed by
 * them. Height is always six cell heights, and the width is split evenly into seven columns.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.core.support.baselib.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MonthGridView extends View {

    public OnDayClickListener onDayClickListener;

    public int displayedMonth;

    /**
     * Calendar weekday constant (Sunday = 1 ... Saturday = 7) of the first column; onDraw derives
     * each column's weekday from it.
     */
    public int firstDayOfWeek = Calendar.MONDAY;

    public int selectedDay;
    /**
     * Added to a cell index to give the day number compared with selectedDay and today and looked
     * up in dots.
     */
    public int firstDayOffset;
    /** Per-cell value compared with displayedMonth to tell padding cells apart; row-major, index = row*7+col */
    public final int[] cellDays = new int[42];
    public final int[] cellDayNums = new int[42];
    /**
     * Optional sub-label per cell; null draws nothing.
     */
    public final String[] cellLunar = new String[42];
    public final boolean[] cellLunarImportant = new boolean[42];
    /**
     * A non-null entry turns an in-month day number lunarRed; an important one also gets a small
     * red dot.
     */
    public final DayEvent[] cellEvents = new DayEvent[42];
    /**
     * Day number to a list of colour ints; at most the first three are drawn.
     */
    public Map<Integer, ? extends List<Integer>> dots = Collections.emptyMap();

    /**
     * Field initializers run after super(context, null) returns, so getResources() is already
     * usable here.
     */
    public final float density = getResources().getDisplayMetrics().density;
    private final float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
    /**
     * 58dp per row; onMeasure makes the view exactly six rows tall.
     */
    public final float cellHeight = 58 * density;
    public final int accent;
    public final int textPrimary;
    public final int textSecondary;
    public final int textMuted;
    public final int lunarRed;

    public final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint lunarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final GestureDetector gestureDetector;

    {
        // Centre alignment lets onDraw pass each cell's centre x straight to drawText.
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(15 * scaledDensity);

        lunarPaint.setTextAlign(Paint.Align.CENTER);
        lunarPaint.setTextSize(9 * scaledDensity);

        // Only today's ring is outlined; circlePaint stays filled for the selection and the dots.
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(1.5f * density);
    }

    {
        // Instance initializers run before the constructor body but after super, so getContext()
        // is already set.
        gestureDetector = new GestureDetector(getContext(), new DayGestureListener(this));
    }

    public MonthGridView(Context context) {
        super(context, null);
        accent = ThemeColors.resolveColor(context, R.attr.colorPrimary, 0xFF03A9F4);
        textPrimary = context.getColor(com.emailonline.officemail.amoemail.R.color.cal_text_primary);
        textSecondary = context.getColor(com.emailonline.officemail.amoemail.R.color.cal_text_secondary);
        textMuted = context.getColor(com.emailonline.officemail.amoemail.R.color.cal_text_muted);
        lunarRed = context.getColor(com.emailonline.officemail.amoemail.R.color.cal_lunar_red);
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        // Columns are a seventh of the width; 700 px gives 100 px columns with centres at 50, 150,
        // and so on.
        float cellWidth = getWidth() / 7f;
        int today = getToday();

        for (int cell = 0; cell < 42; cell++) {
            int row = cell / 7;
            int col = cell % 7;
            int dayNum = firstDayOffset + cell;

            float cx = col * cellWidth + cellWidth / 2f;
            // The circle centre sits 19dp below the row top: 4dp padding plus the 15dp radius.
            float cy = row * cellHeight + 4 * density + 15 * density;

            boolean isPadding = cellDays[cell] != displayedMonth;
            // Maps a column to a Calendar weekday in 1..7; with MONDAY (2), col 0 gives (1+0)%7+1
            // = 2, col 5 gives 7 (Saturday) and col 6 gives (1+6)%7+1 = 1 (Sunday).
            int dayIsoOfWeek = (firstDayOfWeek - 1 + col) % 7 + 1;
            boolean isWeekend = dayIsoOfWeek == 7 || dayIsoOfWeek == 1;
            boolean isSelected = dayNum == selectedDay;
            boolean isToday = dayNum == today;

            // ── Circle behind day number ──────────────────────────────────────
            if (isSelected) {
                // Selection wins over today: a filled accent circle, otherwise today gets only a
                // ring.
                circlePaint.setColor(accent);
                canvas.drawCircle(cx, cy, 15 * density, circlePaint);
            } else if (isToday) {
                ringPaint.setColor(accent);
                canvas.drawCircle(cx, cy, 15 * density, ringPaint);
            }

            // ── Day number ────────────────────────────────────────────────────
            Typeface dayTf = isSelected || isToday
                    ? Typeface.DEFAULT_BOLD
                    : Typeface.DEFAULT;
            dayPaint.setTypeface(dayTf);

            DayEvent event = cellEvents[cell];
            int dayColor;
            // Precedence: white on the selected circle, accent for today, lunarRed for in-month
            // days with an event, weekend or weekday text for other in-month days, muted for
            // padding cells.
            if (isSelected) {
                dayColor = 0xFFFFFFFF;
            } else if (isToday) {
                dayColor = accent;
            } else if (!isPadding) {
                if (event != null) {
                    dayColor = lunarRed;
                } else {
                    dayColor = isWeekend ? textSecondary : textPrimary;
                }
            } else {
                dayColor = textMuted;
            }
            dayPaint.setColor(dayColor);

            String dayStr = String.valueOf(cellDayNums[cell]);
            // Centres the glyphs vertically on cy; ascent is negative, so subtracting half of
            // descent plus ascent moves the baseline down.
            float dayBaseline = cy - (dayPaint.descent() + dayPaint.ascent()) / 2f;
            canvas.drawText(dayStr, cx, dayBaseline, dayPaint);

            // Red dot for important days
            if (event != null && event.important && !isPadding && !isSelected) {
                circlePaint.setColor(lunarRed);
                // Placed 12dp right of and above the centre, near the circle's upper-right edge.
                canvas.drawCircle(cx + 12 * density, cy - 12 * density, 2.5f * density, circlePaint);
            }

            // ── Sub-label ─────────────────────────────────────────────────────
            float labelY = row * cellHeight + 4 * density + 30 * density + 11 * density;
            // The label baseline is 45dp below the row top: 4dp padding, the 30dp circle, then
            // 11dp.
            String labelStr = cellLunar[cell];
            if (labelStr != null) {
                boolean important = cellLunarImportant[cell];
                int lColor = important ? lunarRed : textMuted;
                lunarPaint.setColor(lColor);
                lunarPaint.setTypeface(important ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                canvas.drawText(labelStr, cx, labelY, lunarPaint);
            }

            // ── Small event dots ─────────────────────────────────────────────
            List<Integer> cellDots = dots.get(dayNum);
            if (cellDots != null && !cellDots.isEmpty() && !isPadding) {
                int maxDots = Math.min(cellDots.size(), 3);
                float dr = 2.5f * density;
                float gap = 3 * density;
                // Centres up to three dots under the label; with two dots totalW = 5 + 5 + 3 =
                // 13dp, so the centres land at cx - 4dp and cx + 4dp.
                float totalW = maxDots * 2 * dr + (maxDots - 1) * gap;
                float startX = cx - totalW / 2f + dr;
                float dotY = labelY + 6 * density;
                for (int j = 0; j < maxDots; j++) {
                    // Each Integer is used directly as an ARGB colour.
                    circlePaint.setColor(cellDots.get(j));
                    canvas.drawCircle(startX, dotY, dr, circlePaint);
                    startX += 2 * dr + gap;
                }
            }
        }
    }

    private int getToday() {
        return CalendarDates.today();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken as given, and the height spec is ignored in favour of 6 * 58dp.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, (int) (cellHeight * 6));
    }

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        // Events the detector consumes are reported as handled; the rest go to the default View
        // handling.
        if (!gestureDetector.onTouchEvent(event)) {
            return super.onTouchEvent(event);
        }
        return true;
    }

    public final OnDayClickListener getOnDayClick() {
        return onDayClickListener;
    }

    public final void setOnDayClick(OnDayClickListener l) {
        onDayClickListener = l;
    }

    public final void setDots(@NonNull Map<Integer, ? extends List<Integer>> dotMap) {
        // Keeps the caller's map itself, not a copy, then redraws.
        dots = dotMap;
        invalidate();
    }

    public final int getSelectedDay() {return selectedDay;}

    public final void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
        // Redraws so the filled circle moves to the new day.
        invalidate();
    }
}
