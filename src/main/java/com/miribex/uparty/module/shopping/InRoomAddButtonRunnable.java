/*
 * Runnable that makes the fragment's addButton clickable again when it is run.
 */
package com.miribex.uparty.module.shopping;

class InRoomAddButtonRunnable implements Runnable {
    final GoodsDetailInRoomFragment fragment;

    InRoomAddButtonRunnable(final GoodsDetailInRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // addButton is read when this runs, not when it is built, so the view must be bound by
        // then.
        fragment.addButton.setClickable(true);
    }
}
