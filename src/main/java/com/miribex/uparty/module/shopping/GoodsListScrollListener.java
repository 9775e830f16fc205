/*
 * Shows or hides CategoryGoodsListActivity's maskView according to the scroll state of the goods
 * list. On each change to the idle state it compares the last visible adapter position with the
 * last index, and it ignores dragging and settling.
 */
package com.miribex.uparty.module.shopping;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class GoodsListScrollListener extends RecyclerView.OnScrollListener {

    final CategoryGoodsListActivity activity;

    GoodsListScrollListener(final CategoryGoodsListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView view, final int state) {
        super.onScrollStateChanged(view, state);

        // Once scrolling stops, the mask is hidden only when the last item is reached
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast requires a LinearLayoutManager, or a subclass of it, on the RecyclerView.
            LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
            int position = layoutManager.findLastVisibleItemPosition();
            // Example: 10 items give index 9, so a last visible position of 9 hides the mask and 7
            // shows it. With an empty adapter the index is -1 and findLastVisibleItemPosition
            // returns NO_POSITION (-1), so the mask is hidden.
            int count = view.getAdapter().getItemCount() - 1;
            if (position == count) {
                activity.maskView.setVisibility(View.GONE);
            } else {
                activity.maskView.setVisibility(View.VISIBLE);
            }
        }
    }
}
