package com.miribex.uparty.module.guide;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Turns the two-page guide by itself: 3000 ms after each scroll callback the page it was queued
 * for advances, and the last page takes the guide away.
 */
final class GuidePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ViewPager pager;
    final ViewGroup group;
    final View view;

    GuidePageChangeListener(ViewPager pager, ViewGroup group, View view) {
        this.pager = pager;
        this.group = group;
        this.view = view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        new Handler().postDelayed(new GuideAdvanceTask(this, position), 3000);
    }
}
