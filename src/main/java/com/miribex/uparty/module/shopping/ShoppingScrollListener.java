/*
 * Keeps a running scroll total in the fragment's pageNumber and derives its refreshEnabled flag
 * from that total.
 */
package com.miribex.uparty.module.shopping;

import android.support.v7.widget.RecyclerView;

class ShoppingScrollListener extends RecyclerView.OnScrollListener {
    final ShoppingFragment fragment;

    ShoppingScrollListener(ShoppingFragment shoppingFragment) {
        this.fragment = shoppingFragment;
    }

    // Accumulates the vertical scroll offset; refresh is enabled only at the top.
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        ShoppingFragment shoppingFragment = this.fragment;
        // dy is positive scrolling down and negative scrolling up, so the sum returns to 0 at the
        // top; e.g. +120 then -120 gives 0 and turns refresh back on.
        shoppingFragment.pageNumber = shoppingFragment.pageNumber + dy;
        if (this.fragment.pageNumber == 0) {
            this.fragment.refreshEnabled = true;
        } else {
            this.fragment.refreshEnabled = false;
        }
    }
}
