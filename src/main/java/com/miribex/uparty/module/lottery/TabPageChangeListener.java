/*
 * Keeps the tab views' selected state in step with the pager, so only the tab at the current page
 * position is marked selected.
 */
package com.miribex.uparty.module.lottery;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final UserLotteryRecordsActivity activity;

    TabPageChangeListener(UserLotteryRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This assumes the tab layout's children are in page order, so the child at index i stands
        // for page i.
        int tabCount = activity.tabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            // Every child is updated, which clears the previously selected tab in the same pass.
            activity.tabLayout.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
