/*
 * Handles the dialog shown when subtracting a cart item. The right button removes the goods
 * captured at construction, the left only closes, and both close the activity's subtractDialog
 * field rather than the dialog passed in.
 */
package com.miribex.uparty.module.shopping;

import com.miribex.model.table.PayGoods;
import com.miribex.uparty.widgets.dialog.CommonAlertDialog;

class CartSubtractConfirmListener implements CommonAlertDialog.ButtonListener {
    final ShoppingCartActivity activity;
    final PayGoods goods;

    CartSubtractConfirmListener(ShoppingCartActivity activity, PayGoods goods) {
        this.activity = activity;
        this.goods = goods;
    }

    @Override
    public void onLeftButtonClicked(CommonAlertDialog alertDialog2) {
        activity.subtractDialog.dismiss();
    }

    @Override
    public void onRightButtonClicked(CommonAlertDialog alertDialog2, Object data) {
        // Removal happens before the dialog is dismissed; the dialog's data argument is not used.
        activity.removeGoods(goods);
        activity.subtractDialog.dismiss();
    }
}
