/*
 * Store search screen. Tapping searchLayout submits the text in searchView. With no text,
 * infoLayout is shown and the list hidden; otherwise loading is shown and ShowResultsRunnable is
 * posted to run after one second. Tapping a store row opens that store's detail screen.
 */
package com.miribex.uparty.module.ktv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.miribex.model.entity.Store;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

public class SearchStoreActivity extends BaseMvpActivity implements SearchStoreAdapter.OnStoreClickListener {

    @Bind(R.id.searchLayout)
    FrameLayout searchLayout;
    @Bind(R.id.searchView)
    EditText searchView;
    @Bind(R.id.listView)
    VerticalRecyclerView listView;
    @Bind(R.id.infoLayout)
    View infoLayout;

    SearchStoreAdapter adapter;

    @Override
    public
    @NonNull
    StorePresenter<BaseView> createPresenter() {
        return newPresenter();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchStoreActivity.class);
        context.startActivity(intent);
    }

    public
    @NonNull
    StorePresenter<BaseView> newPresenter() {
        return new StorePresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_store);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        listView.requestFocus();
        listView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both off, so the list shows only what the adapter is
        // given.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.addItemDecoration(new SearchStoreAdapter.ItemDecoration());
        adapter = new SearchStoreAdapter();
        // Registering the activity as listener routes store row taps to onStoreClick.
        adapter.setOnStoreClickListener(this);
        listView.setAdapter(adapter);
    }

    @OnFocusChange(R.id.searchView)
    public void onSearchViewFocusChange(boolean hasFocus) {
    }

    @OnClick(R.id.searchLayout)
    public void searchKtvStores() {
        if (StringUtils.isEmpty((CharSequence) searchView.getText().toString())) {
            // The list becomes INVISIBLE rather than GONE, so it keeps its layout space while the
            // info panel shows.
            infoLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
        } else {
            showLoading();
            // The Handler uses the calling thread's looper, the main thread here, so the runnable
            // runs there about 1000 ms later. Until then it holds this activity.
            new Handler().postDelayed(new ShowResultsRunnable(this), 1000);
        }
    }

    @Override
    public void onStoreClick(Store store) {
        // Opens the detail screen for the store the adapter reports as clicked.
        KtvStoreDetailActivity.start(this, store);
    }
}
