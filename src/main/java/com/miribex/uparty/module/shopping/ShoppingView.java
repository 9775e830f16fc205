/*
 * Declares no methods of its own, so anything typed as ShoppingView offers only what BaseView
 * declares.
 */
package com.miribex.uparty.module.shopping;

import com.miribex.uparty.base.BaseView;

public interface ShoppingView extends BaseView {
}
