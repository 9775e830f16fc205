/*
 * Tells a GridLayoutManager how many columns each adapter position takes.
 */
package com.miribex.uparty.module.shopping;

import android.support.v7.widget.GridLayoutManager;

class ShoppingSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ShoppingFragment fragment;

    ShoppingSpanSizeLookup(ShoppingFragment shoppingFragment) {
        this.fragment = shoppingFragment;
    }

    // The first item spans three columns, all others one.
    @Override
    public int getSpanSize(int position) {
        // Only position 0 is special; if the grid has more than three columns, the first item no
        // longer fills a whole row.
        if (position == 0) {
            return 3;
        }
        return 1;
    }
}
