package com.miribex.uparty.module.lottery;

import android.support.v4.app.Fragment;
import android.view.View;

class ParentFragmentClickListener implements View.OnClickListener {

    final GoodsListOfLotteryFragment fragment;

    ParentFragmentClickListener(GoodsListOfLotteryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The click reloads the parent only if it is a LotteryInRoomFragment; otherwise it is
        // ignored.
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof LotteryInRoomFragment) {
            ((LotteryInRoomFragment) parent).refreshData();
        }
    }
}
