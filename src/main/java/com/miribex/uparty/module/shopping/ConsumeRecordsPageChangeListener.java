/*
 * Keeps the tab strip of ConsumeRecordsActivity in step with its ViewPager: when a page is
 * selected, each direct child of the activity's tabLayout has its selected state reset. Scroll
 * progress and scroll-state changes are ignored.
 */
package com.miribex.uparty.module.shopping;

import android.support.v4.view.ViewPager;
import android.view.View;

class ConsumeRecordsPageChangeListener implements ViewPager.OnPageChangeListener {
    final ConsumeRecordsActivity activity;

    ConsumeRecordsPageChangeListener(final ConsumeRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(final int position, final float offset, final int offsetPixels) {
    }

    // Marks only the tab at the given position as selected
    @Override
    public void onPageSelected(final int position) {
        final int count = activity.tabLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = activity.tabLayout.getChildAt(i);
            // Example: with three tabs and position 1, children 0 and 2 are unselected and child 1
            // is selected; this relies on tab child i matching page i.
            childAt.setSelected(i == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }
}
