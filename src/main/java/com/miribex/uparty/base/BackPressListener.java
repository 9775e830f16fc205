/*
 * Click listener that turns a click on any view into the held BaseActivity's onBackPressed, the
 * same as a back key press.
 */
package com.miribex.uparty.base;

import android.view.View;

class BackPressListener implements View.OnClickListener {
    final BaseActivity activity;

    BackPressListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
