/*
 * Runnable that re-enables the captured view when run, so a disabled view can be switched back on
 * later by posting it.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

class ShoppingEnableViewRunnable implements Runnable {
    final View view;
    final ShoppingFragment fragment;

    ShoppingEnableViewRunnable(ShoppingFragment shoppingFragment, View view) {
        this.fragment = shoppingFragment;
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setEnabled(true);
    }
}
