/*
 * Forwards a debounced play click to the goods detail activity's onPlayLotteryGameClick, and the
 * ButterKnife base class drops repeat taps before it re-enables itself.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayGameClickListener extends DebouncingOnClickListener {

    final LotteryGoodsDetailActivity$$ViewBinder binder;
    final LotteryGoodsDetailActivity activity;

    PlayGameClickListener(LotteryGoodsDetailActivity$$ViewBinder binder, LotteryGoodsDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onPlayLotteryGameClick();
    }
}
