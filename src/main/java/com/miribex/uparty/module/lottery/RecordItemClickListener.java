/*
 * Reports a click on a record row to the adapter's listener along with that row's WinRecord.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import com.miribex.model.entity.WinRecord;

class RecordItemClickListener implements View.OnClickListener {

    final LotteryRecordListAdapter lotteryRecordListAdapter;
    final WinRecord winRecord;

    RecordItemClickListener(LotteryRecordListAdapter lotteryRecordListAdapter, WinRecord winRecord) {
        this.lotteryRecordListAdapter = lotteryRecordListAdapter;
        this.winRecord = winRecord;
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the click happens, not when this object is built, so a null
        // listener at that moment makes the click do nothing.
        if (lotteryRecordListAdapter.listener != null) {
            lotteryRecordListAdapter.listener.onUserClick(winRecord);
        }
    }
}
