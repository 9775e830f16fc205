/*
 * Watches the comment input, keeps it within 200 length units as measured by
 * StringUtils.getCharLength, shows the halved count out of 100, and enables the operate button
 * only for a valid comment.
 */
package com.miribex.uparty.module.lottery;

import android.text.Editable;
import android.text.TextWatcher;

import com.miribex.uparty.R;
import com.miribex.uparty.util.StringUtils;

class CommentTextWatcher implements TextWatcher {

    final AddWinningCommentActivity activity;

    CommentTextWatcher(AddWinningCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Limit the comment to 200 length units and show the count halved against 100
        int length = StringUtils.getCharLength(s);
        // Overlong input is cut back to 200 units and written back, and the cursor is moved to the
        // end of the shortened text.
        if (length > 200) {
            length = 200;
            CharSequence text = StringUtils.truncate(s.toString(), length);
            activity.commentView.setText(text);
            activity.commentView.getInputText().setSelection(text.length());
        }
        // The count is shown halved, so 150 units displays as 75 out of 100, and clamped input
        // always shows 100.
        activity.textCountView.setText(activity.getString(R.string.percent, length / 2, 100));
        activity.operateButton.setEnabled(StringUtils.isValidComment(s));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
