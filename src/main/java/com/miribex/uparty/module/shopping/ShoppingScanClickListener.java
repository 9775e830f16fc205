/*
 * Debounced click handler created by the fragment's view binder. It starts the fragment's
 * scan-to-shop flow, and rapid repeat taps are dropped before doClick.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShoppingScanClickListener extends DebouncingOnClickListener {
    final ShoppingFragment$$ViewBinder binder;
    final ShoppingFragment fragment;

    ShoppingScanClickListener(ShoppingFragment$$ViewBinder shoppingFragment, ShoppingFragment fragment) {
        this.binder = shoppingFragment;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.scanShopping();
    }
}
