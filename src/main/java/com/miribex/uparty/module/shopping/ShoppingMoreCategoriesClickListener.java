/*
 * Opens the category goods list screen from the fragment's host activity when clicked.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

class ShoppingMoreCategoriesClickListener implements View.OnClickListener {
    final ShoppingFragment fragment;

    ShoppingMoreCategoriesClickListener(ShoppingFragment shoppingFragment) {
        this.fragment = shoppingFragment;
    }

    @Override
    public void onClick(View view) {
        // getActivity() returns null once the fragment is detached, so clicks are expected only
        // while it is attached.
        CategoryGoodsListActivity.start(fragment.getActivity());
    }
}
