/*
 * Caps the singer input of NeedMoreSongsActivity at 60, as counted by StringUtils.getCharLength.
 * Longer text is replaced by its truncation, and the cursor is moved to the end.
 */
package com.miribex.uparty.module.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.miribex.uparty.util.StringUtils;

class SingerTextWatcher implements TextWatcher {
    final NeedMoreSongsActivity activity;

    SingerTextWatcher(NeedMoreSongsActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, a count of 61 triggers the cut, while exactly 60 is left as typed.
        if (StringUtils.getCharLength(s) > 60) {
            String truncate = StringUtils.truncate(s.toString(), 60).toString();
            this.activity.singerView.setText(truncate);
            this.activity.singerView.getInputText().setSelection(truncate.length());
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
