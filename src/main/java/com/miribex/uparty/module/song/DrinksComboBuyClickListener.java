/*
 * Buy button handler for the drinks combo detail screen, which is debounced so a burst of taps
 * triggers the activity's buy method only once.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DrinksComboBuyClickListener
  extends DebouncingOnClickListener
{
  final DrinksComboDetailActivity$$ViewBinder binder;
  final DrinksComboDetailActivity activity;
  
  DrinksComboBuyClickListener(DrinksComboDetailActivity$$ViewBinder binder, DrinksComboDetailActivity activity)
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
