/*
 * Layout that, on every measure pass, splits the width it is offered into seven equal shares and
 * passes one share to WeekButton before measuring normally.
 */
package com.quaridor.calendar.recurrencepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutWithMaxWidth extends LinearLayout {


    public LinearLayoutWithMaxWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division drops the remainder, so 700 px and 706 px both give 100; this runs
        // before super.onMeasure, so the value is set before children are measured.
        WeekButton.setSuggestedWidth(width / 7);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
