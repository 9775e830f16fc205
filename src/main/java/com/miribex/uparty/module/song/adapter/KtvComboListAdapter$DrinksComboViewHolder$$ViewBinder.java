/*
 * Looks up the five views a DrinksComboViewHolder shows, casts each to its field's type and stores
 * it in the holder. Unbind sets all five back to null so the holder drops its view references.
 * Every lookup is required, so a layout missing any of these ids fails while binding.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class KtvComboListAdapter$DrinksComboViewHolder$$ViewBinder<T extends KtvComboListAdapter.DrinksComboViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.suitImageView = finder.castView((View) finder.findRequiredView(source, R.id.suitImageView, "field 'suitImageView'"), R.id.suitImageView, "field 'suitImageView'");
    // Field names and ids differ here: suitPriceView comes from comboPriceView, and suitNameView
    // below comes from comboNameView.
    target.suitPriceView = finder.castView((View) finder.findRequiredView(source, R.id.comboPriceView, "field 'suitPriceView'"), R.id.comboPriceView, "field 'suitPriceView'");
    target.originalPriceView = finder.castView((View) finder.findRequiredView(source, R.id.originalPriceView, "field 'originalPriceView'"), R.id.originalPriceView, "field 'originalPriceView'");
    target.suitNameView = finder.castView((View) finder.findRequiredView(source, R.id.comboNameView, "field 'suitNameView'"), R.id.comboNameView, "field 'suitNameView'");
    target.descView = finder.castView((View) finder.findRequiredView(source, R.id.descView, "field 'descView'"), R.id.descView, "field 'descView'");
  }

  @Override public void unbind(T target) {
    target.suitImageView = null;
    target.suitPriceView = null;
    target.originalPriceView = null;
    target.suitNameView = null;
    target.descView = null;
  }
}
