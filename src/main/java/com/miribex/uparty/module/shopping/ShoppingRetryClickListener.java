/*
 * Click handler for the retry action that asks the fragment to refresh its goods, whatever view
 * was clicked.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

class ShoppingRetryClickListener implements View.OnClickListener {
    final ShoppingFragment fragment;

    ShoppingRetryClickListener(ShoppingFragment shoppingFragment) {
        this.fragment = shoppingFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.refreshGoods();
    }
}
