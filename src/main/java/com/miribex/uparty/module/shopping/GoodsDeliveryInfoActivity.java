/*
 * Shows the goods of a paid order so the user can collect them, with buttons for consume records,
 * more shopping or leaving. The order id comes from the intent, or from saved state after a
 * restore, and is handed to GoodsPayResultAdapter. onPostCreate then asks ShoppingPresenter for
 * the order's shipment, which showShipmentItems puts into the adapter, and also reloads the cart
 * and the user's room info. The adapter passes reopen requests back through onReopenBox, which
 * sends them to the presenter with this order id.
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
import butterknife.OnClick;

import com.miribex.uparty.base.BasePresenter;
import com.miribex.model.entity.GoodsItem;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.event.ConsumeRecordsChangedEvent;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.module.shopping.adapter.GoodsPayResultAdapter;
import com.miribex.uparty.module.shopping.view.ShoppingBaseView;
import com.miribex.uparty.module.shopping.view.ShoppingDataView;

import java.util.List;

/**
 * 领取商品
 */
public class GoodsDeliveryInfoActivity extends BaseMvpActivity implements GoodsPayResultAdapter.GoodsOperateListener, ShoppingDataView,
        ShoppingBaseView {

    private static final String EXTRA_ORDER_ID = "extra_order_id";
    public static void startWithOrderId(Context context, long orderId) {
        context.startActivity(new Intent(context, GoodsDeliveryInfoActivity.class)
            .putExtra(EXTRA_ORDER_ID, orderId));
    }

    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.listView)
    RecyclerView listView;
    private GoodsPayResultAdapter resultAdapter;
    private long orderId;

    @Override
    @NonNull
    public BasePresenter createPresenter() {
        return createPresenterInstance();
    }

    @NonNull
    public ShoppingPresenter<ShoppingDataView> createPresenterInstance() {
        return new ShoppingPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_delivery_info);
        ButterKnife.bind(this);
        // Saved state overrides the intent. getLong returns 0 when the key is absent, and a 0 id
        // skips the shipment request in onPostCreate.
        orderId = this.getIntent().getLongExtra(EXTRA_ORDER_ID, 0);
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getLong(EXTRA_ORDER_ID);
        }
        initViews();
    }

    private void initViews() {
        titleView.setText(getString(R.string.title_order_pay_result));
        listView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        resultAdapter = new GoodsPayResultAdapter();
        resultAdapter.setOperateListener(this);
        // The adapter gets the order id before any items arrive; showShipmentItems fills it in
        // later.
        resultAdapter.setOrderNo(orderId);
        listView.setAdapter(resultAdapter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(EXTRA_ORDER_ID, orderId);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // An id of 0 means no order was given, so there is no shipment request and no loading
        // indicator. The cart and room info are reloaded either way.
        if (orderId != 0) {
            showLoading();
            ((ShoppingPresenter) getPresenter()).loadOrderShipment(orderId);
        }
        ((ShoppingPresenter) getPresenter()).loadCart(false);
        ((ShoppingPresenter) getPresenter()).loadUserKtvRoomInfo(false);
    }

    @OnClick(R.id.consumeRecordButton)
    public void onConsumeRecordButtonClick() {
        ConsumeRecordsActivity.startWithAllRecords(this);
        // The event goes to any EventBus subscriber, and this page then finishes, so back from the
        // records page does not return here.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ConsumeRecordsChangedEvent());
        finish();
    }

    @OnClick(R.id.shoppingButton)
    public void onShoppingClick() {
        MainActivity.startAtShoppingTab(this);
        finish();
    }

    @Override
    public void showShipmentItems(List<GoodsItem> list) {
        resultAdapter.setGoodsList(list);
    }

    /**
     * Uses this page's orderId together with the item's itemId, so the item passed in must not be
     * null.
     */
    @Override
    public void onReopenBox(GoodsItem goods) {
        ((ShoppingPresenter) getPresenter()).reopenBox(orderId, goods.itemId);
    }

    @OnClick(R.id.backButton)
    public void onBackClick() {
        // Like onShoppingClick, this finishes the page.
        MainActivity.startAtShoppingTab(this);
        finish();
    }
}
