/*
 * Keeps the username field digits-only and keeps the next-step and get-code buttons in step with
 * what it holds. All the work happens in onTextChanged. The get-code button is left alone while
 * isCountingDown is set, so typing cannot re-enable it during the countdown timer.
 */
package com.miribex.uparty.module.auth;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.miribex.uparty.util.StringUtils;

class FinishProfileUsernameTextWatcher implements TextWatcher {
    final FinishProfileActivity activity;

    FinishProfileUsernameTextWatcher(FinishProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Clearing the field refreshes both buttons as well.
        if (!TextUtils.isEmpty(charSequence)) {
            // If "13a" fails isNumeric, it is cut to "13". That setText fires this watcher again
            // with the shorter text.
            if (StringUtils.isNumeric(charSequence)) {
                activity.updateNextButtonState();
                // The argument is always true here, because this branch has already ruled out
                // empty text.
                if (!activity.isCountingDown)
                    activity.getAuthCodeButton.setEnabled(!TextUtils.isEmpty(charSequence));
            } else
                // 非数字输入时删除最后一个字符
                activity.usernameView.setText(charSequence.subSequence(0, charSequence.length() - 1));
        } else {
            activity.updateNextButtonState();
            if (!activity.isCountingDown)
                activity.getAuthCodeButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
