/*
 * Wires the three text views of a SingComboViewHolder to the ids comboPriceView, originalPriceView
 * and comboNameView, and clears them on unbind. Each view is required: a missing id, or a view
 * that cannot be cast to the field's type, fails during bind with the field named in the message.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class KtvComboListAdapter$SingComboViewHolder$$ViewBinder<T extends KtvComboListAdapter.SingComboViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.suitPriceView = finder.castView((View) finder.findRequiredView(source, R.id.comboPriceView, "field 'suitPriceView'"), R.id.comboPriceView, "field 'suitPriceView'");
    target.originalPriceView = finder.castView((View) finder.findRequiredView(source, R.id.originalPriceView, "field 'originalPriceView'"), R.id.originalPriceView, "field 'originalPriceView'");
    target.suitNameView = finder.castView((View) finder.findRequiredView(source, R.id.comboNameView, "field 'suitNameView'"), R.id.comboNameView, "field 'suitNameView'");
  }

  @Override public void unbind(T target) {
    target.suitPriceView = null;
    target.originalPriceView = null;
    target.suitNameView = null;
  }
}
