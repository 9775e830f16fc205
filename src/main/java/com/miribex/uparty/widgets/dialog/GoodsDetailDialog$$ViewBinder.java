/*
 * Connects a GoodsDetailDialog to its inflated layout. bind looks up each required view by id and
 * casts it into the matching field on the target. It also attaches click handlers that forward to
 * the dialog's add and close methods, and unbind clears the view fields again. bind must run
 * before the dialog touches any of those fields.
 */
package com.miribex.uparty.widgets.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miribex.uparty.R;

public class GoodsDetailDialog$$ViewBinder<T extends com.miribex.uparty.widgets.dialog.GoodsDetailDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with this description in its message, so a layout
    // without any one of these views fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.nameView, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.goodsPriceView, "field 'goodsPriceView'");
    target.goodsPriceView = finder.castView(view, R.id.goodsPriceView, "field 'goodsPriceView'");
    view = finder.findRequiredView(source, R.id.marketPriceView, "field 'marketPriceView'");
    target.marketPriceView = finder.castView(view, R.id.marketPriceView, "field 'marketPriceView'");
    view = finder.findRequiredView(source, R.id.marketPriceLayout, "field 'marketPriceLayout'");
    // Stored as a plain View, so no cast is needed.
    target.marketPriceLayout = view;
    view = finder.findRequiredView(source, R.id.addButton, "method 'onAddButtonClick'");
    // The debouncing listener ignores taps that arrive before it re-enables itself, so a quick
    // double tap reaches onAddButtonClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onAddButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCloseButtonClick();
        }
      });
  }

  /**
   * Only the view fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.nameView = null;
    target.goodsPriceView = null;
    target.marketPriceView = null;
    target.marketPriceLayout = null;
  }
}
