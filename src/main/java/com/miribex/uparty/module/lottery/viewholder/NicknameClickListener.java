/*
 * Click listener set on a record row's nickname view; doClick forwards to the holder's
 * onUserClick, so a nickname tap acts exactly like an avatar tap.
 */
package com.miribex.uparty.module.lottery.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NicknameClickListener extends DebouncingOnClickListener {
  final LotteryRecordViewHolder$$ViewBinder binder;
  final LotteryRecordViewHolder holder;

  NicknameClickListener(LotteryRecordViewHolder$$ViewBinder binder, LotteryRecordViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onUserClick();
  }
}
