/*
 * Empty marker interface with no methods; ShoppingListView also implements it.
 */
package com.miribex.uparty.module.shopping.view;

public interface ShoppingBaseView {
}
