/*
 * Sets the top margin of the rule activity's close button to 0.
 */
package com.miribex.uparty.module.lottery;

import android.view.ViewGroup;

class TopMarginResetRunnable implements Runnable {

    final LotteryRuleActivity activity;

    TopMarginResetRunnable(LotteryRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This casts the button's layout params to MarginLayoutParams, and setting them back on
        // the view makes it lay out again with the new margin.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.closeButton.getLayoutParams();
        params.topMargin = 0;
        activity.closeButton.setLayoutParams(params);
    }
}
