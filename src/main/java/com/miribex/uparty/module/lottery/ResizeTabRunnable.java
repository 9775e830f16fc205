/*
 * Clears the left, top and right padding of a view, keeps its bottom padding, and changes its
 * height from about 73dp to 48dp.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;
import android.view.ViewGroup;

import com.miribex.uparty.util.DensityUtils;

class ResizeTabRunnable implements Runnable {

    final UserLotteryRecordsActivity activity;
    final View view;

    ResizeTabRunnable(UserLotteryRecordsActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        view.setPadding(0, 0, 0, view.getPaddingBottom());
        // Shrink the view to 48dp only when its height is within 3px of 73dp
        if (DensityUtils.dpToPx(activity.getApplicationContext(), 73.0F) - layoutParams.height > -3
                && DensityUtils.dpToPx(activity.getApplicationContext(), 73.0F) - layoutParams.height < 3) {
            layoutParams.height = DensityUtils.dpToPx(activity.getApplicationContext(), 48.0F);
            view.setLayoutParams(layoutParams);
        }
    }
}
