/*
 * Click handler the generated binder attaches to the emptyText view; clicks that pass the base
 * class's debounce reach the holder's onEmptyTipClick.
 */
package com.miribex.uparty.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmptyTipClickListener extends DebouncingOnClickListener {
    final CommonEmptyListViewHolder$$ViewBinder binder;
    final CommonEmptyListViewHolder holder;

    EmptyTipClickListener(CommonEmptyListViewHolder$$ViewBinder binder, CommonEmptyListViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View p0) {
        holder.onEmptyTipClick();
    }
}
