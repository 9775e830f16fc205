/*
 * Forwards a debounced click on an all-records item to that row's view holder, which shows the
 * detail info.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckDetailClickListener extends DebouncingOnClickListener {

    final LotteryRecordsAdapter$AllLotteryRecordViewHolder$$ViewBinder binder;
    final LotteryRecordsAdapter.AllLotteryRecordViewHolder allLotteryRecordViewHolder;

    /**
     * The holder passed in is the one whose checkDetailInfo runs, so each row needs its own
     * listener instance bound to its own holder.
     */
    CheckDetailClickListener(LotteryRecordsAdapter$AllLotteryRecordViewHolder$$ViewBinder binder,
                             LotteryRecordsAdapter.AllLotteryRecordViewHolder allLotteryRecordViewHolder) {
        this.binder = binder;
        this.allLotteryRecordViewHolder = allLotteryRecordViewHolder;
    }

    @Override
    public void doClick(View view) {
        allLotteryRecordViewHolder.checkDetailInfo();
    }
}
