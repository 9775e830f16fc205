package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced Butter Knife binding for the close button on the combo pay result screen. Repeat taps
 * are dropped.
 */
class ComboPayCloseClickListener
  extends DebouncingOnClickListener
{
  final ComboPayResultActivity$$ViewBinder binder;
  final ComboPayResultActivity activity;
  
  ComboPayCloseClickListener(ComboPayResultActivity$$ViewBinder paramComboPayResultActivity$$ViewBinder, ComboPayResultActivity paramComboPayResultActivity)
  {
    this.binder = paramComboPayResultActivity$$ViewBinder;
    this.activity = paramComboPayResultActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.activity.onCloseClick();
  }
}
