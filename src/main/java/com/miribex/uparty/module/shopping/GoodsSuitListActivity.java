/*
 * Loads the store's whole goods list through the presenter once in onPostCreate, keeps only the
 * combo items, and gives them to the adapter. A click on a suit opens its combo detail page. The
 * class implements several view callbacks, but only showGoodsList and onSuitClick do any work; the
 * page, category and done callbacks are empty.
 */
package com.miribex.uparty.module.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.model.entity.GoodsCategory;
import com.miribex.model.table.Goods;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.module.shopping.adapter.GoodsSuitListAdapter;
import com.miribex.uparty.module.shopping.view.ShoppingGoodsListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists goods suits, the combos among the store's goods; tapping one opens its combo detail page.
 */
public class GoodsSuitListActivity extends BaseMvpActivity implements GoodsSuitListAdapter.SuitClickListener, ShoppingView,
        ShoppingGoodsListView {
    public static void start(Context context) {
        context.startActivity(new Intent(context, GoodsSuitListActivity.class));
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Typed to ShoppingView so the presenter can deliver the goods list to this activity.
     */
    @NonNull
    public ShoppingPresenter<ShoppingView> newPresenter() {
        return new ShoppingPresenter<>();
    }

    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.listView)
    RecyclerView suitListView;

    private GoodsSuitListAdapter suitAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_suit_list);
        ButterKnife.bind(this);
        setupTitle();
    }

    /**
     * Also builds the list, so it must run after ButterKnife.bind has filled titleView and
     * suitListView.
     */
    private void setupTitle() {
        titleView.setText(R.string.goods_suits);
        initListView();
    }

    private void initListView() {
        suitListView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // Declares that the list's own size does not change with the adapter's contents.
        suitListView.setHasFixedSize(true);
        suitListView.addItemDecoration(new GoodsSuitListAdapter.ItemDecoration());
        suitAdapter = new GoodsSuitListAdapter(Glide.with(this));
        suitAdapter.setSuitClickListener(this);
        suitListView.setAdapter(suitAdapter);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ((ShoppingPresenter) getPresenter()).loadGoodsList();
    }

    @Override
    public void showGoodsList(List<Goods> goodsList, long cursor) {
        // The list is null when the reply has no items.
        List<Goods> suits = new ArrayList<>();
        for (int i = 0; goodsList != null && i < goodsList.size(); i++) {
            if (goodsList.get(i).isCombo()) {
                suits.add(goodsList.get(i));
            }
        }
        suitAdapter.setSuitGoods(suits);
    }

    @Override
    public void showGoodsPage(List<Goods> goodsList, long cursor) {
    }

    @Override
    public void showGoodsCategories(List<GoodsCategory> categories) {
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onSuitClick(Goods suitGoods) {
        GoodsComboDetailActivity.startWithGoods(this, suitGoods);
    }
}
