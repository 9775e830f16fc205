/*
 * Debounced click handler for the combo payment result screen: repeated quick taps are dropped,
 * and each accepted tap goes to the activity's close handler.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ComboPayCloseClickListener
  extends DebouncingOnClickListener
{
  final ComboPayResultActivity$$ViewBinder binder;
  final ComboPayResultActivity activity;
  
  ComboPayCloseClickListener(ComboPayResultActivity$$ViewBinder binder, ComboPayResultActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    this.activity.onCloseClick();
  }
}
