package com.miribex.uparty.module.shopping;

/**
 * Reloads the shipment of one order when run, for delayed retries.
 */
class DelayedLoadRunnable implements Runnable {
    final ShoppingPresenter presenter;
    final long orderId;

    DelayedLoadRunnable(ShoppingPresenter presenter, long orderId) {
        this.presenter = presenter;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        presenter.loadOrderShipment(orderId);
    }
}
