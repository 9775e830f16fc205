/*
 * Switches the failure fragment's title bar between solid and transparent as the content scrolls.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import com.miribex.uparty.R;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.widgets.UPScrollView;

class TitleScrollListener implements UPScrollView.OnScrollChangedListener {

    final LotteryResultFailureFragment fragment;

    TitleScrollListener(LotteryResultFailureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(UPScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Show the solid title bar once the content has scrolled past the header
        if (scrollView.getScrollY() > DeviceInfo.dpToPx(75.0F)) {
            fragment.titleView.setVisibility(View.VISIBLE);
            fragment.titleBar.setBackgroundResource(R.drawable.bg_title_bar);
        } else {
            fragment.titleView.setVisibility(View.GONE);
            fragment.titleBar.setBackgroundResource(android.R.color.transparent);
        }
    }
}
