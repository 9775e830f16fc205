/*
 * View contract that receives a list of goods together with a long total.
 */
package com.miribex.uparty.module.shopping.view;

import com.miribex.model.table.Goods;
import com.miribex.uparty.base.BaseView;

import java.util.List;

public interface GoodsListView extends BaseView{

    void showGoodsList(List<Goods> goods, long total);

}
