/*
 * Re-checks the typed nickname on every edit and keeps ModifyNicknameActivity's finish button
 * enabled only while its display width, as measured by AppUtils.getDisplayWidth, is from 1 to 12.
 */
package com.miribex.uparty.module.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.miribex.uparty.util.AppUtils;

class NicknameTextWatcher implements TextWatcher {
    final ModifyNicknameActivity activity;

    NicknameTextWatcher(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        debug.log.Logger.info("start=" + start + ", before=" + before + ", count=" + count);
        // Empty text is rejected first; otherwise a width of 12 enables the button and a width of
        // 13 disables it.
        this.activity.finishButton.setEnabled(!TextUtils.isEmpty(s)
                && AppUtils.getDisplayWidth(s.toString()) > 0
                && AppUtils.getDisplayWidth(s.toString()) <= 12);
    }

    public void afterTextChanged(Editable s) {
    }
}
