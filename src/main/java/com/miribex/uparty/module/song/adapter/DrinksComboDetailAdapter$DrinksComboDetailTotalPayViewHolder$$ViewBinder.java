/*
 * Fills the two price TextViews of the combo total row holder from its layout, failing with the
 * field name if an id is missing or is not a TextView; unbind clears both references.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class DrinksComboDetailAdapter$DrinksComboDetailTotalPayViewHolder$$ViewBinder<T extends DrinksComboDetailAdapter.DrinksComboDetailTotalPayViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    // Both fields must be TextViews, since bindOrder sets their text.
    holder.originalPriceView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.originalPriceView, "field 'originalPriceView'"), R.id.originalPriceView, "field 'originalPriceView'"));
    holder.goodsPriceView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.goodsPriceView, "field 'goodsPriceView'"), R.id.goodsPriceView, "field 'goodsPriceView'"));
  }

  @Override
  public void unbind(T holder)
  {
    holder.originalPriceView = null;
    holder.goodsPriceView = null;
  }
}
