/*
 * Delayed step of the song guide that acts only while the pager still shows its page. Pages 0 and
 * 1 advance one page. Page 2 or later removes the guide view, posts the song-guide-finished event
 * and clears the flag that asks for the song guide.
 */
package com.miribex.uparty.module.guide;

import com.miribex.uparty.cache.GuideSettings;
import com.miribex.uparty.event.AppEvents;

class GuideFinishTask implements Runnable {
    final SongGuidePageChangeListener host;
    final int position;
    GuideFinishTask(SongGuidePageChangeListener host, int position) {
        this.host = host;
        this.position = position;
    }
    @Override
    public void run() {
        if(position == host.pager.getCurrentItem()) {
            if(position >= 2) {
                host.container.removeView(host.guideView);
                org.greenrobot.eventbus.EventBus.getDefault().post(AppEvents.songGuideFinished());
                GuideSettings.getInstance().setNeedSongUserGuide(false);
            } else {
                host.pager.setCurrentItem(position + 1);
            }
        }
    }
}
