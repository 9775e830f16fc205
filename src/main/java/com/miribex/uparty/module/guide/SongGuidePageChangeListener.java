package com.miribex.uparty.module.guide;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.miribex.uparty.widgets.FixedViewPager;

final class SongGuidePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final FixedViewPager pager;
    final ViewGroup container;
    final View guideView;
    SongGuidePageChangeListener(FixedViewPager pager, ViewGroup container, View guideView) {
        this.pager = pager;
        this.container = container;
        this.guideView = guideView;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Every scroll callback queues a finish task 3000 ms later on this thread's looper.
            // Each task checks the current page itself, so outdated ones do nothing.
            new Handler().postDelayed(new GuideFinishTask(this, position), 3000);
    }
}
