/*
 * Lists stores and shows the current city, which the user can change through the city list.
 * onCreate restores a saved city, binds the views and sets up the list with its adapter.
 * onPostCreate then requests a location and asks the presenter to load stores, which come back
 * through showStores. A located city is used only when no city is set yet, and a city returned
 * from the city list replaces it. Tapping a store opens its detail screen, and the search box
 * opens the store search.
 */
package com.miribex.uparty.module.ktv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.miribex.model.JsonUtils;
import com.miribex.model.entity.Store;
import com.miribex.model.table.City;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseLocationActivity;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.decoration.CommonHorizontalDecoration;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import java.util.List;

public class KtvStoreListActivity extends BaseLocationActivity
        implements KtvStoreListAdapter.OnStoreClickListener, StoreListView {
    @Bind(R.id.listView)
    VerticalRecyclerView listView;
    @Bind(R.id.locationView)
    TextView locationView;
    /**
     * Restored in onCreate, set by a location or by the city list result, and saved as JSON in
     * onSaveInstanceState.
     */
    private City currentCity;
    private KtvStoreListAdapter adapter;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public StorePresenter<StoreListView> newPresenter() {
        return new StorePresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ktv_list);
        // Only saved state supplies a city here; a fresh start waits for onCityLocated.
        if (savedInstanceState != null) {
            String json = savedInstanceState.getString("extra_curr_city");
            if (StringUtils.isNotEmpty(json)) {
                this.currentCity = JsonUtils.fromJson(json, City.class);
            }
        }
        ButterKnife.bind(this);
        setupList();
    }

    private void setupList() {
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setHasFixedSize(true);
        // Pull-to-refresh and load-more are both switched off; rows change only through
        // showStores.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        // The 10dp spacing is converted to pixels for the device before the decoration is built.
        listView.addItemDecoration(new CommonHorizontalDecoration(DeviceInfo.dpToPx(10f), true));
        adapter = new KtvStoreListAdapter();
        adapter.setOnStoreClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentCity != null) {
            outState.putString("extra_curr_city", JsonUtils.toJson(currentCity));
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A location is requested even when a city was restored, and onCityLocated then keeps the
        // restored city. Store loading starts at the same time and does not wait for a city.
        requestLocation();
        ((StorePresenter) getPresenter()).loadStores();
    }

    @Override
    public void showStores(List<Store> stores) {
        adapter.setStores(stores);
    }

    @Override
    public void onStoreClick(Store store) {
        KtvStoreDetailActivity.start(this, store);
    }

    @OnClick(R.id.searchView)
    public void onSearchStoreClick() {
        SearchStoreActivity.start(this);
    }

    @OnClick(R.id.locationLayout)
    public void onLocationCityClick() {
        // Opens the city list without the current city, so that screen locates on its own; the
        // picked city comes back in onActivityResult.
        KtvCityListActivity.start(this, REQUEST_CODE_SELECT);
    }

    // A city chosen by the user takes precedence over the located one.
    @Override
    protected void onCityLocated(City city) {
        // Example: after the user picked a city, a later location only rewrites the label with the
        // picked city's name.
        if (currentCity == null) {
            this.currentCity = city;
            locationView.setText(city.cityName);
        } else {
            locationView.setText(currentCity.cityName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the city request is handled; a cancel leaves the city and label as
        // they were.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT) {
            String json = data.getStringExtra("extra_curr_city");
            // A missing or empty extra leaves the current city and the label unchanged.
            if (StringUtils.isNotEmpty(json)) {
                currentCity = JsonUtils.fromJson(json, City.class);
                locationView.setText(currentCity.cityName);
            }
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, KtvStoreListActivity.class));
    }
}
