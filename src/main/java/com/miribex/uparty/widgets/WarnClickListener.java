/*
 * Click handler for the warning bar: a tap starts RenewComboListActivity from the activity that
 * showed the bar.
 */
package com.miribex.uparty.widgets;

import android.view.View;

import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.module.song.RenewComboListActivity;

final class WarnClickListener implements View.OnClickListener {

    final BaseMvpActivity activity;

    WarnClickListener(BaseMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 选择新套餐.
        RenewComboListActivity.start(activity);
    }
}
