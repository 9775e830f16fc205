/*
 * Fills a GoodsViewHolder's eight view fields from the goods row. bind looks up each one by id in
 * the source view. Each view is required: if one is missing, the lookup fails with the quoted
 * field description in its message. unbind sets every field back to null, so the holder no longer
 * keeps the views.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class GoodsPayResultAdapter$GoodsViewHolder$$ViewBinder<T extends GoodsPayResultAdapter.GoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dividerTop, "field 'dividerTop'");
    // Both divider fields are typed as plain View, so the found view is stored without a castView
    // step.
    target.dividerTop = view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.goodsPriceView, "field 'goodsPriceView'");
    target.goodsPriceView = finder.castView(view, R.id.goodsPriceView, "field 'goodsPriceView'");
    view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.containerNosView, "field 'containerNosView'");
    target.containerNosView = finder.castView(view, R.id.containerNosView, "field 'containerNosView'");
    view = finder.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'");
    target.dividerBottom = view;
    // The layout id is itemCountView but the holder field is goodsCountView. The description
    // string names the field, so an error reports the field name rather than the id.
    view = finder.findRequiredView(source, R.id.itemCountView, "field 'goodsCountView'");
    target.goodsCountView = finder.castView(view, R.id.itemCountView, "field 'goodsCountView'");
    view = finder.findRequiredView(source, R.id.subitemContainer, "field 'subitemContainer'");
    target.subitemContainer = finder.castView(view, R.id.subitemContainer, "field 'subitemContainer'");
  }

  @Override
  public void unbind(T target) {
    target.dividerTop = null;
    target.imageView = null;
    target.goodsPriceView = null;
    target.nameView = null;
    target.containerNosView = null;
    target.dividerBottom = null;
    target.goodsCountView = null;
    target.subitemContainer = null;
  }
}
