/*
 * Goods list view that also receives a separate goods summary list.
 */
package com.miribex.uparty.module.shopping.view;

import com.miribex.model.table.Goods;

import java.util.List;

public interface GoodsSummaryView extends GoodsListView{

    void showGoodsSummary(List<Goods> roomGoods);

}
