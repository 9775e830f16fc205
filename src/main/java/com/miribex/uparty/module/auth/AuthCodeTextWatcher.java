/*
 * Text watcher holding a FinishProfileActivity. It calls updateNextButtonState on every text
 * change and ignores the before and after callbacks.
 */
package com.miribex.uparty.module.auth;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-evaluates the next-step button whenever the auth code changes, cleared text included.
 */
class AuthCodeTextWatcher implements TextWatcher {
    final FinishProfileActivity activity;

    AuthCodeTextWatcher(FinishProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The field already holds the new text when this runs, so the state check sees the edit
        // just made.
        activity.updateNextButtonState();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
