/*
 * Drives the countdown shown on the activity's get-code button. Each tick disables the button and
 * shows the seconds left. Finishing re-enables it with a retry label and clears isCountingDown,
 * which the username watcher checks before it touches the button.
 */
package com.miribex.uparty.module.auth;

import android.os.CountDownTimer;

import com.miribex.uparty.R;

class FinishProfileCountDownTimer extends CountDownTimer {
    final FinishProfileActivity activity;

    FinishProfileCountDownTimer(FinishProfileActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.getAuthCodeButton.setEnabled(false);
        // Integer division rounds down, so 4,999 ms left shows as 4.
        activity.getAuthCodeButton.setText(activity.getString(R.string.get_dynamic_password_count_down_time, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        activity.getAuthCodeButton.setEnabled(true);
        activity.getAuthCodeButton.setText(activity.getString(R.string.get_dynamic_password_again));
        activity.isCountingDown = false;
    }
}
