/*
 * Forwards clicks on the current-location entry of the search-city header to the holder's
 * onCurrLocationCityClick. The header's view binder is stored alongside the holder, and repeat
 * clicks are debounced.
 */
package com.miribex.uparty.module.ktv;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CurrentLocationClickListener extends DebouncingOnClickListener {
  final CityListAdapter$SearchCityHeaderViewHolder$$ViewBinder binder;

  final CityListAdapter.SearchCityHeaderViewHolder holder;

  CurrentLocationClickListener(CityListAdapter$SearchCityHeaderViewHolder$$ViewBinder binder,
      CityListAdapter.SearchCityHeaderViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onCurrLocationCityClick();
  }
}
