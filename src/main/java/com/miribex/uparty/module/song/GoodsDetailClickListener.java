/*
 * Opens a detail screen for the captured goods item, starting from the combo payment result
 * activity: combo goods go to the combo detail activity and all others to the plain goods detail
 * activity. Clicks are not debounced here.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import com.miribex.model.table.Goods;
import com.miribex.uparty.module.shopping.GoodsComboDetailActivity;
import com.miribex.uparty.module.shopping.GoodsDetailActivity;

class GoodsDetailClickListener
  implements View.OnClickListener
{
  final ComboPayResultActivity activity;
  final Goods goods;
  
  GoodsDetailClickListener(ComboPayResultActivity activity, Goods goods)
  {
    this.activity = activity;
    this.goods = goods;
  }
  
  @Override
  public void onClick(View view)
  {
    if (this.goods.isCombo()) {
      GoodsComboDetailActivity.startWithGoods(this.activity, this.goods);
    } else {
      GoodsDetailActivity.start(this.activity, this.goods);
    }
  }
}
