/*
 * Assigns the five views of a suit row to a SuitViewHolder by resource id, and unbind clears them.
 * Two fields come from ids with other names: suitPriceView from comboPriceView and suitNameView
 * from comboNameView, so renaming either layout id means changing it here and in the holder's
 * annotations.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class GoodsSuitListAdapter$SuitViewHolder$$ViewBinder<T extends GoodsSuitListAdapter.SuitViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing from the row layout, naming the field in its
    // message.
    view = finder.findRequiredView(source, R.id.suitImageView, "field 'suitImageView'");
    target.suitImageView = finder.castView(view, R.id.suitImageView, "field 'suitImageView'");
    view = finder.findRequiredView(source, R.id.comboPriceView, "field 'suitPriceView'");
    target.suitPriceView = finder.castView(view, R.id.comboPriceView, "field 'suitPriceView'");
    view = finder.findRequiredView(source, R.id.originalPriceView, "field 'originalPriceView'");
    target.originalPriceView = finder.castView(view, R.id.originalPriceView, "field 'originalPriceView'");
    view = finder.findRequiredView(source, R.id.comboNameView, "field 'suitNameView'");
    target.suitNameView = finder.castView(view, R.id.comboNameView, "field 'suitNameView'");
    view = finder.findRequiredView(source, R.id.descView, "field 'descView'");
    target.descView = finder.castView(view, R.id.descView, "field 'descView'");
  }

  @Override
  public void unbind(T target) {
    target.suitImageView = null;
    target.suitPriceView = null;
    target.originalPriceView = null;
    target.suitNameView = null;
    target.descView = null;
  }
}
