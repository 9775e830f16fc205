/*
 * Fills the seven view fields of a combo goods row holder from its inflated layout and clears them
 * all on unbind. Each id is found with findRequiredView, so a missing view fails with the field's
 * name rather than leaving a null field. The image field is bound from the layout id imageView, so
 * the field name and the id differ; the error text uses the field name.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.RoundedImageView;

public class DrinksComboDetailAdapter$GoodsInfoViewHolder$$ViewBinder<T extends DrinksComboDetailAdapter.GoodsInfoViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    // The cast needs the layout's imageView to be a RoundedImageView; any other widget type fails
    // here with this message.
    holder.goodsImageView = ((RoundedImageView)finder.castView((View)finder.findRequiredView(source, R.id.imageView, "field 'goodsImageView'"), R.id.imageView, "field 'goodsImageView'"));
    holder.itemCountView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.itemCountView, "field 'itemCountView'"), R.id.itemCountView, "field 'itemCountView'"));
    holder.goodsNameView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.goodsNameView, "field 'goodsNameView'"), R.id.goodsNameView, "field 'goodsNameView'"));
    holder.goodsPriceView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.goodsPriceView, "field 'goodsPriceView'"), R.id.goodsPriceView, "field 'goodsPriceView'"));
    holder.originalPriceView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.originalPriceView, "field 'originalPriceView'"), R.id.originalPriceView, "field 'originalPriceView'"));
    // marketPriceLayout and dividerBottom are kept as plain View because the holder only changes
    // their visibility and layout params.
    holder.marketPriceLayout = ((View)finder.findRequiredView(source, R.id.marketPriceLayout, "field 'marketPriceLayout'"));
    holder.dividerBottom = ((View)finder.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'"));
  }

  @Override
  public void unbind(T holder)
  {
    // Clears the same seven fields that bind filled.
    holder.goodsImageView = null;
    holder.itemCountView = null;
    holder.goodsNameView = null;
    holder.goodsPriceView = null;
    holder.originalPriceView = null;
    holder.marketPriceLayout = null;
    holder.dividerBottom = null;
  }
}
