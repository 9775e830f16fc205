/*
 * Fills the two TextView fields of a SuggestGoodsHeaderViewHolder from its item view and clears
 * both on unbind.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class SuggestGoodsAfterPayAdapter$SuggestGoodsHeaderViewHolder$$ViewBinder<T extends SuggestGoodsAfterPayAdapter.SuggestGoodsHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The suitNameView field is filled from the comboNameView id, so the layout id and the field
    // name differ here.
    view = finder.findRequiredView(source, R.id.comboNameView, "field 'suitNameView'");
    target.suitNameView = finder.castView(view, R.id.comboNameView, "field 'suitNameView'");
    // The goodsTipView id is the same one GoodsTipViewHolder binds, since both holders show the
    // same tip text.
    view = finder.findRequiredView(source, R.id.goodsTipView, "field 'goodsTipView'");
    target.goodsTipView = finder.castView(view, R.id.goodsTipView, "field 'goodsTipView'");
  }

  @Override
  public void unbind(T target) {
    target.suitNameView = null;
    target.goodsTipView = null;
  }
}
