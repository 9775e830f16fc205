/*
 * Runnable wrapper that calls queryPayResult on the cart activity each time it runs, so the query
 * can be scheduled or posted.
 */
package com.miribex.uparty.module.shopping;

class CartRefreshRunnable implements Runnable {
    final ShoppingCartActivity activity;

    CartRefreshRunnable(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.queryPayResult();
    }
}
