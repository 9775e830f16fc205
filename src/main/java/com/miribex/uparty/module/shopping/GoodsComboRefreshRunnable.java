/*
 * Runnable that calls the activity's payAndOpenDelivery when it is run.
 */
package com.miribex.uparty.module.shopping;

class GoodsComboRefreshRunnable implements Runnable {
    final GoodsComboDetailActivity activity;

    GoodsComboRefreshRunnable(final GoodsComboDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The call happens on the thread that runs this, so it runs at that time and not when the
        // runnable is built.
        activity.payAndOpenDelivery();
    }
}
