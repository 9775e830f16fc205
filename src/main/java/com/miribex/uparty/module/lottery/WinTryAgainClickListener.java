package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced try-again click to the win fragment's tryAgainClick; the binder is not used
 * here.
 */
class WinTryAgainClickListener extends DebouncingOnClickListener {

    final LotteryResultWinFragment$$ViewBinder binder;
    final LotteryResultWinFragment fragment;

    WinTryAgainClickListener(LotteryResultWinFragment$$ViewBinder binder, LotteryResultWinFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.tryAgainClick();
    }
}
