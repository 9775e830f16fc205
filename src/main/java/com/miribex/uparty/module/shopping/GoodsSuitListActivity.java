package com.miribex.uparty.module.shopping;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.model.table.Goods;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.module.shopping.adapter.GoodsSuitListAdapter;

/**
 * Lists goods suits; tapping one opens its combo detail page.
 */
public class GoodsSuitListActivity extends BaseMvpActivity implements GoodsSuitListAdapter.SuitClickListener, ShoppingView {
    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public ShoppingPresenter2<ShoppingView> newPresenter() {
        return new ShoppingPresenter2<>();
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
        // setupTitle also sets up the list, so it must run after bind.
        setupTitle();
    }

    private void setupTitle() {
        titleView.setText(R.string.goods_suits);
        initListView();
    }

    private void initListView() {
        suitListView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout.
        suitListView.setHasFixedSize(true);
        suitListView.addItemDecoration(new GoodsSuitListAdapter.ItemDecoration());
        // The Glide request manager follows this activity's lifecycle.
        suitAdapter = new GoodsSuitListAdapter(Glide.with(this));
        suitAdapter.setSuitClickListener(this);
        suitListView.setAdapter(suitAdapter);
    }

    @Override
    public void onSuitClick(Goods suitGoods) {
        GoodsComboDetailActivity.startWithGoods(this, suitGoods);
    }
}
