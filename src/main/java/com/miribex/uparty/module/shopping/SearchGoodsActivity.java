/*
 * Shows a goods search screen. While the query is empty it asks the presenter for suggested goods,
 * and each non-empty edit of the search field or each tapped keyword sends a search to the
 * presenter. The presenter answers through showGoodsSummary or showGoodsList. Both switch the one
 * adapter's list between a single column and a three-column grid before passing it the data.
 * Tapped goods open a combo or plain detail screen, and a buy action adds the goods to the cart.
 * The confirmation event is received only between onStart and onStop, while the activity is
 * registered on the default event bus.
 */
package com.miribex.uparty.module.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.miribex.model.table.Goods;
import com.miribex.model.table.PayGoods;
import com.miribex.uparty.R;
import com.miribex.uparty.event.GoodsAddedToCartEvent;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.shopping.adapter.GoodsSearchAdapter;
import com.miribex.uparty.module.shopping.view.GoodsSummaryView;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.util.ToastUtils;
import com.miribex.uparty.widgets.decoration.CommonGridItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchGoodsActivity extends BaseMvpActivity<GoodsSummaryView, ShoppingPresenter<GoodsSummaryView>> implements
        GoodsSearchAdapter.HotSearchClickListener, GoodsSearchAdapter.KeywordClickListener,
        GoodsSearchAdapter.GoodsClickListener, GoodsSummaryView {

    /**
     * Bundle key for the search text across recreation. It is written in onSaveInstanceState and
     * read back in onPostCreate.
     */
    private static final String EXTRA_KEYWORD = "extra_keyword";
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.searchView)
    EditText searchView;
    @Bind(R.id.listView)
    RecyclerView listView;
    /**
     * One adapter serves both suggested goods and search results. It is created in initViews, so
     * it is null until onCreate has run.
     */
    private GoodsSearchAdapter goodsAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchGoodsActivity.class);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public ShoppingPresenter<GoodsSummaryView> createPresenter() {
        return new ShoppingPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        // Binding must come before initViews, which dereferences the bound views.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        titleView.setText(R.string.goods_search);
        // Starts as a single column. showGoodsList may switch it to a grid later.
        listView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        listView.setHasFixedSize(true);
        listView.addItemDecoration(new CommonGridItemDecoration(10, true));
        goodsAdapter = new GoodsSearchAdapter(Glide.with(this));
        goodsAdapter.setKeywordListener(this);
        goodsAdapter.setHotSearchListener(this);
        goodsAdapter.setGoodsListener(this);
        listView.setAdapter(goodsAdapter);
        searchView.setOnKeyListener(new SearchGoodsEnterKeyListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the text lets a recreated screen restore the query instead of falling back to
        // suggestions.
        outState.putString(EXTRA_KEYWORD, searchView.getText().toString());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Setting the text here fires the text watcher. A non-empty restored query therefore
            // runs searchGoods through onSearchViewTextChanged.
            searchView.setText(savedInstanceState.getString(EXTRA_KEYWORD));
        }
        // Suggestions load only when the field ends up empty, for example on a first launch or
        // when an empty query was saved.
        if (StringUtils.isEmpty(searchView.getText().toString())) {
            getPresenter().loadSuggestGoods();
        }
    }

    @OnTextChanged(R.id.searchView)
    public void onSearchViewTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the field sends no search, so the last shown list stays on screen.
        if (StringUtils.isNotEmpty(s)) {
            searchGoods();
        }
    }

    final void searchGoods() {
        // Reads the field itself rather than the changed sequence, so callers outside the watcher
        // get the same result.
        String keyword = searchView.getText().toString();
        getPresenter().searchGoods(keyword);
    }

    @Override
    public void onHotGoodsClick(Goods g) {
        if (g.isCombo()) {
            GoodsComboDetailActivity.startWithGoods(this, g);
        } else {
            GoodsDetailActivity.start(this, g);
        }
    }

    @Override
    public void onKeywordClick(String keyword) {
        // A tapped keyword is searched directly; it is not written into the search field.
        getPresenter().searchGoods(keyword);
    }

    @Override
    public void showGoodsSummary(List<Goods> goodsList) {
        // Suggestions always use a single column, which undoes a grid left by an earlier search.
        listView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        goodsAdapter.setHotGoods(goodsList);
    }

    @Override
    public void showGoodsList(List<Goods> goodsList, long keywordId) {
        // Results with items show three per row. An empty result goes back to a single column.
        if (StringUtils.hasItems(goodsList)) {
            listView.setLayoutManager(new GridLayoutManager(getBaseContext(), 3));
        } else {
            listView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        }
        goodsAdapter.setGoodsList(goodsList);
    }

    @Override
    public void onGoodsClick(Goods g) {
        if (g.isCombo()) {
            GoodsComboDetailActivity.startWithGoods(this, g);
        } else {
            GoodsDetailActivity.start(this, g);
        }
    }

    @Override
    public void onBuy(View view, Goods g) {
        // Builds a cart row from the goods for the current session's user id. The success toast
        // comes only from the GoodsAddedToCartEvent handler below.
        getPresenter().addGoodsCountToCart(PayGoods.fromGoods(UserSession.getInstance().getUserId(), g));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsAddedToCartSuccessEventRecieved(GoodsAddedToCartEvent event) {
        ToastUtils.showToast(getBaseContext(), R.string.prompt_goods_added_to_cart_success);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events arrive only while the screen is started.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
