/*
 * Shows lottery goods in a two-column grid, and a tap opens LotteryGoodsDetailActivity for the
 * item. initViews reads the list type and wires the adapter, scroll listener and prompt click.
 * Then onActivityCreated calls loadGoods, and the presenter answers through showGoodsList, which
 * hides the prompt and fills the adapter, or onRequestFailed, which shows the prompt.
 */
package com.miribex.uparty.module.lottery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.miribex.model.entity.LotteryGoods;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpFragment;
import com.miribex.uparty.widgets.decoration.CommonGridItemDecoration;

import java.util.List;

/**
 * Grid of lottery goods in one of two modes, chosen by newOneYuanInstance or newTenYuanInstance.
 * The mode decides which presenter call loads the list and which adapter method displays it.
 */
public class GoodsListOfLotteryFragment extends BaseMvpFragment
        implements GoodsListOfLotteryAdapter.OnItemClickListener, LotteryRecordsView {
    /**
     * Written by both factories and read once in initViews.
     */
    private static final String ARG_LIST_TYPE = "arg_list_type";

    private static final int TYPE_ONE_YUAN = 1;
    private static final int TYPE_TEN_YUAN = 2;
    /**
     * Stays 0 when there are no arguments, which matches neither type, so loadGoods requests
     * nothing and showGoodsList ignores the list.
     */
    private int listType;

    private GoodsListOfLotteryAdapter adapter;
    boolean canLoadMore = true;

    @Bind(R.id.listView)
    ObservableRecyclerView listView;

    @Bind(R.id.promptLayout)
    LinearLayout promptLayout;

    /**
     * Starts at 0; hasLoadedPage is true only once it is positive.
     */
    int page;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lottery_goods_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Runs from onViewCreated, which comes before onActivityCreated, so listType is set before the
     * first loadGoods.
     */
    private void initViews() {
        if (getArguments() != null) {
            listType = getArguments().getInt(ARG_LIST_TYPE);
        }
        promptLayout.setOnClickListener(new ParentFragmentClickListener(this));
        // Two columns per row.
        listView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listView.setHasFixedSize(true); // 固定高度
        listView.addItemDecoration(new CommonGridItemDecoration(10, true));
        listView.addOnScrollListener(new GoodsScrollListener(this));
        adapter = new GoodsListOfLotteryAdapter();
        adapter.setOnItemClickListener(this);
        listView.setAdapter(adapter);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadGoods();
    }

    public void loadGoods() {
        if (isOneYuanType()) {
            ((LotteryPresenter) getPresenter()).loadOneYuanGoods();
        } else if (isTenYuanType()) {
            ((LotteryPresenter) getPresenter()).loadTenYuanGoods();
        }
    }

    /**
     * The null check covers replies that arrive after onDestroyView, when ButterKnife has set the
     * view fields to null.
     */
    @Override
    public void onRequestFailed(long orderId) {
        super.onRequestFailed(orderId);
        if (promptLayout != null) {
            promptLayout.setVisibility(View.VISIBLE);
        }
    }

    private boolean isTenYuanType() {
        return listType == TYPE_TEN_YUAN;
    }

    private boolean isOneYuanType() {
        return listType == TYPE_ONE_YUAN;
    }

    /**
     * One-yuan lists go to refreshGoods and ten-yuan lists to appendGoods; either way the adapter
     * shows exactly the list given here.
     */
    @Override
    public void showGoodsList(List<LotteryGoods> goodsList) {
        if (promptLayout != null) {
            promptLayout.setVisibility(View.GONE);
        }
        if (isOneYuanType()) {
            adapter.refreshGoods(goodsList);
        } else if (isTenYuanType()) {
            adapter.appendGoods(goodsList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Both factories differ only in the type stored under ARG_LIST_TYPE.
     */
    public static Fragment newOneYuanInstance() {
        Fragment fragment = new GoodsListOfLotteryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LIST_TYPE, TYPE_ONE_YUAN);
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newTenYuanInstance() {
        Fragment fragment = new GoodsListOfLotteryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LIST_TYPE, TYPE_TEN_YUAN);
        fragment.setArguments(args);
        return fragment;
    }

    public LotteryPresenter<LotteryRecordsView> newPresenter() {
        return new LotteryPresenter<>();
    }

    @Override
    public void onItemClick(LotteryGoods goods) {
        LotteryGoodsDetailActivity.start(getActivity(), goods);
    }


    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public int getPage() {
        return page;
    }

    /**
     * Returns the same field as getPage.
     */
    public int getCurrentPage() {
        return page;
    }

    public boolean hasLoadedPage() {
        return page > 0;
    }
}
