/*
 * Gives each RecyclerView item equal space on its left, right and bottom, and adds top space only
 * to adapter position 0, so stacked items are separated by one gap rather than two.
 */
package com.core.adslib.sdk.crossads;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // Add top margin only for the first item
        if (parent.getChildAdapterPosition(view) == 0) {
            // getChildAdapterPosition returns -1 for a view being removed, so such a view gets no
            // top space.
            outRect.top = space;
        }
    }
}
