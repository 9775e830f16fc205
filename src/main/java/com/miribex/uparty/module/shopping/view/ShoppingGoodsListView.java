/*
 * Goods list view that also takes action callbacks and receives goods categories and paged goods
 * results with a total page count.
 */
package com.miribex.uparty.module.shopping.view;

import com.miribex.model.entity.GoodsCategory;
import com.miribex.model.table.Goods;
import com.miribex.uparty.base.ActionCallback;

import java.util.List;

public interface ShoppingGoodsListView extends ActionCallback, GoodsListView {
    void showGoodsCategories(List<GoodsCategory> shoppings);
    void showGoodsPage(List<Goods> shoppings, long totalPages);
}
