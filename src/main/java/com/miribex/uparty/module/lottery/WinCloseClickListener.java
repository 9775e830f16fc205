/*
 * Forwards a debounced close click to the win fragment's onCloseClick, and the ButterKnife base
 * class ignores repeat taps until it re-enables itself.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WinCloseClickListener extends DebouncingOnClickListener {

    final LotteryResultWinFragment$$ViewBinder binder;
    final LotteryResultWinFragment fragment;

    WinCloseClickListener(LotteryResultWinFragment$$ViewBinder binder, LotteryResultWinFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onCloseClick();
    }
}
