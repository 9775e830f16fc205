/*
 * Runnable that, when run, calls setEnabled(true) on the view it was built with.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

class EnableViewRunnable implements Runnable {
    final CategoryGoodsListActivity activity;
    final View view;

    EnableViewRunnable(final CategoryGoodsListActivity activity, final View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // View setters belong on the UI thread, so this must be run or posted there.
        this.view.setEnabled(true);
    }
}
