/*
 * Reports a click on a winning row to the adapter's listener along with that row's WinRecord.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import com.miribex.model.entity.WinRecord;

class WinningItemClickListener implements View.OnClickListener {

    final LotteryWinningAdapter lotteryWinningAdapter;
    final WinRecord winRecord;

    WinningItemClickListener(LotteryWinningAdapter lotteryWinningAdapter, WinRecord winRecord) {
        this.lotteryWinningAdapter = lotteryWinningAdapter;
        this.winRecord = winRecord;
    }

    @Override
    public void onClick(View v) {
        // The listener is looked up at click time, so if none is set the click is ignored.
        if (lotteryWinningAdapter.listener != null) {
            lotteryWinningAdapter.listener.onItemClick(winRecord);
        }
    }
}
