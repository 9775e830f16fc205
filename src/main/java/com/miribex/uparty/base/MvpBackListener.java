/*
 * Click listener that turns a click on any view into onBackPressed on the held BaseMvpActivity.
 */
package com.miribex.uparty.base;

import android.view.View;

class MvpBackListener implements View.OnClickListener {
    final BaseMvpActivity activity;

    MvpBackListener(BaseMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
