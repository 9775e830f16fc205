/*
 * Connects MainActivity's layout to its four tab fields and their click handlers. bind looks up
 * each tab by resource id, stores it in the target's FrameLayout field and attaches a listener
 * that calls the matching tab click method. unbind clears the four fields again. bind needs the
 * layout already set, as ButterKnife.bind in onCreate ensures.
 */
package com.miribex.uparty.module;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.miribex.uparty.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string when the id is absent from source, so
    // every tab view must exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.songTab, "field 'songTab' and method 'onSongTabClick'");
    target.songTab = (FrameLayout) finder.castView(view, R.id.songTab, "field 'songTab'");
    view.setOnClickListener(new SongTabClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.shoppingTab, "field 'shoppingTab' and method 'onShoppingTabClick'");
    target.shoppingTab = (FrameLayout) finder.castView(view, R.id.shoppingTab, "field 'shoppingTab'");
    view.setOnClickListener(new ShoppingTabClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.lotteryTab, "field 'lotteryTab' and method 'onLotteryTabClick'");
    target.lotteryTab = (FrameLayout) finder.castView(view, R.id.lotteryTab, "field 'lotteryTab'");
    view.setOnClickListener(new LotteryTabClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.userTab, "field 'userTab' and method 'onUserTabClick'");
    target.userTab = (FrameLayout) finder.castView(view, R.id.userTab, "field 'userTab'");
    view.setOnClickListener(new UserTabClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.songTab = null;
    target.shoppingTab = null;
    target.lotteryTab = null;
    target.userTab = null;
  }
}
