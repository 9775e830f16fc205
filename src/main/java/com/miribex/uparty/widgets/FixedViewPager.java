/*
 * ViewPager that ignores touch: both touch hooks return false, so swipes are neither taken from
 * its children nor used to page, and pages change only through setCurrentItem.
 */
package com.miribex.uparty.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能手势滑动的 ViewPager，只由代码 setCurrentItem 翻页
 */
public class FixedViewPager extends ViewPager {

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also leaves the event unconsumed, so it goes back to the parent.
        return false;
    }
}
