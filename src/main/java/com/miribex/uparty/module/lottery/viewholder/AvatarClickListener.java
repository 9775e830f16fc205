/*
 * Click listener set on a record row's avatar view: the DebouncingOnClickListener base calls
 * doClick, which forwards to the holder's onUserClick, the same target the nickname listener uses.
 */
package com.miribex.uparty.module.lottery.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarClickListener extends DebouncingOnClickListener {
  final LotteryRecordViewHolder$$ViewBinder binder;
  final LotteryRecordViewHolder holder;

  AvatarClickListener(LotteryRecordViewHolder$$ViewBinder binder, LotteryRecordViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onUserClick();
  }
}
