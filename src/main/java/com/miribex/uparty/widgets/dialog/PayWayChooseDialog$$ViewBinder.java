/*
 * Binds a PayWayChooseDialog to its layout. bind finds the balance text, the balance-pay and
 * wechat-pay items and the cancel button, and stores the first three in the target's fields. Taps
 * on the last three go to the dialog's handlers through debounced listeners, and unbind clears the
 * three fields.
 */
package com.miribex.uparty.widgets.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miribex.uparty.R;

public class PayWayChooseDialog$$ViewBinder<T extends com.miribex.uparty.widgets.dialog.PayWayChooseDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.balanceView, "field 'balanceView'");
    target.balanceView = finder.castView(view, R.id.balanceView, "field 'balanceView'");
    view = finder.findRequiredView(source, R.id.balancePayView, "field 'balancePayView' and method 'onBalancePayClick'");
    target.balancePayView = finder.castView(view, R.id.balancePayView, "field 'balancePayView'");
    // Taps that arrive before the listener re-enables itself are ignored, so a quick double tap
    // calls onBalancePayClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBalancePayClick();
        }
      });
    view = finder.findRequiredView(source, R.id.wechatPayView, "field 'wechatPayView' and method 'onWechatPayClick'");
    target.wechatPayView = finder.castView(view, R.id.wechatPayView, "field 'wechatPayView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onWechatPayClick();
        }
      });
    // The cancel button gets only a click handler; the dialog keeps no field for it.
    view = finder.findRequiredView(source, R.id.cancelButton, "method 'onCancelButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCancelButtonClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.balanceView = null;
    target.balancePayView = null;
    target.wechatPayView = null;
  }
}
