package com.miribex.uparty.module.ktv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.miribex.model.JsonUtils;
import com.miribex.model.table.City;
import com.miribex.model.table.SearchKeyword;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseLocationActivity;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.SideBar;

/**
 * Lets the user pick a city and hands it back to the caller as JSON under "extra_curr_city" with
 * RESULT_OK.
 */
public class KtvCityListActivity extends BaseLocationActivity implements CityListAdapter.OnCitySelectedListener,
        SideBar.OnTouchingLetterChangedListener {
    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.sideBar)
    SideBar sideBar;
    @Bind(R.id.letterView)
    TextView letterView;
    @Bind(R.id.searchView)
    EditText searchView;
    CityListAdapter cityAdapter;
    private City currentCity;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public StorePresenter<BaseView> newPresenter() {
        return new StorePresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        ButterKnife.bind(this);
        initCurrentCity(savedInstanceState);
        setupViews();
    }

    /**
     * A saved state replaces the intent value, even when the saved state lacks the key. An empty
     * or absent value leaves currentCity null, and onPostCreate then asks for a location.
     */
    private void initCurrentCity(Bundle savedInstanceState) {
        String json = getIntent().getStringExtra("extra_curr_city");
        if (savedInstanceState != null) {
            json = savedInstanceState.getString("extra_curr_city");
        }
        if (StringUtils.isNotEmpty(json)) {
            this.currentCity = JsonUtils.fromJson(json, City.class);
        }
    }

    private void setupViews() {
        sideBar.setTextView(letterView);
        sideBar.setOnTouchingLetterChangedListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        listView.setHasFixedSize(true);
        listView.requestFocus();
    }

    @OnTextChanged(R.id.searchView)
    public void onSearchTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the text drops the search results. cityAdapter can be null here, so every use
        // of it is guarded.
        if (StringUtils.isEmpty(s) && cityAdapter != null) {
            cityAdapter.clearSearch();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentCity != null) {
            outState.putString("extra_curr_city", JsonUtils.toJson(currentCity));
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (cityAdapter != null) {
            // A negative position means the letter has no section, so the list does not scroll.
            int position = cityAdapter.getSectionPosition(s);
            if (listView != null && position > -1) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
                // Scrolls so the section header sits 2 px below the top edge.
                layoutManager.scrollToPositionWithOffset(position, 2);
            }
        }
    }

    @OnFocusChange(R.id.searchView)
    public void onSearchViewClick(boolean hasFocus) {
        if (cityAdapter != null) {
            cityAdapter.setSearchMode(hasFocus);
        }
    }

    @OnClick(R.id.searchLayout)
    public void searchCity() {
        // Taking focus away from searchView also fires its focus listener, which switches search
        // mode off.
        listView.requestFocus();
        String keyword = searchView.getText().toString();
        if (StringUtils.isNotEmpty(keyword)) {
            searchCities(keyword);
        } else if (cityAdapter != null) {
            cityAdapter.clearSearch();
        }
    }

    @Override
    protected void onCityLocated(City city) {
        this.currentCity = city;
        // Only the first located city builds the list. Later locations just replace currentCity.
        if (cityAdapter == null) {
            this.loadCities();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.resetSearch();
        // A city from the intent or the saved state skips the location request.
        if (currentCity == null) {
            requestLocation();
        }
    }

    // Builds the city list off the main thread and shows it on the main thread.
    private void loadCities() {
        Observable.just(currentCity)
                .map(new CityAdapterFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CityAdapterLoadAction(this), new ErrorAction(this));
    }

    private void searchCities(String key) {
        // Resets any previous search before the new query runs on the io scheduler.
        resetSearch();
        Observable.just(key)
                .map(new CitySearchFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CityKeywordsSubscriber(this));
    }

    // Drops the results of an earlier search, once the list exists.
    private void resetSearch() {
        if (cityAdapter != null) {
            cityAdapter.clearSearch();
        }
    }

    // Stores the chosen city as a search keyword and returns it to the caller.
    @Override
    public void onCitySelected(City city) {
        Intent data = new Intent();
        // The keyword is stored before the result is set and the activity finishes.
        SearchKeyword.saveCityKeyword(city);
        data.putExtra("extra_curr_city", JsonUtils.toJson(city));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException. The screen slides in
     * from the bottom and the caller has no exit animation.
     */
    public static void start(Context context, int requestCode) {
        Intent intent = new Intent(context, KtvCityListActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    /**
     * Same as above, but the given city is passed in as the current one.
     */
    public static void start(Context context, City city, int requestCode) {
        Intent intent = new Intent(context, KtvCityListActivity.class);
        intent.putExtra("extra_curr_city", JsonUtils.toJson(city));
        ((Activity) context).startActivityForResult(intent, requestCode);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, 0);
    }
}
