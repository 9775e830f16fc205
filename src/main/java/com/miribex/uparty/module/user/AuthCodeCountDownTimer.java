/*
 * Drives the get-auth-code button of MobileValidateActivity during a countdown. Each tick disables
 * the button and shows the remaining seconds. The finish re-enables it and clears the activity's
 * timerRunning flag, which other handlers read.
 */
package com.miribex.uparty.module.user;

import android.os.CountDownTimer;

import com.miribex.uparty.R;

class AuthCodeCountDownTimer extends CountDownTimer {
    final MobileValidateActivity activity;

    AuthCodeCountDownTimer(MobileValidateActivity activity, long timeOfSecond, long interval) {
        super(timeOfSecond, interval);
        this.activity = activity;
    }

    public void onTick(long millisUntilFinished) {
        this.activity.getAuthCodeButton.setEnabled(false);
        // Whole seconds by integer division, so 59,400 ms left shows 59.
        this.activity.getAuthCodeButton.setText(this.activity.getString(
                R.string.get_dynamic_password_count_down_time, millisUntilFinished / 1000));
    }

    public void onFinish() {
        this.activity.getAuthCodeButton.setEnabled(true);
        this.activity.getAuthCodeButton.setText(this.activity.getString(
                R.string.get_dynamic_password_again));
        this.activity.timerRunning = false;
    }
}
