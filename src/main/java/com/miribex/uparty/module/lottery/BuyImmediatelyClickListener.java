/*
 * Forwards a debounced click on the empty-records placeholder to that view holder's
 * onBuyLotteryImmediatelyClick.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Taps that land before the ButterKnife base class re-enables itself are dropped, so a quick
 * double tap starts the buy action once rather than twice.
 */
class BuyImmediatelyClickListener extends DebouncingOnClickListener {

    final LotteryRecordsAdapter$EmptyLotteryRecordViewHolder$$ViewBinder binder;
    final LotteryRecordsAdapter.EmptyLotteryRecordViewHolder emptyLotteryRecordViewHolder;

    BuyImmediatelyClickListener(LotteryRecordsAdapter$EmptyLotteryRecordViewHolder$$ViewBinder binder,
                                LotteryRecordsAdapter.EmptyLotteryRecordViewHolder emptyLotteryRecordViewHolder) {
        this.binder = binder;
        this.emptyLotteryRecordViewHolder = emptyLotteryRecordViewHolder;
    }

    @Override
    public void doClick(View view) {
        emptyLotteryRecordViewHolder.onBuyLotteryImmediatelyClick();
    }
}
