/*
 * Lists the KTV stores that offer membership cards in a city, page by page, and opens mobile
 * validation for the store the user taps. The city comes from saved state, or from location lookup
 * in onPostCreate when none was saved, and a pick on KtvCityListActivity replaces it. refreshData
 * shows the city name and asks the presenter for page 1. The presenter answers through
 * showKtvList, which tracks the page number, shows the total on a first page and fills or extends
 * the adapter.
 */
package com.miribex.uparty.module.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.miribex.model.JsonUtils;
import com.miribex.model.entity.Store;
import com.miribex.model.table.City;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseLocationActivity;
import com.miribex.uparty.module.card.membership.MembershipCardPresenter;
import com.miribex.uparty.module.card.view.MembershipKtvListView;
import com.miribex.uparty.module.ktv.KtvCityListActivity;
import com.miribex.uparty.module.user.MobileValidateActivity;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import java.util.List;

public class MembershipCardKtvListActivity extends BaseLocationActivity
        implements MembershipCardKtvListAdapter.OnKtvSelectListener, MembershipKtvListView
{
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.locationView)
    TextView locationView;
    @Bind(R.id.ktvCountView)
    TextView ktvAmountView;
    @Bind(R.id.listView)
    VerticalRecyclerView listView;

    /**
     * Null until restored, located or chosen; requests made meanwhile send city id 0.
     */
    private City currentCity;
    /**
     * The page last shown. It is reset to 1 on each refresh and set to the cnt of each response
     * that has stores.
     */
    private int pageNo = 1;
    /**
     * Created by the first showKtvList call, so it stays null while the first request is pending.
     */
    private MembershipCardKtvListAdapter adapter;

    @NonNull
    @Override
    public MvpPresenter createPresenter()
    {
        return newPresenter();
    }

    public static void start(Context context)
    {
        context.startActivity(new Intent(context, MembershipCardKtvListActivity.class));
    }

    @NonNull
    public MembershipCardPresenter<MembershipKtvListView> newPresenter()
    {
        return new MembershipCardPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_card_ktv_list);

        // Only the city is restored; the list itself is requested again in onPostCreate.
        if (savedInstanceState != null)
        {
            String cityJson = savedInstanceState.getString("extra_curr_city");
            if (StringUtils.isNotEmpty(cityJson))
            {
                currentCity = JsonUtils.fromJson(cityJson, City.class);
            }
        }

        ButterKnife.bind(this);
        initViews();
    }

    private void initViews()
    {
        titleView.setText(R.string.select_ktv);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh stays off for good, while load-more starts off and only a response with
        // stores turns it on.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        // Load-more asks for the page after the last one shown.
        listView.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
            }

            @Override
            public void onLoadMore()
            {
                ((MembershipCardPresenter) getPresenter()).loadKtvCards((currentCity != null) ? currentCity.cityId : 0, pageNo + 1, false);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Written even when currentCity is null; on restore it is parsed only if the string passes
        // StringUtils.isNotEmpty.
        outState.putString("extra_curr_city", JsonUtils.toJson(currentCity));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // A restored city is used straight away, otherwise the city is located first.
        if (currentCity == null)
            requestLocation();
        else
            refreshData();
    }

    @Override
    protected void onCityLocated(City city)
    {
        // A city that was already restored or chosen is kept over the located one, but the list is
        // refreshed either way.
        if (currentCity == null)
            currentCity = city;
        refreshData();
    }

    private void refreshData()
    {
        showLocation();
        requestKtvList();
    }

    private void requestKtvList()
    {
        int cityId = (currentCity != null) ? currentCity.cityId : 0;
        // Resetting to 1 sends the response down the first-page path, where the count is shown and
        // the items are replaced.
        pageNo = 1;
        ((MembershipCardPresenter) getPresenter()).loadKtvCards(cityId, pageNo, true);
    }

    private void showLocation()
    {
        if (currentCity != null)
            locationView.setText(currentCity.cityName);
    }

    @Override
    public void showKtvList(List<Store> stores, int cnt, int total)
    {
        // A page without stores switches load-more off, so the list stops asking for further
        // pages.
        boolean loadMoreEnable = StringUtils.isNotEmpty(stores);

        // pageNo follows the cnt the presenter returns rather than being incremented here. For
        // example, a response with stores and cnt 2 sets pageNo to 2, so the next onLoadMore
        // requests page 3.
        if (StringUtils.isNotEmpty(stores))
            pageNo = cnt;

        // The total is shown whenever pageNo is 1 after the update: either a first page with
        // stores, or an empty reply to a refresh, since the refresh already reset pageNo.
        if (pageNo == 1)
            showKtvCount(total);

        if (listView != null)
        {
            // Ends the loading indicator before load-more is switched on or off for the next
            // scroll.
            listView.loadMoreComplete();
            listView.setLoadingMoreEnabled(loadMoreEnable);
        }

        // The first response creates the adapter. After that, a first page replaces the items and
        // any other page, even an empty one past the last, appends.
        if (adapter == null)
        {
            adapter = new MembershipCardKtvListAdapter(stores, this);
            listView.setAdapter(adapter);
        }
        else if (cnt == 1)
        {
            adapter.setItems(stores);
        }
        else
        {
            adapter.addItems(stores);
        }
    }

    private void showKtvCount(int count)
    {
        // The count is found in the formatted text by searching for its digits, and only that
        // range is coloured orange. For example, with count 12 the span runs from the first place
        // "12" appears to two characters past it.
        String desc = getString(R.string.the_amount_of_membership_card_ktv, count);
        int index = desc.indexOf(String.valueOf(count));
        SpannableString text = new SpannableString(desc);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.orange)), index, index + String.valueOf(count).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ktvAmountView.setText(text);
    }

    @OnClick(R.id.locationView)
    public void onLocationViewClick()
    {
        // The chosen city comes back through onActivityResult under REQUEST_CODE_SELECT.
        KtvCityListActivity.start(this, REQUEST_CODE_SELECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for the city request is handled. The city arrives as JSON under
        // extra_curr_city, and an empty string leaves both the city and the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT)
        {
            String cityJson = data.getStringExtra("extra_curr_city");
            if (StringUtils.isNotEmpty(cityJson))
            {
                currentCity = JsonUtils.fromJson(cityJson, City.class);
                refreshData();
            }
        }
    }

    @Override
    public void onKtvSelected(Store ktv)
    {
        // Called back by the adapter's row listener with the tapped store.
        MobileValidateActivity.start(this, ktv);
    }

}
