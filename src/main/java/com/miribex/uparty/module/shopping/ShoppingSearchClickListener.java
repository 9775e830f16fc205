/*
 * Opens the goods search screen from the fragment's host activity when clicked; nothing is read
 * from the clicked view.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

class ShoppingSearchClickListener implements View.OnClickListener {
    final ShoppingFragment fragment;

    ShoppingSearchClickListener(ShoppingFragment shoppingFragment) {
        this.fragment = shoppingFragment;
    }

    @Override
    public void onClick(View view) {
        SearchGoodsActivity.start(fragment.getActivity());
    }
}
