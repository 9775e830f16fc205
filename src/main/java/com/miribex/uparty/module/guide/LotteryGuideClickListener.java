/*
 * Click handler for a lottery guide page that reaches the guide view and its parent through the
 * adapter's references. Page 0 moves the guide's viewPager to page 1, page 1 removes the guide
 * view from its parent, and higher positions do nothing. Each step first checks the references and
 * their targets for null.
 */
package com.miribex.uparty.module.guide;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.miribex.uparty.R;

class LotteryGuideClickListener implements View.OnClickListener {
    final GuideOverlays.LotteryGuidePagerAdapter holder;
    final int position;
    LotteryGuideClickListener(GuideOverlays.LotteryGuidePagerAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if (position < 1) {
            if(holder.viewRef != null && holder.viewRef.get() != null) {
                ViewPager viewPager = (ViewPager) holder.viewRef.get().findViewById(R.id.viewPager);
                viewPager.setCurrentItem(1);
            }
        } else if (position == 1) {
            if (holder.groupRef != null && holder.groupRef.get() != null && holder.viewRef != null && holder.viewRef.get() != null) {
                holder.groupRef.get().removeView(holder.viewRef.get());
            }
        }
    }
}
