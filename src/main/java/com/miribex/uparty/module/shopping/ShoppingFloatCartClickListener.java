/*
 * Debounced click handler created by the fragment's view binder. It forwards taps on the floating
 * cart to onFloatShoppingCartClick, and only clicks that pass the debounce reach doClick.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShoppingFloatCartClickListener extends DebouncingOnClickListener {
    final ShoppingFragment$$ViewBinder binder;
    final ShoppingFragment fragment;

    ShoppingFloatCartClickListener(ShoppingFragment$$ViewBinder shoppingFragment, ShoppingFragment shoppingFragment2) {
        this.binder = shoppingFragment;
        this.fragment = shoppingFragment2;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onFloatShoppingCartClick();
    }
}
