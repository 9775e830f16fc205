/*
 * Debounced buy button listener for the treat combo detail screen; each accepted tap calls the
 * activity's buy method, and bursts of taps are dropped.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TreatComboBuyClickListener
  extends DebouncingOnClickListener
{
  final TreatComboDetailActivity$$ViewBinder binder;
  final TreatComboDetailActivity activity;
  
  TreatComboBuyClickListener(TreatComboDetailActivity$$ViewBinder binder, TreatComboDetailActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    this.activity.onBuyClick();
  }
}
