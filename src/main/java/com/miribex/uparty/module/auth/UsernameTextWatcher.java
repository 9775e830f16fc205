/*
 * Keeps the username field digits-only and updates the login and auth-code buttons as the number
 * is typed.
 */
package com.miribex.uparty.module.auth;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.miribex.uparty.util.StringUtils;

class UsernameTextWatcher implements TextWatcher {

    final LoginActivity activity;

    UsernameTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            if (!StringUtils.isDigitsOnly(s)) {
                // A non-digit entry drops the last character, so typing "138a" leaves "138".
                activity.usernameView.setText(s.subSequence(0, s.length() - 1));
            } else {
                activity.updateLoginButtonState();
                // While a countdown runs, the auth-code button is left alone, so it stays disabled
                // until the timer ends.
                if (!activity.authCodeCountingDown) {
                    activity.getAuthCodeButton
                            .setEnabled(!TextUtils.isEmpty(s));
                }
            }
        } else {
            // Clearing the field disables login and, outside a countdown, the auth-code button
            // too.
            activity.updateLoginButtonState();
            if (!activity.authCodeCountingDown) {
                activity.getAuthCodeButton.setEnabled(false);
            }
        }
    }

    @Override public void afterTextChanged(Editable s) {
    }
}
