package com.obmevik.emailavn.ui.customview.swipereveallayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose top (main) view slides to the left to reveal the view behind it (the first child,
 * kept at the right edge). It is either closed, open or on its way between the two.
 */
public class SwipeRevealLayout extends FrameLayout {
    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    public interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }

    public final ViewDragHelper dragHelper;
    /** How many layout passes have run; until two have, a bound state is applied by a new layout. */
    public int layoutCount;
    /** Set when a drag is stopped from outside, so the settling that follows reports no state. */
    public boolean aborted;
    public int state = STATE_CLOSE;
    public boolean lockDrag;
    public boolean openOnLayout;
    public View mainView;
    public View secondaryView;
    public SwipeListener swipeListener;
    public DragStateChangeListener dragStateChangeListener;
    private final Rect mainClosed = new Rect();
    private final Rect mainOpen = new Rect();

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0F, new DragCallback());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            mainView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutCount++;
        if (mainView == null) {
            return;
        }
        int width = right - left;
        int secondaryWidth = 0;
        if (secondaryView != null) {
            secondaryWidth = secondaryView.getMeasuredWidth();
            secondaryView.layout(width - secondaryWidth, secondaryView.getTop(), width, secondaryView.getBottom());
        }
        mainClosed.set(mainView.getLeft(), mainView.getTop(), mainView.getRight(), mainView.getBottom());
        mainOpen.set(mainClosed.left - secondaryWidth, mainClosed.top, mainClosed.right - secondaryWidth, mainClosed.bottom);
        Rect target = openOnLayout ? mainOpen : mainClosed;
        mainView.layout(target.left, target.top, target.right, target.bottom);
    }

    public void open(boolean animation) {
        openOnLayout = true;
        aborted = false;
        if (mainView == null) {
            return;
        }
        if (animation) {
            setState(STATE_OPENING);
            dragHelper.smoothSlideViewTo(mainView, mainOpen.left, mainOpen.top);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            aborted = true;
            dragHelper.abort();
            mainView.layout(mainOpen.left, mainOpen.top, mainOpen.right, mainOpen.bottom);
            setState(STATE_OPEN);
        }
    }

    public void close(boolean animation) {
        openOnLayout = false;
        aborted = false;
        if (mainView == null) {
            return;
        }
        if (animation) {
            setState(STATE_CLOSING);
            dragHelper.smoothSlideViewTo(mainView, mainClosed.left, mainClosed.top);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            aborted = true;
            dragHelper.abort();
            mainView.layout(mainClosed.left, mainClosed.top, mainClosed.right, mainClosed.bottom);
            setState(STATE_CLOSE);
        }
    }

    public boolean isOpened() {
        return state == STATE_OPEN;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void setDragStateChangeListener(DragStateChangeListener listener) {
        dragStateChangeListener = listener;
    }

    private void setState(int newState) {
        int oldState = state;
        state = newState;
        if (dragStateChangeListener != null) {
            dragStateChangeListener.onDragStateChanged(newState);
        }
        if (swipeListener != null && oldState != newState) {
            if (newState == STATE_OPEN) {
                swipeListener.onOpened(this);
            } else if (newState == STATE_CLOSE) {
                swipeListener.onClosed(this);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            aborted = false;
            return !lockDrag && child == mainView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return mainClosed.left - mainOpen.left;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(mainOpen.left, Math.min(left, mainClosed.left));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int range = mainClosed.left - mainOpen.left;
            if (swipeListener != null && range > 0) {
                swipeListener.onSlide(SwipeRevealLayout.this, (float) (mainClosed.left - left) / range);
            }
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int middle = (mainClosed.left + mainOpen.left) / 2;
            boolean toOpen = xvel < 0 || (xvel == 0 && releasedChild.getLeft() < middle);
            Rect target = toOpen ? mainOpen : mainClosed;
            openOnLayout = toOpen;
            dragHelper.settleCapturedViewAt(target.left, target.top);
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setState(STATE_DRAGGING);
            } else if (dragState == ViewDragHelper.STATE_IDLE && !aborted && mainView != null) {
                setState(mainView.getLeft() == mainClosed.left ? STATE_CLOSE : STATE_OPEN);
            }
        }
    }
}
