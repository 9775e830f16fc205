/*
 * Runnable that, when run, makes the view it was built with clickable again.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

class GoodsComboClickableRunnable implements Runnable {
    final GoodsComboDetailActivity activity;
    final View view;

    GoodsComboClickableRunnable(final GoodsComboDetailActivity activity, final View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // Only the clickable flag changes; the view's enabled state is left as it is. This must
        // run on the UI thread.
        view.setClickable(true);
    }
}
