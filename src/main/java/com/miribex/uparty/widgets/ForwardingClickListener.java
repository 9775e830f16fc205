/*
 * Turns an ordinary view click into a prompt-click callback; if the callback is null, clicks do
 * nothing.
 */
package com.miribex.uparty.widgets;

import android.view.View;

final class ForwardingClickListener implements View.OnClickListener {
    final PromptView.OnPromptClickListener callback;

    ForwardingClickListener(PromptView.OnPromptClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) callback.onPromptClick();
    }
}
