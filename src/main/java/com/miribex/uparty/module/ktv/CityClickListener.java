/*
 * Forwards clicks on a city row to the view holder's onCityClick. DebouncingOnClickListener
 * ignores further clicks briefly after one has been handled.
 */
package com.miribex.uparty.module.ktv;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityClickListener extends DebouncingOnClickListener {
  final CityListAdapter$CityViewHolder$$ViewBinder binder;

  final CityListAdapter.CityViewHolder holder;

  CityClickListener(CityListAdapter$CityViewHolder$$ViewBinder binder, CityListAdapter.CityViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onCityClick();
  }
}
