package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding inside the success title layout. It forwards to that layout, not to the
 * activity.
 */
class SuccessTitleSingClickListener
  extends DebouncingOnClickListener
{
  final ComboPayResultActivity$SuccessTitleLayout$$ViewBinder binder;
  final ComboPayResultActivity.SuccessTitleLayout layout;
  
  SuccessTitleSingClickListener(ComboPayResultActivity$SuccessTitleLayout$$ViewBinder paramComboPayResultActivity$SuccessTitleLayout$$ViewBinder, ComboPayResultActivity.SuccessTitleLayout paramSuccessTitleLayout)
  {
    this.binder = paramComboPayResultActivity$SuccessTitleLayout$$ViewBinder;
    this.layout = paramSuccessTitleLayout;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.layout.onSingClick();
  }
}
