/*
 * Connects the views of one all-records row to its holder: each id is found in the source with
 * findRequiredView, cast to the field's declared type and stored. Clicks on three views are then
 * routed to holder methods. The holder's fields are only filled once bind has run on it. unbind
 * sets the fourteen fields back to null, but the click listeners stay attached to the views.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.RoundedImageView;

/**
 * T is bounded by the holder type so the binder can assign its package-visible fields directly,
 * for that holder or any subclass of it.
 */
public class LotteryRecordsAdapter$AllLotteryRecordViewHolder$$ViewBinder<T extends LotteryRecordsAdapter.AllLotteryRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source and names the field in the
    // message, so a layout missing any of these ids fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    // castView casts to the field's type; a view of the wrong class in the layout fails here with
    // the same description.
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.typeView, "field 'typeView'");
    target.typeView = finder.castView(view, R.id.typeView, "field 'typeView'");
    view = finder.findRequiredView(source, R.id.winLayout, "field 'winLayout'");
    target.winLayout = finder.castView(view, R.id.winLayout, "field 'winLayout'");
    view = finder.findRequiredView(source, R.id.goodsNameView, "field 'goodsNameView'");
    target.goodsNameView = finder.castView(view, R.id.goodsNameView, "field 'goodsNameView'");
    view = finder.findRequiredView(source, R.id.originalPriceView, "field 'originalPriceView'");
    target.originalPriceView = finder.castView(view, R.id.originalPriceView, "field 'originalPriceView'");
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
    // detailLayout, operateLayout and checkDetailButton are declared as plain View, so the found
    // view is stored without a cast.
    view = finder.findRequiredView(source, R.id.detailLayout, "field 'detailLayout'");
    target.detailLayout = view;
    view = finder.findRequiredView(source, R.id.operateLayout, "field 'operateLayout'");
    target.operateLayout = view;
    // The description names both the field and the click method because one lookup serves both, so
    // an error message points at each.
    view = finder.findRequiredView(source, R.id.checkDetailButton, "field 'checkDetailButton' and method 'checkDetailInfo'");
    target.checkDetailButton = view;
    // The debouncing listener suppresses a repeat click in quick succession, so a double tap calls
    // checkDetailInfo once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkDetailInfo();
      }
    });
    // collapseView and operateButton have no holder field; only their listeners are installed,
    // calling collapseDetailInfo and addWinningComment.
    view = finder.findRequiredView(source, R.id.collapseView, "method 'collapseDetailInfo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.collapseDetailInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.operateButton, "method 'addWinningComment'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addWinningComment();
      }
    });
  }

  /**
   * Only fields are cleared, so the holder stops keeping its views; the listeners set in bind
   * remain on the views and still reference the target.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.typeView = null;
    target.winLayout = null;
    target.goodsNameView = null;
    target.originalPriceView = null;
    target.goodsPriceView = null;
    target.timeView = null;
    target.addressView = null;
    target.tradeNoView = null;
    target.remainderView = null;
    target.commentView = null;
    target.detailLayout = null;
    target.operateLayout = null;
    target.checkDetailButton = null;
  }
}
