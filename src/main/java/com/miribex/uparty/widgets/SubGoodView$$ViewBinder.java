/*
 * ButterKnife binder for SubGoodView. bind looks up the two required text views in the given
 * source and casts them into the view's package-private fields, and unbind sets them back to null.
 * findRequiredView fails with the quoted field name if an id is absent, so the bound layout must
 * contain both ids.
 */
package com.miribex.uparty.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class SubGoodView$$ViewBinder<T extends SubGoodView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goodsNameView, "field 'goodsNameView'");
    target.goodsNameView = (TextView) finder.castView(view, R.id.goodsNameView, "field 'goodsNameView'");
    // The goodsCountView field is bound to the itemCountView id.
    view = finder.findRequiredView(source, R.id.itemCountView, "field 'goodsCountView'");
    target.goodsCountView = (TextView) finder.castView(view, R.id.itemCountView, "field 'goodsCountView'");
  }

  @Override public void unbind(T target) {
    target.goodsNameView = null;
    target.goodsCountView = null;
  }
}
