/*
 * View contract for consume records: either an empty-cart state or a list of store orders with an
 * integer total.
 */
package com.miribex.uparty.module.shopping.view;

import com.miribex.model.entity.StoreOrder;
import com.miribex.uparty.base.BaseView;

import java.util.List;

public interface ShoppingListView extends BaseView, ShoppingBaseView{

    void showEmptyCart();
    void showConsumeRecords(List<StoreOrder> cartEntries, int cartTotal);
}
