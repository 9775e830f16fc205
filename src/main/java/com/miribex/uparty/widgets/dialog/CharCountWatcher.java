/*
 * Keeps the barrage dialog's input within a length limit and shows a live, coloured counter. Only
 * onTextChanged does any work. It halves the length that StringUtils.getCharLength reports and
 * trims over-long input. It then writes a "current of 50" label into the dialog's textCountView.
 */
package com.miribex.uparty.widgets.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import com.miribex.uparty.R;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.StringUtils;

class CharCountWatcher implements TextWatcher {

    /**
     * Supplies inputView, which is trimmed, and textCountView, which receives the counter.
     */
    final SendBarrageDialog dialog;
    /**
     * Used only to resolve the format string and the three colours.
     */
    final Context context;

    CharCountWatcher(SendBarrageDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Integer division, so a reported length of 37 counts as 18.
        int current = StringUtils.getCharLength(s) / 2;
        // The limit is 100 units as reported by getCharLength, which the label shows as 50.
        if (StringUtils.getCharLength(s) <= 100) {

        } else {
            CharSequence newData = StringUtils.truncate(s.toString(), 50 * 2);
            // setText here fires this watcher again on the trimmed text. The cursor is then moved
            // to the end so typing continues after the cut.
            dialog.inputView.setText(newData);
            dialog.inputView.setSelection(newData.length());
            current = 50;
        }

        String text = context.getString(R.string.percent, current, 50);
        // Finds where the counter digits start, so only they are coloured in the non-full cases.
        int index = text.indexOf(String.valueOf(current));
        SpannableString spannable = new SpannableString(text);

        if (current >= 50)//变成桃红色
        {
            spannable.setSpan(new ForegroundColorSpan(AppUtils.getColor(context, R.color.red)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (current > 0)//变成紫色
        {
            spannable.setSpan(new ForegroundColorSpan(AppUtils.getColor(context, R.color.purple)), index, index + String.valueOf(current).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else//变成黑色
        {
            spannable.setSpan(new ForegroundColorSpan(AppUtils.getColor(context, R.color.black)), index, index + String.valueOf(current).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        dialog.textCountView.setText(spannable);

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
