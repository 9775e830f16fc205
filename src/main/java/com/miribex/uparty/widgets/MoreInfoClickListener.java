/*
 * Click listener for a MoreInfoTagView. The ButterKnife debouncing base class filters rapid repeat
 * clicks, and doClick forwards the remaining clicks to onMoreViewClick on the bound view.
 */
package com.miribex.uparty.widgets;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreInfoClickListener extends DebouncingOnClickListener {

    final MoreInfoTagView$$ViewBinder binder;

    final MoreInfoTagView view;

    MoreInfoClickListener(MoreInfoTagView$$ViewBinder binder, MoreInfoTagView view) {
        this.binder = binder;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        view.onMoreViewClick(v);
    }
}
