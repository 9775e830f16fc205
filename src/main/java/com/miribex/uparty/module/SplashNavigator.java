/*
 * Picks the screen after the splash: the guide when GuideSettings says one is needed, otherwise
 * the main screen, finishing the splash either way so Back does not return to it.
 */
package com.miribex.uparty.module;

import com.miribex.uparty.cache.GuideSettings;
import com.miribex.uparty.module.guide.GuideActivity;

class SplashNavigator implements Runnable  {

    final SplashActivity activity;

    SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (GuideSettings.getInstance().getNeedGuide()) {
            GuideActivity.start(activity);
            activity.finish();
        } else {
            MainActivity.start(activity);
            activity.finish();
        }
    }
}
