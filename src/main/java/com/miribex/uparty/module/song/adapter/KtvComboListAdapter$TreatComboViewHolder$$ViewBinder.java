/*
 * Binds the name, price and description text views of a TreatComboViewHolder and nulls them on
 * unbind. Unlike the other combo holders, it has no original-price view.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class KtvComboListAdapter$TreatComboViewHolder$$ViewBinder<T extends KtvComboListAdapter.TreatComboViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The lookups here come in a different order from the other binders, which has no effect
    // because each field is set on its own.
    target.suitNameView = finder.castView((View) finder.findRequiredView(source, R.id.comboNameView, "field 'suitNameView'"), R.id.comboNameView, "field 'suitNameView'");
    target.suitPriceView = finder.castView((View) finder.findRequiredView(source, R.id.comboPriceView, "field 'suitPriceView'"), R.id.comboPriceView, "field 'suitPriceView'");
    target.descView = finder.castView((View) finder.findRequiredView(source, R.id.descView, "field 'descView'"), R.id.descView, "field 'descView'");
  }

  @Override public void unbind(T target) {
    target.suitNameView = null;
    target.suitPriceView = null;
    target.descView = null;
  }
}
