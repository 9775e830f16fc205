/*
 * Scroller that ignores any duration passed to startScroll and uses its own field instead, 500 ms
 * unless setDuration changed it, so every scroll it runs lasts the configured time.
 */
package com.miribex.uparty.widgets;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller{
    private int duration = 500;

    public DurationScroller(Context context) {
        super(context);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is dropped; the field value is used in its place.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy,duration);
    }

    /**
     * Affects only scrolls started after this call.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }
}
