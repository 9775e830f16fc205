/*
 * Click listener that opens the player controller screen from the held BaseMvpActivity, whichever
 * view was clicked.
 */
package com.miribex.uparty.base;

import android.view.View;

import com.miribex.uparty.module.song.PlayerControllerActivity;

class PlayerOpenClickListener implements View.OnClickListener {
    final BaseMvpActivity activity;

    PlayerOpenClickListener(BaseMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PlayerControllerActivity.startPlayer(activity);
    }
}
