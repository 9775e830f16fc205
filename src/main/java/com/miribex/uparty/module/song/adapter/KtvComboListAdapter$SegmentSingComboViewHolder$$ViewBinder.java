/*
 * Binds the price, original price, name and description views of a SegmentSingComboViewHolder from
 * its layout and nulls them on unbind. It has the same fields as the sing-combo holder plus
 * descView, and no image.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class KtvComboListAdapter$SegmentSingComboViewHolder$$ViewBinder<T extends KtvComboListAdapter.SegmentSingComboViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The suit-prefixed fields are read from combo-prefixed ids, so renaming either side means
    // changing both this line and the holder's @Bind annotation.
    target.suitPriceView = finder.castView((View) finder.findRequiredView(source, R.id.comboPriceView, "field 'suitPriceView'"), R.id.comboPriceView, "field 'suitPriceView'");
    target.originalPriceView = finder.castView((View) finder.findRequiredView(source, R.id.originalPriceView, "field 'originalPriceView'"), R.id.originalPriceView, "field 'originalPriceView'");
    target.suitNameView = finder.castView((View) finder.findRequiredView(source, R.id.comboNameView, "field 'suitNameView'"), R.id.comboNameView, "field 'suitNameView'");
    target.descView = finder.castView((View) finder.findRequiredView(source, R.id.descView, "field 'descView'"), R.id.descView, "field 'descView'");
  }

  @Override public void unbind(T target) {
    target.suitPriceView = null;
    target.originalPriceView = null;
    target.suitNameView = null;
    target.descView = null;
  }
}
