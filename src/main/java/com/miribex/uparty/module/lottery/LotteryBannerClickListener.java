/*
 * Forwards a debounced banner click to the lottery fragment's onLotteryBannerClick, and the
 * ButterKnife base class drops repeat taps until it re-enables itself.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LotteryBannerClickListener extends DebouncingOnClickListener {

    final LotteryFragment$$ViewBinder binder;
    final LotteryFragment fragment;

    LotteryBannerClickListener(LotteryFragment$$ViewBinder binder, LotteryFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onLotteryBannerClick();
    }
}
