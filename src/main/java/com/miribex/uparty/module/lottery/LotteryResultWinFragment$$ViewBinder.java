/*
 * Binds the eight views of the lottery win screen to the fields of a LotteryResultWinFragment and
 * attaches click listeners to its three buttons. bind looks up each view by id in source through
 * the Finder, casts it to the type of its field and stores it. unbind clears those same fields
 * again, so the fragment holds no view references once its views are gone.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class LotteryResultWinFragment$$ViewBinder<T extends LotteryResultWinFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so every id
    // listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.remainderView, "field 'remainderView'");
    target.remainderView = finder.castView(view, R.id.remainderView, "field 'remainderView'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.goodsNameView, "field 'goodsNameView'");
    target.goodsNameView = finder.castView(view, R.id.goodsNameView, "field 'goodsNameView'");
    view = finder.findRequiredView(source, R.id.priceView, "field 'priceView'");
    target.priceView = finder.castView(view, R.id.priceView, "field 'priceView'");
    // The view stays in the local variable so the listener can be set on it after the cast. The
    // description names the tryAgainClick handler that goes with this button.
    view = finder.findRequiredView(source, R.id.tryAgainButton, "field 'tryAgainButton' and method 'tryAgainClick'");
    target.tryAgainButton = finder.castView(view, R.id.tryAgainButton, "field 'tryAgainButton'");
    view.setOnClickListener(
      new WinTryAgainClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.checkDetailButton, "field 'checkDetailButton' and method 'onCheckDetailButtonClick'");
    target.checkDetailButton = finder.castView(view, R.id.checkDetailButton, "field 'checkDetailButton'");
    view.setOnClickListener(
      new WinCheckDetailClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'onCloseClick'");
    target.closeButton = finder.castView(view, R.id.closeButton, "field 'closeButton'");
    view.setOnClickListener(
      new WinCloseClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
  }

  /**
   * Nulls each of the eight fields that bind set. Listeners attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.remainderView = null;
    target.imageView = null;
    target.goodsNameView = null;
    target.priceView = null;
    target.tryAgainButton = null;
    target.checkDetailButton = null;
    target.closeButton = null;
    target.titleBar = null;
  }
}
