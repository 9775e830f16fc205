/*
 * Wires SegmentSingComboDetailActivity to its layout through ButterKnife. bind finds each required
 * view by id, casts five text views into the activity's fields, and hooks the buy button to a
 * debouncing listener that calls onBuyButtonClick. unbind nulls those fields.
 */
package com.miribex.uparty.module.song.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class SegmentSingComboDetailActivity$$ViewBinder<T extends SegmentSingComboDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.descView, "field 'descView'");
    target.descView = finder.castView(view, R.id.descView, "field 'descView'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.restTimeView, "field 'restTimeView'");
    target.restTimeView = finder.castView(view, R.id.restTimeView, "field 'restTimeView'");
    // The layout id comboPriceView fills the field suitPriceView. The names differ, so a rename on
    // either side must be matched here and in the activity's @Bind.
    view = finder.findRequiredView(source, R.id.comboPriceView, "field 'suitPriceView'");
    target.suitPriceView = finder.castView(view, R.id.comboPriceView, "field 'suitPriceView'");
    view = finder.findRequiredView(source, R.id.originalPriceView, "field 'originalPriceView'");
    target.originalPriceView = finder.castView(view, R.id.originalPriceView, "field 'originalPriceView'");
    view = finder.findRequiredView(source, R.id.buyButton, "method 'onBuyButtonClick'");
    // The listener keeps the target, so the buy click reaches this activity instance.
    view.setOnClickListener(new ComboBuyListener(this, target));
  }

  /**
   * The listener set in bind stays on the buy button; only the view fields are cleared.
   */
  @Override public void unbind(T target) {
    target.descView = null;
    target.titleView = null;
    target.restTimeView = null;
    target.suitPriceView = null;
    target.originalPriceView = null;
  }
}
