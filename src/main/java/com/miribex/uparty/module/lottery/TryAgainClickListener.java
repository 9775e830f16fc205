package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced try-again click to the failure fragment's tryAgainClick; the binder is not
 * used here.
 */
class TryAgainClickListener extends DebouncingOnClickListener {

    final LotteryResultFailureFragment$$ViewBinder binder;
    final LotteryResultFailureFragment fragment;

    TryAgainClickListener(LotteryResultFailureFragment$$ViewBinder binder, LotteryResultFailureFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.tryAgainClick();
    }
}
