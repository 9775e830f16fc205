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
    private Handler handler;
    SongGuidePageChangeListener(FixedViewPager pager, ViewGroup container, View guideView) {
        this.pager = pager;
        this.container = container;
        this.guideView = guideView;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Every scroll callback replaces any pending finish task with one 3000 ms later on this thread's looper.
            // Each task checks the current page itself, so outdated ones do nothing.
            if (handler == null) {
                handler = new Handler();
            }
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new GuideFinishTask(this, position), 3000);
    }
}
