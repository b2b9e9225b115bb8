package com.quaridor.calendar.recurrencepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/** A weekday toggle of the recurrence picker; all of them take the width the row suggests. */
public class WeekButton extends ToggleButton {
    private static int suggestedWidth = -1;

    public WeekButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setSuggestedWidth(int width) {
        suggestedWidth = width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (suggestedWidth > 0) {
            setMeasuredDimension(suggestedWidth, getMeasuredHeight());
        }
    }
}
