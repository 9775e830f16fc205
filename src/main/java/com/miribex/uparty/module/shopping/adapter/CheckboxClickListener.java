/*
 * Toggles a cart row's selection when its checkbox area is tapped, saves the new flag, redraws the
 * row and reports the change to the cart listener.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import com.miribex.model.table.PayGoods;

class CheckboxClickListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;
    final int position;

    CheckboxClickListener(ShoppingCartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // With no cart listener set, the tap is ignored entirely and isSelected does not flip.
        if (adapter.listener != null) {
            PayGoods payGoods = adapter.getItem(position);
            payGoods.isSelected = !payGoods.isSelected;
            adapter.saveGoodsSelection(payGoods);
            adapter.notifyItemChanged(position);
            adapter.listener.onCheckChanged(position, payGoods);
        }
    }
}
