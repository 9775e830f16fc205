/*
 * Shows the current room's shopping cart. Users can select rows, change quantities, remove goods
 * and pay for the selected ones. The presenter delivers rows through showPayGoodsList, which
 * creates the adapter on the first call and replaces its rows on later calls. Each selection,
 * quantity or removal change goes through refreshSummary, which recomputes the totals, the pay
 * button's width, label and enabled state, and the room balance display. Payment runs through the
 * BasePayActivity hooks. After onPaySuccess a delayed refresh is scheduled, and an
 * OrderPayResultEvent whose orderId matches cancels it and then either queries the result in the
 * background or shows a failure.
 */
package com.miribex.uparty.module.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.model.entity.PayTotals;
import com.miribex.model.entity.Room;
import com.miribex.model.table.PayGoods;
import com.miribex.uparty.R;
import com.miribex.uparty.event.ConsumeRecordsChangedEvent;
import com.miribex.uparty.event.OrderPayResultEvent;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.shopping.adapter.ShoppingCartAdapter;
import com.miribex.uparty.module.shopping.view.PayGoodsView;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.dialog.CommonAlertDialog;
import com.miribex.uparty.widgets.dialog.PayWayChooseDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 购物车
 */
public class ShoppingCartActivity extends BasePayActivity<PayGoodsView, ShoppingPresenter<PayGoodsView>>
        implements ShoppingCartAdapter.OnCartItemListener, PayGoodsView, PayWayChooseDialog.OnPayWayListener {
    @Bind(R.id.titleView)
    TextView titleView;
    /**
     * Asks whether to keep or delete goods. It is rebuilt on every onGoodsRemove.
     */
    CommonAlertDialog subtractDialog;
    @Bind(R.id.selectAllLayout)
    View selectAllLayout;
    @Bind(R.id.totalPayView)
    TextView totalPayView;
    @Bind(R.id.balanceLabel)
    View balanceLabel;
    @Bind(R.id.balanceView)
    TextView balanceView;
    @Bind(R.id.payButton)
    Button payButton;
    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.bottomBar)
    RelativeLayout bottomBar;
    @Bind(R.id.dividerBottom)
    View dividerBottom;
    /**
     * Created in the first showPayGoodsList call. refreshSummary, getPayAmount, showPayUnavailable
     * and onPayCancel read it, so they need the cart to have loaded first.
     */
    private ShoppingCartAdapter cartAdapter;
    /**
     * Created together with timeoutRunnable on the first startPayTimeout, then reused. Both stay
     * null if no payment succeeded, which is why the pay result handler checks them.
     */
    private Handler timeoutHandler;
    private Runnable timeoutRunnable;
    private CommonAlertDialog deleteDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public ShoppingPresenter<PayGoodsView> createPresenter() {
        return new ShoppingPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            // Restores the order id that incoming pay result events are matched against.
            orderId = savedInstanceState.getLong("extra_order_id");
        }
        initViews();
        // Passing false shows the bottom bar and divider before any rows arrive. An empty cart
        // later passes true, which hides them.
        updateBottomBar(false);
    }

    private void refreshCart() {
        getPresenter().loadGoodsAsync();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        titleView.setText(getString(R.string.title_shopping_car,
                KtvRoomCache.getInstance().getRoomName()));
        initListView();
    }

    private void initListView() {
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addItemDecoration(new CartItemDecoration(this));
        listView.setHasFixedSize(true);
    }

    /**
     * Recomputes everything from the adapter's selected rows. The pay button's width follows the
     * total: 120.50 gives 120dp, while exactly 100.00 keeps 150dp.
     */
    public void refreshSummary() {
        PayTotals summary = cartAdapter.getSelectedSummary();
        selectAllLayout.setSelected(cartAdapter.isAllSelected());
        ViewGroup.LayoutParams params = payButton.getLayoutParams();
        //总价超过100时按钮变窄
        if (summary.totalAmount > 100.00) {
            params.width = DeviceInfo.dpToPx(120.0F);
        } else {
            params.width = DeviceInfo.dpToPx(150.0F);
        }
        payButton.setLayoutParams(params);

        totalPayView.setText(getString(R.string.goods_price, summary.getTotalText()));
        payButton.setText(getString(R.string.go_for_pay, summary.goodsCount));
        Room room = KtvRoomCache.getInstance().getRoomInfo();
        // The balance row appears only when room info is cached and its balance is above zero.
        // Otherwise both the label and the value are hidden.
        if (room != null && room.getBalance() > 0.0) {
            balanceLabel.setVisibility(View.VISIBLE);
            balanceView.setVisibility(View.VISIBLE);
            balanceView.setText(getString(R.string.goods_price, room.getBalanceText()));
        } else {
            balanceLabel.setVisibility(View.GONE);
            balanceView.setVisibility(View.GONE);
        }
        // With nothing selected the button is disabled, so onPayClick cannot fire from it.
        payButton.setEnabled(!summary.isEmpty());
    }

    @Override
    protected double getPayAmount() {
        // The amount paid is the same selected total that refreshSummary displays.
        return cartAdapter.getSelectedSummary().totalAmount;
    }

    @OnClick(R.id.selectAllLayout)
    public void onAllSelectedClick() {
        // Toggles the layout first, then pushes the new state to the adapter, so the totals are
        // computed from the updated rows.
        selectAllLayout.setSelected(!selectAllLayout.isSelected());
        cartAdapter.setAllSelected(selectAllLayout.isSelected());
        refreshSummary();
    }


    @Override
    public void onGoodsRemove(PayGoods goods) {
        // Totals are refreshed before the dialog opens, so they match the adapter's rows while the
        // user decides.
        refreshSummary();
        showSubtractDialog(goods);
    }

    private void showSubtractDialog(PayGoods goods) {
        subtractDialog = CommonAlertDialog.create(this)
                .setTitle(R.string.alert_goods_subtract_2_min)
                .setSubtitleHidden(true)
                .setButtonTexts(R.string.button_keep_goods, R.string.button_delete_goods)
                .setListener(new CartSubtractConfirmListener(this, goods));
        if (!subtractDialog.isShowing()) {
            subtractDialog.show();
        }
    }

    void removeGoods(PayGoods goods) {
        // The row leaves the list only when the presenter answers with showGoodsRemoved.
        getPresenter().removeGoodsFromCart(goods);
    }


    @Override
    public void showGoodsRemoved(PayGoods payGoods) {
        cartAdapter.removeGoodsRow(payGoods);
        refreshSummary();
        // If the removal emptied the cart, true is passed and the bottom bar is hidden.
        updateBottomBar(StringUtils.isListEmpty(cartAdapter.getItems()));
    }

    @Override
    public void onExceedLimit(View view, PayGoods payGoods) {
        refreshSummary();
        showErrorRes(R.string.prompt_goods_is_add_to_max);
    }

    @Override
    public void onItemClick(int position, PayGoods payGoods) {
        // Combo rows open the combo detail by goods id; other rows open the plain detail.
        if (payGoods != null) {
            if (payGoods.isComboItem()) {
                GoodsComboDetailActivity.startWithGoodsId(this, payGoods.goodsId);
            } else {
                GoodsDetailActivity.startDetailById(this, payGoods.goodsId);
            }
        }
    }

    @Override
    public void onCheckChanged(int position, PayGoods payGoods) {
        refreshSummary();
    }

    @Override
    public void onItemLongClick(int position, PayGoods payGoods) {
        // The goods go with the dialog as its tag, for CartItemDeleteConfirmListener to use.
        deleteDialog = CommonAlertDialog.create(this)
                .setTitle(R.string.alert_delete)
                .setRightButtonText(R.string.delete)
                .setTag(payGoods)
                .setListener(new CartItemDeleteConfirmListener(this));
        // Passing the goods as the dialog's tag lets the delete listener find the row without
        // keeping a field for it.
        deleteDialog.show();
    }

    @Override
    public void onGoodsQuantityChanged(PayGoods goods) {
        // Totals update on screen before the presenter stores the new quantity.
        refreshSummary();
        getPresenter().setCartQuantity(goods);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, so the order id survives recreation.
        outState.putLong("extra_order_id", orderId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getPresenter().loadCart(false);
        getPresenter().loadCart(true);
    }

    @Override
    public void showPayGoodsList(List<PayGoods> goodsList) {
        // The first delivery builds and attaches the adapter. Later deliveries replace its rows in
        // place, which keeps selection listeners attached.
        if (cartAdapter == null) {
            cartAdapter = new ShoppingCartAdapter(goodsList);
            cartAdapter.setOnCartItemListener(this);
            listView.setAdapter(cartAdapter);
        } else {
            cartAdapter.replaceGoods(goodsList);
        }
        refreshSummary();
        updateBottomBar(StringUtils.isListEmpty(goodsList));
    }

    private void updateBottomBar(boolean showToolBar) {
        // True makes the divider and bar INVISIBLE rather than GONE, so they keep their layout
        // space.
        dividerBottom.setVisibility(showToolBar ? View.INVISIBLE : View.VISIBLE);
        bottomBar.setVisibility(!showToolBar ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.payButton)
    protected void onPayClick() {
        startPay();
    }

    @Override
    protected void showPayUnavailable() {
        PayTotals summary = cartAdapter.getSelectedSummary();
        // When payment is unavailable, the selected goods are sent to prepayOrderForCart.
        getPresenter().prepayOrderForCart(summary.goodsList);
    }

    @Override
    protected void onPayCancel() {
        PayTotals summary = cartAdapter.getSelectedSummary();
        // Cancelling the payment hands the selected goods to prepayOrderForCartNow instead.
        getPresenter().prepayOrderForCartNow(summary.goodsList);
    }

    @Override
    protected void onPaySuccess() {
        startPayTimeout();
    }

    private void startPayTimeout() {
        if (timeoutHandler == null) {
            timeoutRunnable = new CartRefreshRunnable(this);
            timeoutHandler = new Handler();
        }
        // Each call posts the same runnable again after 2000 ms on the thread that created the
        // handler. removeCallbacks later drops every pending post of it.
        timeoutHandler.postDelayed(timeoutRunnable, 2000);
    }

    final void queryPayResult() {
        // The subscription work runs on an io thread, and its result is delivered on the main
        // thread.
        Observable.create(new CartSyncOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CartDeliveryInfoAction(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayResultEventRecieved(OrderPayResultEvent event) {
        // Ignores events for other orders or while inactive. For a match, the pending timeout is
        // cancelled first, so the delayed refresh does not also run.
        if (isActive() && event.result.orderId == orderId) {
            if (timeoutHandler != null && timeoutRunnable != null) {
                timeoutHandler.removeCallbacks(timeoutRunnable);
            }
            if (event.result.isPaid()) {
                queryPayResult();
            } else {
                showErrorRes(R.string.prompt_pay_failure);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayFinishEventRecieved(ConsumeRecordsChangedEvent event) {
        // A change in consume records closes the cart.
        finish();
    }


    @Override
    public void onRoomJoined(long orderId) {
        hideLoading();
        // Storing the new id makes later pay result events match this order before the delivery
        // info screen opens.
        this.orderId = orderId;
        GoodsDeliveryInfoActivity.startWithOrderId(this, orderId);
    }
}
