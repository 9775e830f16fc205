/*
 * A nested-scrolling parent that lets a scrolling descendant move a banner image and a ViewPager
 * up or down together before the child scrolls itself. It accepts every nested scroll. When a
 * scroll is accepted, it looks up both views by id and records the banner height. In the
 * pre-scroll phase, vertical movement is applied to both views and reported consumed while the
 * running offset stays between 0 and the banner height. The offset persists across gestures, so a
 * banner scrolled halfway stays there for the next one. Post-scroll callbacks are only logged.
 */
package com.miribex.uparty.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miribex.uparty.R;

import debug.log.Logger;

public class NestedScrollLinearLayout extends LinearLayout implements NestedScrollingParent {

    private NestedScrollingParentHelper nestedScrollHelper;
    private ImageView bannerView;
    private ViewPager viewPager;
    private int bannerHeight;
    /**
     * Total vertical distance the banner has been moved up. It is never reset when a new gesture
     * is accepted.
     */
    private int scrolledOffset;

    public NestedScrollLinearLayout(Context context) {
        super(context);
        initHelper();
    }

    public NestedScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    public NestedScrollLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelper();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NestedScrollLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initHelper();
    }

    private void initHelper() {
        nestedScrollHelper = new NestedScrollingParentHelper(this);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts any axis from any child, so horizontal-only scrolls are also offered to
        // onNestedPreScroll.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
        // Looked up on each accepted gesture, so a descendant with id bannerView must exist;
        // otherwise getHeight on the next line dereferences null.
        bannerView = (ImageView) findViewById(R.id.bannerView);
        // Height is taken at the start of each gesture, so a banner resized mid-gesture uses the
        // old bound until the next one.
        bannerHeight = bannerView.getHeight();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        nestedScrollHelper.onNestedScrollAccepted(child, target, nestedScrollAxes);
    }

    @Override
    public void onStopNestedScroll(View child) {
        nestedScrollHelper.onStopNestedScroll(child);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Only logs; leftover distance the child did not consume is not applied to the banner.
        Logger.debug("onNestedScroll target = " + target + " , dxConsumed = " + dxConsumed + " , dyConsumed = " + dyConsumed
                + " , dxUnconsumed = " + dxUnconsumed + " , dyUnconsumed = " + dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        Logger.debug("onNestedPreScroll dx = " + dx + " dy = " + dy);
        // scrolledOffset stays within 0..bannerHeight. A step that would leave the range is undone
        // and nothing moves. With height 300 and offset 290, dy 20 gives 310, which is rejected,
        // and the offset stays 290. Only movement that moved the banner is reported consumed; the
        // rest is left to the scrolling child.
        if (scrolledOffset >= 0 && scrolledOffset <= bannerHeight) {
            scrolledOffset += dy;
            if (scrolledOffset >= 0 && scrolledOffset <= bannerHeight) {
                consumed[1] = dy;
                // A positive dy of 20 moves the banner 20 pixels up and raises the pager's top
                // edge by 20, growing the pager into the freed space. consumed[0] is never set, so
                // horizontal distance stays with the child.
                bannerView.offsetTopAndBottom(-dy);
                viewPager.setTop(viewPager.getTop() - dy);
            } else {
                scrolledOffset -= dy;
            }
        }
    }

    @Override
    public int getNestedScrollAxes() {
        // Returns the axes the helper recorded in onNestedScrollAccepted.
        return nestedScrollHelper.getNestedScrollAxes();
    }
}
