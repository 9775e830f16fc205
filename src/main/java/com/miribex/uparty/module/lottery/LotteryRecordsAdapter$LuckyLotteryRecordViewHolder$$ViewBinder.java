/*
 * Connects the views of one lucky-record row to its holder: each of twelve ids is found with
 * findRequiredView, cast to the field's type and stored, and clicks on operateButton call
 * addWinningComment. Unlike the all-records binder there is no detail expand or collapse wiring,
 * and operateLayout is cast to RelativeLayout instead of kept as a plain View. unbind clears the
 * twelve fields but not the click listener.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.RoundedImageView;

public class LotteryRecordsAdapter$LuckyLotteryRecordViewHolder$$ViewBinder<T extends LotteryRecordsAdapter.LuckyLotteryRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.typeView, "field 'typeView'");
    target.typeView = finder.castView(view, R.id.typeView, "field 'typeView'");
    view = finder.findRequiredView(source, R.id.goodsNameView, "field 'goodsNameView'");
    target.goodsNameView = finder.castView(view, R.id.goodsNameView, "field 'goodsNameView'");
    view = finder.findRequiredView(source, R.id.originalPriceView, "field 'originalPriceView'");
    target.originalPriceView = finder.castView(view, R.id.originalPriceView, "field 'originalPriceView'");
    // originalPriceLayout must be a RelativeLayout in this layout, or castView fails with this
    // field's description.
    view = finder.findRequiredView(source, R.id.originalPriceLayout, "field 'originalPriceLayout'");
    target.originalPriceLayout = finder.castView(view, R.id.originalPriceLayout, "field 'originalPriceLayout'");
    view = finder.findRequiredView(source, R.id.goodsPriceView, "field 'goodsPriceView'");
    target.goodsPriceView = finder.castView(view, R.id.goodsPriceView, "field 'goodsPriceView'");
    view = finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.timeView, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.addressView, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.addressView, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.tradeNoView, "field 'tradeNoView'");
    target.tradeNoView = finder.castView(view, R.id.tradeNoView, "field 'tradeNoView'");
    view = finder.findRequiredView(source, R.id.remainderView, "field 'remainderView'");
    target.remainderView = finder.castView(view, R.id.remainderView, "field 'remainderView'");
    view = finder.findRequiredView(source, R.id.commentView, "field 'commentView'");
    target.commentView = finder.castView(view, R.id.commentView, "field 'commentView'");
    // Because operateLayout is cast here, the lucky layout's operateLayout must be a
    // RelativeLayout, whereas the all-records layout may use any view type.
    view = finder.findRequiredView(source, R.id.operateLayout, "field 'operateLayout'");
    target.operateLayout = finder.castView(view, R.id.operateLayout, "field 'operateLayout'");
    // operateButton is found only to attach the debounced listener, and the view itself is not
    // passed on; addWinningComment uses the holder's stored record instead.
    view = finder.findRequiredView(source, R.id.operateButton, "method 'addWinningComment'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addWinningComment();
      }
    });
  }

  /**
   * Nulling the fields lets the holder drop its views; the listener on operateButton still holds
   * the target.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.typeView = null;
    target.goodsNameView = null;
    target.originalPriceView = null;
    target.originalPriceLayout = null;
    target.goodsPriceView = null;
    target.timeView = null;
    target.addressView = null;
    target.tradeNoView = null;
    target.remainderView = null;
    target.commentView = null;
    target.operateLayout = null;
  }
}
