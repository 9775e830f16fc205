/*
 * Finds the cart screen's nine views by id in the source and assigns them to the activity's
 * fields. It casts where a field is narrower than View and assigns directly where the field is a
 * plain View. The select-all layout and the pay button get click listeners that call
 * onAllSelectedClick and onPayClick. Unbind sets all nine fields back to null.
 */
package com.miribex.uparty.module.shopping;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miribex.uparty.R;

public class ShoppingCartActivity$$ViewBinder<T extends com.miribex.uparty.module.shopping.ShoppingCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.selectAllLayout, "field 'selectAllLayout' and method 'onAllSelectedClick'");
    // selectAllLayout is a plain View field, so no cast is needed. The same holds for balanceLabel
    // and dividerBottom below.
    target.selectAllLayout = view;
    // ButterKnife's debouncing listener ignores clicks arriving in quick succession, so a double
    // tap toggles select-all only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllSelectedClick();
      }
    });
    view = finder.findRequiredView(source, R.id.totalPayView, "field 'totalPayView'");
    target.totalPayView = finder.castView(view, R.id.totalPayView, "field 'totalPayView'");
    view = finder.findRequiredView(source, R.id.balanceLabel, "field 'balanceLabel'");
    target.balanceLabel = view;
    view = finder.findRequiredView(source, R.id.balanceView, "field 'balanceView'");
    target.balanceView = finder.castView(view, R.id.balanceView, "field 'balanceView'");
    view = finder.findRequiredView(source, R.id.payButton, "field 'payButton' and method 'onPayClick'");
    target.payButton = finder.castView(view, R.id.payButton, "field 'payButton'");
    // Debouncing here keeps a double tap from starting two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'");
    target.bottomBar = finder.castView(view, R.id.bottomBar, "field 'bottomBar'");
    view = finder.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'");
    target.dividerBottom = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the references to the views once they are no longer used.
    target.titleView = null;
    target.selectAllLayout = null;
    target.totalPayView = null;
    target.balanceLabel = null;
    target.balanceView = null;
    target.payButton = null;
    target.listView = null;
    target.bottomBar = null;
    target.dividerBottom = null;
  }
}
