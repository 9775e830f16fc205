/*
 * Adds only top and bottom offsets between RecyclerView items, with one set of rules for grid
 * layouts and another for linear lists. Spacing is used directly as pixels, with no dp conversion.
 */
package com.miribex.uparty.widgets.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CommonHorizontalDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private boolean includeEdge;

    /**
     * 只在上下添加空白布局，默认是有边的
     */
    public CommonHorizontalDecoration(int spacing) {
        this.spacing = spacing;
        this.includeEdge = true;
    }

    public CommonHorizontalDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so this branch must be tested first.
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();

            int pos = parent.getChildAdapterPosition(view);
            // Rows are counted from pos + 1: with 2 spans, position 0 is row 0, positions 1 and 2
            // are row 1, and position 3 is row 2.
            int row = (pos + 1) / spanCount;

            // Rows of itemCount + 1, rounded up; 4 items over 2 spans gives 5 / 2 = 2, plus 1 for
            // the remainder, so 3.
            int totalRow = (parent.getAdapter().getItemCount() + 1) / spanCount;
            if ((parent.getAdapter().getItemCount() + 1) % spanCount > 0) {
                totalRow = totalRow + 1;
            }

            if (includeEdge) {
                if (row == 0) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges, only the last computed row has no bottom gap.
                if (row < totalRow - 1) {
                    outRect.bottom = spacing;
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            int pos = parent.getChildAdapterPosition(view);
            // Linear lists always get a bottom gap; the first item also gets a top gap, but only
            // when edges are included.
            if (includeEdge) {
                if (pos == 0) {
                    outRect.top = spacing;
                }
            }
            outRect.bottom = spacing;
        }
    }
}
