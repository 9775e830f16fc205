/*
 * Forwards a debounced click on an all-records list item to that row's view holder, which then
 * adds a winning comment.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The ButterKnife base class drops clicks that arrive before it re-enables itself, so rapid taps
 * call addWinningComment once.
 */
class AddWinningCommentClickListener extends DebouncingOnClickListener {

    final LotteryRecordsAdapter$AllLotteryRecordViewHolder$$ViewBinder binder;
    final LotteryRecordsAdapter.AllLotteryRecordViewHolder allLotteryRecordViewHolder;

    AddWinningCommentClickListener(LotteryRecordsAdapter$AllLotteryRecordViewHolder$$ViewBinder binder,
                                   LotteryRecordsAdapter.AllLotteryRecordViewHolder allLotteryRecordViewHolder) {
        this.binder = binder;
        this.allLotteryRecordViewHolder = allLotteryRecordViewHolder;
    }

    @Override
    public void doClick(View view) {
        allLotteryRecordViewHolder.addWinningComment();
    }
}
