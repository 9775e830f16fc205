/*
 * Runnable that, when run, calls setEnabled(true) on the view it was built with; the fragment
 * reference is stored alongside it.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

class InRoomEnableRunnable implements Runnable {
    final GoodsDetailInRoomFragment fragment;
    final View view;

    InRoomEnableRunnable(final GoodsDetailInRoomFragment fragment, final View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        // This changes view state, so it must run on the UI thread.
        view.setEnabled(true);
    }
}
