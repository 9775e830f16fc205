/*
 * Click handler tied to one City of the search-city header holder. On click it reports that city
 * to the holder's listener, or does nothing while the listener is null.
 */
package com.miribex.uparty.module.ktv;

import android.view.View;

import com.miribex.model.table.City;

class CityItemClickListener implements android.view.View.OnClickListener {
  final CityListAdapter.SearchCityHeaderViewHolder holder;

  final City city;

  CityItemClickListener(CityListAdapter.SearchCityHeaderViewHolder holder, City city) {
    this.holder = holder;
    this.city = city;
  }

  @Override
  public void onClick(View view) {
    if (holder.listener != null) {
      holder.listener.onCitySelected(city);
    }
  }
}
