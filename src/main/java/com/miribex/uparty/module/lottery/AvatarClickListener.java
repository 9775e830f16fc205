/*
 * Forwards a debounced avatar click to the record detail activity's onAvatarClick, and the
 * ButterKnife base class ignores repeat taps that come before it re-enables itself.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarClickListener extends DebouncingOnClickListener {

    final LotteryRecordDetailActivity$$ViewBinder binder;
    final LotteryRecordDetailActivity activity;

    AvatarClickListener(LotteryRecordDetailActivity$$ViewBinder binder, LotteryRecordDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onAvatarClick();
    }
}
