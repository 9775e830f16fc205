/*
 * Forwards a debounced check-detail click to the failure fragment's onCheckDetailButtonClick, and
 * the ButterKnife base class suppresses repeat taps until it re-enables itself.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckDetailButtonClickListener extends DebouncingOnClickListener {

    final LotteryResultFailureFragment$$ViewBinder binder;
    final LotteryResultFailureFragment fragment;

    CheckDetailButtonClickListener(LotteryResultFailureFragment$$ViewBinder binder, LotteryResultFailureFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onCheckDetailButtonClick();
    }
}
