/*
 * Decides, on each touch and each overscroll, whether the parent may intercept touch events.
 * onTouchEvent counts the fingers down in touchCount. It blocks interception during two-finger
 * gestures and whenever the content is larger than the view. onOverScrolled reads the same count
 * and hands the gesture back to the parent once scrolling is clamped at an edge.
 */
package com.obmevik.emailavn.ui.detail.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class TouchyWebView extends WebView {
    // How many fingers on screen?
    private int touchCount = 0;

    public TouchyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY,
            boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // All three branches share one rule: two fingers keep the gesture here, as does content
        // scrolled off both its left and top edges with room left in both directions. Otherwise, a
        // clamped scroll lets the parent intercept. For example, a range of 2000 with a height of
        // 800 and scrollY of 1200 gives 2000 > 2000, which is false.
        if (touchCount == 2) {
            requestDisallowInterceptTouchEvent(true);
        } else if (computeVerticalScrollRange() > getMeasuredHeight() + scrollY
                && computeHorizontalScrollRange() > getMeasuredWidth() + scrollX
                && scrollX != 0
                && scrollY != 0) {
            requestDisallowInterceptTouchEvent(true);
        } else if (clampedX || clampedY) {
            requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // Masking strips the pointer index, so extra fingers match the POINTER cases. Cancel
        // resets the count to zero because no matching up events will follow.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchCount++;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchCount++;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                touchCount--;
                break;
            case MotionEvent.ACTION_UP:
                touchCount--;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchCount = 0;
                break;
        }
        if (touchCount == 2) {
            requestDisallowInterceptTouchEvent(true);
        } else {
            // With one finger, interception is blocked only if the content overflows in either
            // direction. For example, a vertical range of 1500 over a height of 800 blocks it.
            requestDisallowInterceptTouchEvent(
                    computeVerticalScrollRange() > getMeasuredHeight()
                            || computeHorizontalScrollRange() > getMeasuredWidth());
        }

        return super.onTouchEvent(ev);
    }
}
