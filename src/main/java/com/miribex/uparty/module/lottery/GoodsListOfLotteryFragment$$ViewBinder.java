/*
 * Binds the goods-list fragment's grid and prompt views by id and sets both fields to null on
 * unbind; bind throws if either id is missing from the layout.
 */
package com.miribex.uparty.module.lottery;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.miribex.uparty.R;

public class GoodsListOfLotteryFragment$$ViewBinder<T extends GoodsListOfLotteryFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.promptLayout, "field 'promptLayout'");
    target.promptLayout = finder.castView(view, R.id.promptLayout, "field 'promptLayout'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.promptLayout = null;
  }
}
