/*
 * Forwards a debounced check-detail click to the win fragment's onCheckDetailButtonClick, and the
 * ButterKnife base class drops repeat taps until it re-enables itself.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WinCheckDetailClickListener extends DebouncingOnClickListener {

    final LotteryResultWinFragment$$ViewBinder binder;
    final LotteryResultWinFragment fragment;

    WinCheckDetailClickListener(LotteryResultWinFragment$$ViewBinder binder, LotteryResultWinFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onCheckDetailButtonClick();
    }
}
