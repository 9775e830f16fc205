/*
 * Forwards a debounced close click to the failure fragment's onCloseClick, and the ButterKnife
 * base class ignores repeat taps until it re-enables itself.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {

    final LotteryResultFailureFragment$$ViewBinder binder;
    final LotteryResultFailureFragment fragment;

    CloseClickListener(LotteryResultFailureFragment$$ViewBinder binder, LotteryResultFailureFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onCloseClick();
    }
}
