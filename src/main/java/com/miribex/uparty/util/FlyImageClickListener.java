/*
 * Click handler for the floating scan image. It starts room-code scanning when its fragment is a
 * BaseMvpFragment; with any other fragment the click does nothing.
 */
package com.miribex.uparty.util;

import android.support.v4.app.Fragment;
import android.view.View;

import com.miribex.uparty.base.BaseMvpFragment;

/**
 *
 * 扫一扫图标点击监听器
 */
class FlyImageClickListener implements View.OnClickListener {
    final Fragment fragment;

    FlyImageClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment instanceof BaseMvpFragment) {
            ((BaseMvpFragment)this.fragment).scanRoomCode();
        }
    }
}
