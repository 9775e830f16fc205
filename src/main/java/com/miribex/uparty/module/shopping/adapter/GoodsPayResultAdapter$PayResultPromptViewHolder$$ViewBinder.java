/*
 * Fills a PayResultPromptViewHolder's four text fields from the prompt row. Each view is required
 * and is cast to the holder's field type. unbind nulls all four fields.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class GoodsPayResultAdapter$PayResultPromptViewHolder$$ViewBinder<T extends GoodsPayResultAdapter.PayResultPromptViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.promptView, "field 'promptView'");
    target.promptView = finder.castView(view, R.id.promptView, "field 'promptView'");
    // The order number text sits under the seqNoView id but fills the holder's orderNoView field.
    view = finder.findRequiredView(source, R.id.seqNoView, "field 'orderNoView'");
    target.orderNoView = finder.castView(view, R.id.seqNoView, "field 'orderNoView'");
    view = finder.findRequiredView(source, R.id.selfGetGoodsTipView, "field 'selfGetGoodsTipView'");
    target.selfGetGoodsTipView = finder.castView(view, R.id.selfGetGoodsTipView, "field 'selfGetGoodsTipView'");
    view = finder.findRequiredView(source, R.id.waiterSendGoodsTipView, "field 'waiterSendGoodsTipView'");
    target.waiterSendGoodsTipView = finder.castView(view, R.id.waiterSendGoodsTipView, "field 'waiterSendGoodsTipView'");
  }

  @Override
  public void unbind(T target) {
    target.promptView = null;
    target.orderNoView = null;
    target.selfGetGoodsTipView = null;
    target.waiterSendGoodsTipView = null;
  }
}
