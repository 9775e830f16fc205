/*
 * Runnable that reworks a BaseMvpActivity's title bar when it runs: the top padding is cleared
 * while the bottom padding is kept, and the height may be reset.
 */
package com.miribex.uparty.base;

import android.view.ViewGroup;

import com.miribex.uparty.util.DensityUtils;

class MvpTitleBarPaddingTask implements Runnable {
    final BaseMvpActivity activity;

    MvpTitleBarPaddingTask(BaseMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams params = activity.titleBar.getLayoutParams();
        activity.titleBar.setPadding(0, 0, 0, activity.titleBar.getPaddingBottom());
        // A title bar of about 73dp is shrunk back to 48dp
        if((DensityUtils.dpToPx(activity.getApplicationContext(), 73f) - params.height) > -3 && DensityUtils.dpToPx(activity.getApplicationContext(), 73f) - params.height < 3) {
            params.height = DensityUtils.dpToPx(activity.getApplicationContext(), 48f);
            activity.titleBar.setLayoutParams(params);
        }
    }
}
