/*
 * Forwards a debounced click on a lucky-records item to that row's view holder, which adds a
 * winning comment.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The ButterKnife base class ignores clicks that come before it re-enables itself, so repeated
 * taps call addWinningComment only once.
 */
class LuckyAddCommentClickListener extends DebouncingOnClickListener {

    final LotteryRecordsAdapter$LuckyLotteryRecordViewHolder$$ViewBinder binder;
    final LotteryRecordsAdapter.LuckyLotteryRecordViewHolder luckyLotteryRecordViewHolder;

    LuckyAddCommentClickListener(LotteryRecordsAdapter$LuckyLotteryRecordViewHolder$$ViewBinder binder,
                                 LotteryRecordsAdapter.LuckyLotteryRecordViewHolder luckyLotteryRecordViewHolder) {
        this.binder = binder;
        this.luckyLotteryRecordViewHolder = luckyLotteryRecordViewHolder;
    }

    @Override
    public void doClick(View view) {
        luckyLotteryRecordViewHolder.addWinningComment();
    }
}
