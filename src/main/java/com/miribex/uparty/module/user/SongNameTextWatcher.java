/*
 * Applies the same 60-length cap to the song-name input of NeedMoreSongsActivity. On every change
 * it also enables the submit button only when StringUtils.isValidSongInfo accepts the text.
 */
package com.miribex.uparty.module.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.miribex.uparty.util.StringUtils;

class SongNameTextWatcher implements TextWatcher {
    final NeedMoreSongsActivity activity;

    SongNameTextWatcher(NeedMoreSongsActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (StringUtils.getCharLength(s) > 60) {
            String truncate = StringUtils.truncate(s.toString(), 60).toString();
            this.activity.songNameView.setText(truncate);
            this.activity.songNameView.getInputText().setSelection(truncate.length());
        }
        // Runs on every change, whether or not the text was cut above.
        this.activity.submitButton.setEnabled(StringUtils.isValidSongInfo(s));
    }

    public void afterTextChanged(Editable s) {
    }
}
