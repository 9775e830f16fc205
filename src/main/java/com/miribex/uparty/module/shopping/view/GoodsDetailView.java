/*
 * View contract that receives a single Goods object to display.
 */
package com.miribex.uparty.module.shopping.view;

import com.miribex.model.table.Goods;
import com.miribex.uparty.base.BaseView;

public interface GoodsDetailView extends BaseView{

    void showGoods(Goods goods);
}
