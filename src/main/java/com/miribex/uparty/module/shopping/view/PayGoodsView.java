/*
 * Room-join view that also receives paid goods lists and notice that a single paid goods item was
 * removed.
 */
package com.miribex.uparty.module.shopping.view;

import com.miribex.model.table.PayGoods;
import com.miribex.uparty.module.song.view.RoomJoinView;

import java.util.List;

public interface PayGoodsView extends RoomJoinView{

    void showPayGoodsList(List<PayGoods> payGoods);
    void showGoodsRemoved(PayGoods payGoods);

}
