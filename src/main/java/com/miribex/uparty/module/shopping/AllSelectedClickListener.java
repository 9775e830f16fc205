/*
 * Relays a tap on the cart screen's select-all control to ShoppingCartActivity.onAllSelectedClick,
 * with ButterKnife's debouncing base class dropping rapid repeat taps before doClick runs.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllSelectedClickListener extends DebouncingOnClickListener {
    final ShoppingCartActivity$$ViewBinder binder;
    final ShoppingCartActivity target;

    AllSelectedClickListener(ShoppingCartActivity$$ViewBinder binder, ShoppingCartActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onAllSelectedClick();
    }
}
