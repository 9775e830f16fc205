/*
 * Debounced click handler bound to the success title layout of the combo payment result screen,
 * which holds its generated binder and forwards each accepted tap to that layout's sing handler.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SuccessTitleSingClickListener
  extends DebouncingOnClickListener
{
  final ComboPayResultActivity$SuccessTitleLayout$$ViewBinder binder;
  final ComboPayResultActivity.SuccessTitleLayout layout;
  
  SuccessTitleSingClickListener(ComboPayResultActivity$SuccessTitleLayout$$ViewBinder binder, ComboPayResultActivity.SuccessTitleLayout layout)
  {
    this.binder = binder;
    this.layout = layout;
  }
  
  @Override
  public void doClick(View view)
  {
    this.layout.onSingClick();
  }
}
