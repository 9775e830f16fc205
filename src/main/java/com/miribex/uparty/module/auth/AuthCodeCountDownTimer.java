/*
 * Drives the auth-code button during its resend cooldown. On each tick it disables the button and
 * shows the whole seconds left; when time runs out it re-enables the button with the "again" label
 * and clears the activity's authCodeCountingDown flag.
 */
package com.miribex.uparty.module.auth;

import android.os.CountDownTimer;

import com.miribex.uparty.R;

class AuthCodeCountDownTimer extends CountDownTimer {

    final LoginActivity activity;

    AuthCodeCountDownTimer(LoginActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override public void onTick(long millisUntilFinished) {
        activity.getAuthCodeButton.setEnabled(false);
        // Integer division truncates, so with 59,400 ms left the label shows 59.
        activity.getAuthCodeButton.setText(activity.getString(R.string.get_dynamic_password_count_down_time,
                millisUntilFinished / 1000));
    }

    @Override public void onFinish() {
        activity.getAuthCodeButton.setEnabled(true);
        activity.getAuthCodeButton.setText(activity.getString(R.string.get_dynamic_password_again));

        activity.authCodeCountingDown = false;
    }
}
