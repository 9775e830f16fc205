/*
 * Copies the views for one layout into a GenerateLotteryResultFragment's package-visible fields,
 * and clears those fields again. bind looks up each id in the source with findRequiredView, which
 * throws with the given field description if the id is missing, then casts the view to the field's
 * type. unbind sets every field to null, so the fragment keeps no views after its own view is
 * gone. The fragment triggers both through ButterKnife.bind in onCreateView and ButterKnife.unbind
 * in onDestroyView.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.miribex.uparty.R;

public class GenerateLotteryResultFragment$$ViewBinder<T extends GenerateLotteryResultFragment> implements ViewBinder<T> {
  /**
   * Each of the eleven ids is required, so a layout without any one of them fails here rather than
   * later with a null field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field and appears only in the failure message.
    view = finder.findRequiredView(source, R.id.wechatAminView, "field 'wechatAminView'");
    target.wechatAminView = finder.castView(view, R.id.wechatAminView, "field 'wechatAminView'");
    view = finder.findRequiredView(source, R.id.arrowView, "field 'arrowView'");
    target.arrowView = finder.castView(view, R.id.arrowView, "field 'arrowView'");
    view = finder.findRequiredView(source, R.id.getWechatTradeNoLayout, "field 'getWechatTradeNoLayout'");
    target.getWechatTradeNoLayout = finder.castView(view, R.id.getWechatTradeNoLayout, "field 'getWechatTradeNoLayout'");
    view = finder.findRequiredView(source, R.id.wechatTradeNoView, "field 'wechatTradeNoView'");
    target.wechatTradeNoView = finder.castView(view, R.id.wechatTradeNoView, "field 'wechatTradeNoView'");
    view = finder.findRequiredView(source, R.id.originalPriceView, "field 'originalPriceView'");
    target.originalPriceView = finder.castView(view, R.id.originalPriceView, "field 'originalPriceView'");
    view = finder.findRequiredView(source, R.id.computingImageView, "field 'computingImageView'");
    target.computingImageView = finder.castView(view, R.id.computingImageView, "field 'computingImageView'");
    view = finder.findRequiredView(source, R.id.computingLayout, "field 'computingLayout'");
    target.computingLayout = finder.castView(view, R.id.computingLayout, "field 'computingLayout'");
    view = finder.findRequiredView(source, R.id.resultImageView, "field 'resultImageView'");
    target.resultImageView = finder.castView(view, R.id.resultImageView, "field 'resultImageView'");
    view = finder.findRequiredView(source, R.id.resultView, "field 'resultView'");
    target.resultView = finder.castView(view, R.id.resultView, "field 'resultView'");
    view = finder.findRequiredView(source, R.id.resultLayout, "field 'resultLayout'");
    target.resultLayout = finder.castView(view, R.id.resultLayout, "field 'resultLayout'");
    view = finder.findRequiredView(source, R.id.resultComputingLayout, "field 'resultComputingLayout'");
    target.resultComputingLayout = finder.castView(view, R.id.resultComputingLayout, "field 'resultComputingLayout'");
  }

  /**
   * Sets to null the same eleven fields that bind assigns, so no view outlives the fragment's
   * view.
   */
  @Override public void unbind(T target) {
    target.wechatAminView = null;
    target.arrowView = null;
    target.getWechatTradeNoLayout = null;
    target.wechatTradeNoView = null;
    target.originalPriceView = null;
    target.computingImageView = null;
    target.computingLayout = null;
    target.resultImageView = null;
    target.resultView = null;
    target.resultLayout = null;
    target.resultComputingLayout = null;
  }
}
