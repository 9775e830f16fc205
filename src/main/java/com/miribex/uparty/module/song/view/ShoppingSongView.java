/*
 * Joins the goods-list contract with the close request from InputRoomCodeView for one screen.
 */
package com.miribex.uparty.module.song.view;

import com.miribex.uparty.module.shopping.view.GoodsListView;

public interface ShoppingSongView extends GoodsListView, InputRoomCodeView {
}
