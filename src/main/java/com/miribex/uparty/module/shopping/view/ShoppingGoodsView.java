/*
 * View combining goods detail display with room-join callbacks, adding no methods of its own.
 */
package com.miribex.uparty.module.shopping.view;

import com.miribex.uparty.module.song.view.RoomJoinView;

public interface ShoppingGoodsView extends GoodsDetailView, RoomJoinView{

}
