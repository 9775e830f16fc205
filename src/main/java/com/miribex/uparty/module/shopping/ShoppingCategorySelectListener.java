/*
 * Click handler for category views that keeps at most one selected, held in the fragment's
 * placeholderView, and reloads goods for the chosen category. Tapping the selected view again
 * clears the selection.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import com.miribex.model.entity.GoodsCategory;

class ShoppingCategorySelectListener implements View.OnClickListener {
    final ShoppingFragment fragment;

    ShoppingCategorySelectListener(ShoppingFragment shoppingFragment) {
        this.fragment = shoppingFragment;
    }

    @Override
    public void onClick(View view) {
        // Three cases: with nothing selected the view is selected, the selected view again
        // deselects it, and another view moves the selection there.
        if (fragment.placeholderView == null) {
            fragment.placeholderView = view;
            fragment.placeholderView.setSelected(true);
        } else if (fragment.placeholderView == view) {
            fragment.placeholderView.setSelected(false);
            fragment.placeholderView = null;
        } else {
            fragment.placeholderView.setSelected(false);
            fragment.placeholderView = view;
            fragment.placeholderView.setSelected(true);
        }
        // categoryId falls back to 0 when the selection was cleared or the tag isn't a
        // GoodsCategory; e.g. tapping a view tagged with category 12 twice loads with 12, then
        // with 0.
        long selectCategoryId = 0;
        if (fragment.placeholderView != null && fragment.placeholderView.getTag() instanceof GoodsCategory) {
            selectCategoryId = ((GoodsCategory) fragment.placeholderView.getTag()).categoryId;
        }
        fragment.categoryId = selectCategoryId;
        // Goods reload on every click, deselection included.
        fragment.loadGoods();
    }
}
