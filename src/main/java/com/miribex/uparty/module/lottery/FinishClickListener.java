/*
 * Closes the user records activity with a plain finish, without setting the slide-out animation
 * that the back listener sets.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final UserLotteryRecordsActivity activity;

    FinishClickListener(UserLotteryRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
