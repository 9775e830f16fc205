/*
 * Closes the user records activity when clicked.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import com.miribex.uparty.R;

class BackAnimClickListener implements View.OnClickListener {

    final UserLotteryRecordsActivity activity;

    BackAnimClickListener(UserLotteryRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish runs first, and then the override plays a slide-out-to-bottom exit animation with
        // no enter animation (0).
        activity.finish();
        activity.overridePendingTransition(0, R.anim.slide_out_bottom);
    }
}
