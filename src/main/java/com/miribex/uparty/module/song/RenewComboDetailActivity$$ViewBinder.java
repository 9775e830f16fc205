/*
 * Assigns RenewComboDetailActivity's five text fields from views found by id in the source. It
 * also attaches a buy-button click handler that calls onBuyClick, and unbind nulls those five
 * fields.
 */
package com.miribex.uparty.module.song;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class RenewComboDetailActivity$$ViewBinder<T extends RenewComboDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from the layout, so
   * renaming an id in XML must be matched here. target is final because the anonymous listener
   * below captures it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.nameView = finder.castView(finder.findRequiredView(source, R.id.nameView, "field 'nameView'"), R.id.nameView, "field 'nameView'");
    target.comboPriceView = finder.castView(finder.findRequiredView(source, R.id.comboPriceView, "field 'comboPriceView'"), R.id.comboPriceView, "field 'comboPriceView'");
    target.originalPriceView = finder.castView(finder.findRequiredView(source, R.id.originalPriceView, "field 'originalPriceView'"), R.id.originalPriceView, "field 'originalPriceView'");
    target.balanceLabel = finder.castView(finder.findRequiredView(source, R.id.balanceLabel, "field 'balanceLabel'"), R.id.balanceLabel, "field 'balanceLabel'");
    target.balanceView = finder.castView(finder.findRequiredView(source, R.id.balanceView, "field 'balanceView'"), R.id.balanceView, "field 'balanceView'");
    ((View) finder.findRequiredView(source, R.id.buyButton, "method 'onBuyClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      // ButterKnife's DebouncingOnClickListener ignores a click that follows another too closely,
      // which limits a double tap from calling onBuyClick twice.
      @Override public void doClick(
        View view
      ) {
        target.onBuyClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.nameView = null;
    target.comboPriceView = null;
    target.originalPriceView = null;
    target.balanceLabel = null;
    target.balanceView = null;
  }
}
