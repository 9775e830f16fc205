/*
 * Text watcher holding a LoginActivity. It calls updateLoginButtonState on every text change and
 * leaves the before and after callbacks empty.
 */
package com.miribex.uparty.module.auth;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-evaluates the login button whenever the dynamic password changes, cleared text included.
 */
class DynamicPasswordTextWatcher implements TextWatcher {

    final LoginActivity activity;

    DynamicPasswordTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The field already holds the new text at this point, so the button check sees the current
        // password.
        activity.updateLoginButtonState();
    }

    @Override public void afterTextChanged(Editable s) {
    }
}
