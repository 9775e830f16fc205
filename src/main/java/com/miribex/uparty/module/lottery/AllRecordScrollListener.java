/*
 * Keeps a running total of the records list's vertical scroll in the activity and turns its
 * refresh flag on only when that total returns to zero.
 */
package com.miribex.uparty.module.lottery;

import android.support.v7.widget.RecyclerView;

class AllRecordScrollListener extends RecyclerView.OnScrollListener {

    final AllLotteryRecordListActivity activity;

    AllRecordScrollListener(AllLotteryRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Accumulate the vertical offset; refreshing is allowed only at the top
        activity.pageIndex += dy;
        // For example, scrolling down 120 and then up 120 sums to 0 and enables refresh, while any
        // nonzero total disables it.
        if (activity.pageIndex == 0) {
            activity.refreshEnabled = true;
        } else {
            activity.refreshEnabled = false;
        }
    }
}
