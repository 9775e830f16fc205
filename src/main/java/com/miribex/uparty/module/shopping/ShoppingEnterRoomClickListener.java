/*
 * Debounced click handler created by the fragment's view binder. It starts the fragment's
 * scan-to-enter-room flow, and DebouncingOnClickListener drops rapid repeat clicks before doClick.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShoppingEnterRoomClickListener extends DebouncingOnClickListener {
    final ShoppingFragment$$ViewBinder binder;
    final ShoppingFragment fragment;

    ShoppingEnterRoomClickListener(ShoppingFragment$$ViewBinder shoppingFragment, ShoppingFragment shoppingFragment2) {
        this.binder = shoppingFragment;
        this.fragment = shoppingFragment2;
    }

    @Override
    public void doClick(View view) {
        fragment.scanEnterRoom();
    }
}
