/*
 * Keeps MobileValidateActivity's username field to digits and refreshes its buttons on each edit.
 * The get-auth-code button is only changed while no countdown is running, so
 * AuthCodeCountDownTimer keeps control of it meanwhile.
 */
package com.miribex.uparty.module.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.miribex.uparty.util.StringUtils;

class UsernameTextWatcher implements TextWatcher {
    final MobileValidateActivity activity;

    UsernameTextWatcher(MobileValidateActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the field refreshes both buttons as well.
        if (!TextUtils.isEmpty(s)) {
            if (!StringUtils.isDigitsOnly(s)) {
                // Text holding a non-digit loses its last character, so 138a becomes 138; this
                // branch leaves the buttons as they are.
                this.activity.usernameView.setText(s.subSequence(0, s.length() - 1));
            } else {
                this.activity.refreshBindButton();
                if (!activity.timerRunning) {
                    this.activity.getAuthCodeButton.setEnabled(!TextUtils.isEmpty(s));
                }
            }
        } else {
            this.activity.refreshBindButton();
            if (!activity.timerRunning) {
                this.activity.getAuthCodeButton.setEnabled(false);
            }
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
