/*
 * Spaces items evenly in a RecyclerView that uses a GridLayoutManager, splitting each horizontal
 * gap between neighbouring columns so all columns stay the same width; other layout managers get
 * no offsets. Spacing is given in dp and converted to pixels once, when the decoration is
 * constructed.
 */
package com.miribex.uparty.widgets.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.miribex.uparty.util.DeviceInfo;

public class CommonGridItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private boolean includeEdge;

    /**
     * 默认是有边的
     */
    public CommonGridItemDecoration(int spacing) {
        this.spacing = DeviceInfo.dpToPx(spacing);
        this.includeEdge = true;
    }

    public CommonGridItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = DeviceInfo.dpToPx(spacing);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            int pos = parent.getChildAdapterPosition(view);
            if (parent instanceof XRecyclerView) {
                //如果有HeaderView
                if (0 == pos) {
                    return;
                } else {
                    pos = pos - 1;
                }
            }

            int column = pos % spanCount; // item column

            if (includeEdge) {
                // With spacing 30 and 3 columns, left/right come out as 30/10, 20/20 and 10/30, so
                // every inner gap and both outer edges are 30.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (pos < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, 30 px over 3 columns gives 0/20, 10/10 and 20/0: the outer sides
                // sit flush and the inner gaps are still 30.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (pos >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
