/*
 * Shows a goods item's detail for a user who is not in a room, with a buy button that starts a
 * WeChat payment. The goods comes from the JSON arguments or saved state, and a tap on buy asks
 * the presenter to prepay for it. The presenter reports the new order through onLoginSuccess,
 * which keeps its id. The payment result then arrives as an EventBus ModeSelector on the main
 * thread, and it either opens the delivery info page for that order or shows a cancel or failure
 * prompt.
 */
package com.miribex.uparty.module.shopping;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.miribex.model.JsonUtils;
import com.miribex.model.entity.ModeSelector;
import com.miribex.model.entity.WxPayParams;
import com.miribex.model.table.Goods;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpFragment;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.shopping.adapter.GoodsDetailInfoAdapter;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.wechat.LoginCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailNotInRoomFragment extends BaseMvpFragment implements LoginCallback {
    public static GoodsDetailNotInRoomFragment newInstance(Goods goods) {
        GoodsDetailNotInRoomFragment fragment = new GoodsDetailNotInRoomFragment();
        Bundle args = new Bundle();
        args.putString("extra_goods", JsonUtils.toJson(goods));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Typed to LoginCallback so the presenter can hand the order id back through onLoginSuccess.
     */
    public ShoppingPresenter<LoginCallback> newPresenter() {
        return new ShoppingPresenter<>();
    }

    @Bind(R.id.listView)
    RecyclerView listView;

    private Goods goods;
    /**
     * Stays 0 until onLoginSuccess runs; it is kept in saved state so a restored fragment can
     * still open the delivery page.
     */
    private long orderId;
    private GoodsDetailInfoAdapter adapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_detail_not_in_ktv_room, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The EventBus subscription spans the view's lifetime rather than onStart/onStop, so a
        // payment result that arrives while the fragment is stopped is still handled.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (goods != null) {
            outState.putString("extra_goods", JsonUtils.toJson(goods));
        }
        outState.putLong("extra_order_id", orderId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String goodsJson = getArguments() == null ? null : getArguments().getString("extra_goods");
        // Saved state overrides the arguments and also restores the order id.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getLong("extra_order_id");
            goodsJson = savedInstanceState.getString("extra_goods");
        }
        if (StringUtils.isNotEmpty(goodsJson)) {
            goods = JsonUtils.fromJson(goodsJson, Goods.class);
        }

        setupList();
        EventBus.getDefault().register(this);
    }

    /**
     * Unlike the in-room page, no item listener is set and no suggestions are loaded; goods may be
     * null here.
     */
    private void setupList() {
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GoodsDetailInfoAdapter();
        adapter.setShowOriginalPrice(KtvRoomCache.getInstance().getUserInRoom());
        adapter.setGoods(goods);
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.buyButton)
    public void onBuyButtonClick() {
        // A null goods makes the buy button do nothing.
        if (goods != null) {
            ((ShoppingPresenter) getPresenter()).prepayOrderForGoods(goods.goodsId);
        }
    }

    @Override
    public void onLoginSuccess(WxPayParams payParams, long orderId) {
        this.orderId = orderId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayResultRecieved(ModeSelector result) {
        // isSecond opens the delivery page using the order id from onLoginSuccess, which is 0 if
        // no order was reported; only the isFirst branch calls hideLoading.
        if (result.isSecond()) {
            GoodsDeliveryInfoActivity.startWithOrderId(getActivity(), orderId);
        } else if (result.isFirst()) {
            hideLoading();
            showErrorRes(R.string.prompt_pay_cancel);
        } else {
            showErrorRes(R.string.prompt_pay_failure);
        }
    }
}
