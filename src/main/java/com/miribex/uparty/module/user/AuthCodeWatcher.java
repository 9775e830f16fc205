package com.miribex.uparty.module.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-evaluates the bind button whenever the auth code changes, cleared text included.
 */
class AuthCodeWatcher implements TextWatcher {
    final MobileValidateActivity activity;

    AuthCodeWatcher(MobileValidateActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.refreshBindButton();
    }

    public void afterTextChanged(Editable s) {
    }
}
