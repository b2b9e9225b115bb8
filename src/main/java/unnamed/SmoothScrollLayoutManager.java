/*
 * Linear layout manager for a paged view. It lays out one page's size of extra space on each side,
 * and it smooth-scrolls to a position with a PixelSpeedScroller instead of the default scroller.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollLayoutManager extends LinearLayoutManager {
    public final int orientation;
    public final PagedView owner;

    public SmoothScrollLayoutManager(PagedView owner, int layoutOrientation, int orientation) {
        super(layoutOrientation, false);
        this.owner = owner;
        this.orientation = orientation;
    }

    @Override
    public final void calculateExtraLayoutSpace(RecyclerViewState state, int[] extraLayoutSpace) {
        int extent = 0;
        PagedView view = this.owner;
        // An orientation of 0 uses the page's width, and any other value uses its height. Both
        // slots get the same extent, so a 1080-pixel-wide page adds 1080 before and 1080 after.
        if(this.orientation == 0) {
            extraLayoutSpace[0] = view.pageView.getWidth();
            extent = view.pageView.getWidth();
        }
        else {
            extraLayoutSpace[0] = view.pageView.getHeight();
            extent = view.pageView.getHeight();
        }

        extraLayoutSpace[1] = extent;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerViewState state, int position) {
        androidx.recyclerview.widget.s scroller = new PixelSpeedScroller(recyclerView.getContext());
        // The scroller targets the given adapter position and is passed to startSmoothScroll,
        // which stops any smooth scroll already running.
        scroller.setTargetPosition(position);
        this.startSmoothScroll(scroller);
    }
}
