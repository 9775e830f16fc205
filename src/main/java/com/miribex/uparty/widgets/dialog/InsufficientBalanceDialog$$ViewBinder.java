/*
 * Attaches an InsufficientBalanceDialog to its layout. bind looks up the close button, title,
 * balance, remaining-amount and pay views by id and casts each into the target's field. Clicks on
 * close and pay go to onCloseButtonClick and onPayClick through debounced listeners, and unbind
 * clears the five fields.
 */
package com.miribex.uparty.widgets.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miribex.uparty.R;

public class InsufficientBalanceDialog$$ViewBinder<T extends com.miribex.uparty.widgets.dialog.InsufficientBalanceDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing or wrongly typed view fails here with this description, so a changed layout shows
    // up on the first bind.
    view = finder.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'onCloseButtonClick'");
    target.closeButton = finder.castView(view, R.id.closeButton, "field 'closeButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCloseButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.balanceView, "field 'balanceView'");
    target.balanceView = finder.castView(view, R.id.balanceView, "field 'balanceView'");
    view = finder.findRequiredView(source, R.id.wechatPayRemainView, "field 'wechatPayRemainView'");
    target.wechatPayRemainView = finder.castView(view, R.id.wechatPayRemainView, "field 'wechatPayRemainView'");
    view = finder.findRequiredView(source, R.id.payButton, "field 'payButton' and method 'onPayClick'");
    target.payButton = finder.castView(view, R.id.payButton, "field 'payButton'");
    // Taps that arrive before the listener re-enables itself are dropped, so a quick double tap
    // calls onPayClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onPayClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.closeButton = null;
    target.titleView = null;
    target.balanceView = null;
    target.wechatPayRemainView = null;
    target.payButton = null;
  }
}
