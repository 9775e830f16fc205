/*
 * Button handler for the cart's delete confirmation dialog. The left button only closes the
 * dialog; the right one closes it and asks the activity's presenter to remove the goods passed as
 * the dialog's data.
 */
package com.miribex.uparty.module.shopping;

import com.miribex.model.table.PayGoods;
import com.miribex.uparty.widgets.dialog.CommonAlertDialog;

class CartItemDeleteConfirmListener implements CommonAlertDialog.ButtonListener {
    final ShoppingCartActivity activity;

    CartItemDeleteConfirmListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonClicked(CommonAlertDialog alertDialog2) {
        alertDialog2.dismiss();
    }

    @Override
    public void onRightButtonClicked(CommonAlertDialog alertDialog2, Object data) {
        alertDialog2.dismiss();
        // Data that is null or not a PayGoods is ignored after the dialog closes, so nothing is
        // removed.
        if (data instanceof PayGoods) {
            PayGoods deleteGoods = (PayGoods) data;
            ((ShoppingPresenter) activity.getPresenter()).removeGoodsFromCart(deleteGoods);
        }
    }
}
