/*
 * Click handler for a song guide page that reaches the guide view and its parent through the
 * adapter's references. Pages below 2 move the guide's viewPager one page on. Page 2 clears the
 * flag that asks for the song guide and then removes the guide view if both references still hold,
 * so the flag is cleared even when the view is already gone.
 */
package com.miribex.uparty.module.guide;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.miribex.uparty.R;
import com.miribex.uparty.cache.GuideSettings;

class SongGuideClickListener implements View.OnClickListener {
    final GuideOverlays.PointGuidePagerAdapter holder;
    final int position;
    SongGuideClickListener(GuideOverlays.PointGuidePagerAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if (position < 2) {
            if(holder.viewRef != null && holder.viewRef.get() != null) {
                ViewPager viewPager = (ViewPager) holder.viewRef.get().findViewById(R.id.viewPager);
                viewPager.setCurrentItem(position + 1);
            }
        } else if (position == 2) {
            GuideSettings.getInstance().setNeedSongUserGuide(false);
            if (holder.groupRef != null && holder.groupRef.get() != null && holder.viewRef != null && holder.viewRef.get() != null) {
                holder.groupRef.get().removeView(holder.viewRef.get());
            }
        }
    }
}
