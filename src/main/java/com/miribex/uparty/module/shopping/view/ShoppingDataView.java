/*
 * View contract that receives the goods items to show as shipment entries.
 */
package com.miribex.uparty.module.shopping.view;

import com.miribex.model.entity.GoodsItem;
import com.miribex.uparty.base.BaseView;

import java.util.List;

public interface ShoppingDataView extends BaseView{
    void showShipmentItems(List<GoodsItem> cartItems);
}
