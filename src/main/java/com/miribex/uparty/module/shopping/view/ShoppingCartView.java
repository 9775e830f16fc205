/*
 * Cart view contract adding nothing beyond ShoppingGoodsListView's callbacks.
 */
package com.miribex.uparty.module.shopping.view;

public interface ShoppingCartView extends ShoppingGoodsListView{}
