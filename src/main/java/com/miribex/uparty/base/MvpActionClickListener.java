/*
 * Click listener that forwards a click on any view to the held BaseMvpActivity's onActionClick
 * hook.
 */
package com.miribex.uparty.base;

import android.view.View;

class MvpActionClickListener implements View.OnClickListener {
    final BaseMvpActivity activity;

    MvpActionClickListener(BaseMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onActionClick();
    }
}
