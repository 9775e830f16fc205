/*
 * Adds a top gap of the spacing_15 dimension above the adapter item at position 0 in a
 * RecyclerView and sets a zero top offset for every other item.
 */
package com.miribex.uparty.module.shopping;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miribex.uparty.R;
import com.miribex.uparty.util.AppUtils;

class CartItemDecoration extends RecyclerView.ItemDecoration {
    final ShoppingCartActivity activity;

    CartItemDecoration(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // only the first item gets a top spacing
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = AppUtils.getDimenPixelSize(parent.getContext(), R.dimen.spacing_15);
        } else {
            outRect.top = 0;
        }
    }
}
