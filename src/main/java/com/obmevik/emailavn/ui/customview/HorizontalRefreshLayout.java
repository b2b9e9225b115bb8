/*
 * Draws a thin, looping progress strip at the top of the view from state held in a
 * RefreshProgressBar. setRefreshing flips the bar's running flag and records a start or finish
 * time. onLayout sizes the bar's bounds to the full width and indicatorHeight. draw paints a
 * background colour and growing circles from elapsed time, then requests another frame. Drawing
 * goes on through a 2000 ms colour cycle while running, and for a further 1000 ms finish phase
 * after stopping.
 */
package com.obmevik.emailavn.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

import unnamed.RefreshProgressBar;
import unnamed.ViewRegistry;

public class HorizontalRefreshLayout extends View {
    /**
     * Only android:enabled is read, which is why index 0 is used below.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.enabled};

    public boolean refreshing = false;
    public final RefreshProgressBar progressDrawable;
    public final int indicatorHeight;

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clearing the will-not-draw flag keeps draw from being skipped, since the strip is
        // painted by code rather than by a background.
        setWillNotDraw(false);
        progressDrawable = new RefreshProgressBar(this);
        // The strip is 4 dp tall, converted to pixels; for example, a density of 2.0 gives 8 px.
        indicatorHeight = (int) (4 * getResources().getDisplayMetrics().density);

        final TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // When the attribute is absent the view stays enabled.
        setEnabled(a.getBoolean(0, true));
        a.recycle();
    }

    @Override
    public final void draw(final Canvas canvas) {
        super.draw(canvas);
        RefreshProgressBar bar = this.progressDrawable;
        RectF clipRect = bar.clipRect;
        Rect bounds = bar.bounds;
        int width = bounds.width();
        int height = bounds.height();
        int centerX = width / 2;
        int centerY = height / 2;
        int saveCount = canvas.save();
        // Clipping to the bar bounds keeps colours and circles inside the strip rather than over
        // the whole view.
        canvas.clipRect(bounds);
        // Drawing goes on while running, or after a stop while finishTime is still set during the
        // finish phase.
        if (bar.running || bar.finishTime > 0L) {
            long now = AnimationUtils.currentAnimationTimeMillis();
            long elapsed = now - bar.startTime;
            long cycleTime = elapsed % 2000L;
            long iterations = elapsed / 2000L;
            // Progress runs from 0 to 100 within each 2000 ms cycle; for example, elapsed 2500
            // gives cycleTime 500, iterations 1 and progress 25.0.
            float progress = cycleTime / 20.0F;
            if (!bar.running) {
                // Finish animation: the bar is cleared from the centre outwards
                long finishElapsed = now - bar.finishTime;
                // Once the finish phase passes 1000 ms, finishTime is reset so later draws skip
                // everything, and the canvas is restored before returning to keep save and restore
                // balanced.
                if (finishElapsed >= 1000L) {
                    bar.finishTime = 0L;
                    canvas.restoreToCount(saveCount);
                    return;
                }
                // This gives a fraction from 0 to 1; for example, finishElapsed 400 gives 0.4.
                float finishFraction = finishElapsed % 1000L / 10.0F / 100.0F;
                float halfWidth = centerX;
                float clearWidth = RefreshProgressBar.INTERPOLATOR.getInterpolation(finishFraction) * halfWidth;
                // The rectangle is centred and grows to the full width as clearWidth reaches
                // halfWidth.
                clipRect.set(halfWidth - clearWidth, 0.0F, halfWidth + clearWidth, height);
                // Later drawing goes into a layer bounded by clipRect and composited at alpha 0.
                canvas.saveLayerAlpha(clipRect, 0, 0);
            }
            // Background colour depends on the current quarter of the cycle
            if (iterations == 0L) {
                // The first cycle always shows color1. Later cycles pick the background by
                // quarter: color4, color1, color2, then color3.
                canvas.drawColor(bar.color1);
            } else if (progress >= 0.0F && progress < 25.0F) {
                canvas.drawColor(bar.color4);
            } else if (progress >= 25.0F && progress < 50.0F) {
                canvas.drawColor(bar.color1);
            } else if (progress >= 50.0F && progress < 75.0F) {
                canvas.drawColor(bar.color2);
            } else {
                canvas.drawColor(bar.color3);
            }
            if (progress >= 0.0F && progress <= 25.0F) {
                // Each circle's fraction runs across a 50-point window. color1 gets 0.5 at
                // progress 0 and 1.0 at 25, continuing the color1 circle that ended the previous
                // cycle at 0.5 (progress 100 on the last line).
                bar.drawCircle(canvas, centerX, centerY, bar.color1, (progress + 25.0F) * 2.0F / 100.0F);
            }
            if (progress >= 0.0F && progress <= 50.0F) {
                // For example, progress 30 gives a fraction of 0.6.
                bar.drawCircle(canvas, centerX, centerY, bar.color2, progress * 2.0F / 100.0F);
            }
            if (progress >= 25.0F && progress <= 75.0F) {
                bar.drawCircle(canvas, centerX, centerY, bar.color3, (progress - 25.0F) * 2.0F / 100.0F);
            }
            if (progress >= 50.0F && progress <= 100.0F) {
                bar.drawCircle(canvas, centerX, centerY, bar.color4, (progress - 50.0F) * 2.0F / 100.0F);
            }
            if (progress >= 75.0F && progress <= 100.0F) {
                bar.drawCircle(canvas, centerX, centerY, bar.color1, (progress - 75.0F) * 2.0F / 100.0F);
            }
            View parent = bar.parent;
            WeakHashMap views = ViewRegistry.views;
            // Requesting the next animation frame keeps the animation moving; without it the strip
            // would freeze after one draw.
            parent.postInvalidateOnAnimation();
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        final int width = getWidth();
        final int height = getMeasuredHeight();

        final Rect bounds = progressDrawable.bounds;
        // The bar spans the full width from the top edge, and draw takes its centre from these
        // bounds.
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = width;
        bounds.bottom = indicatorHeight;
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRefreshing(boolean refreshing) {
        // Only real transitions act, so repeated calls with the same value do nothing.
        if (this.refreshing != refreshing) {
            this.refreshing = refreshing;
            RefreshProgressBar bar = this.progressDrawable;
            if (this.refreshing) {
                if (!bar.running) {
                    // startTime is the origin for elapsed time, so a new run begins at progress 0
                    // with the color1 background.
                    bar.startTime = AnimationUtils.currentAnimationTimeMillis();
                    bar.running = true;
                    // A single invalidate is enough here, because once drawing starts, draw keeps
                    // requesting frames itself.
                    bar.parent.postInvalidate();
                }
                Log.e("Progress", "Start" + this.refreshing);
            } else {
                if (bar.running) {
                    // Setting finishTime keeps draw running through the 1000 ms finish phase after
                    // running becomes false.
                    bar.finishTime = AnimationUtils.currentAnimationTimeMillis();
                    bar.running = false;
                    bar.parent.postInvalidate();
                }
                Log.e("Progress", "Stop" + this.refreshing);
            }
        }
    }
}
