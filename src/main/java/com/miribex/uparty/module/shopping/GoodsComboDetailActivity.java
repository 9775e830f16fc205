/*
 * Shows one combo goods item with its sub-items, the room balance and a floating cart badge, and
 * lets the user buy it at once or add it to the cart. The goods come as JSON in the intent or
 * saved state. Otherwise ShoppingPresenter loads them by id, and showGoods(Goods) takes the
 * result; either way the private showGoods fills a new adapter and reloads the cart. Payment goes
 * through the BasePayActivity hooks: onPaySuccess waits two seconds, then payAndOpenDelivery
 * starts a background task and opens the delivery page for orderId2. onCreate reads the extras
 * before binding views, and onPostCreate depends on cartManager, which initViews creates.
 */
package com.miribex.uparty.module.shopping;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.uparty.base.BasePresenter;
import com.miribex.model.JsonUtils;
import com.miribex.model.entity.ModeSelector;
import com.miribex.model.entity.PayOrderParams;
import com.miribex.model.entity.Room;
import com.miribex.model.entity.WxPayParams;
import com.miribex.model.table.Goods;
import com.miribex.model.table.PayGoods;
import com.miribex.uparty.R;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.GoodsAddedToCartEvent;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.module.shopping.adapter.GoodsComboDetailAdapter;
import com.miribex.uparty.module.shopping.cart.PayGoodsLoader;
import com.miribex.uparty.module.shopping.view.ShoppingGoodsView;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.FlyAnimator;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情
 */

public class GoodsComboDetailActivity extends BasePayActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener, FlyAnimator.FlyEndCallback, ShoppingGoodsView {
    /**
     * These are the keys for both the intent and the saved state. EXTRA_GOODS holds goods
     * serialized by JsonUtils. EXTRA_GOODS_ID holds a long id that is used only when there is no
     * goods JSON.
     */
    private static final String EXTRA_NEED_BACK_2_MAIN = "extra_need_back_2_main";
    private static final String EXTRA_GOODS_ID = "extra_goods_id";
    private static final String EXTRA_GOODS = "extra_goods";

    /**
     * This passes false explicitly, so back returns to the caller. startWithGoodsIdNoBackToMain
     * omits the extra, so readExtras defaults needBackToMain to true for it.
     */
    public static void startWithGoodsId(Context context, long goodsId) {
        context.startActivity(new Intent(context, GoodsComboDetailActivity.class)
                .putExtra(EXTRA_GOODS_ID, goodsId)
                .putExtra(EXTRA_NEED_BACK_2_MAIN, false));
    }

    /**
     * No back-to-main extra is set here, so needBackToMain becomes true, and goodsId stays 0
     * because the goods are already present.
     */
    public static void startWithGoods(Context context, Goods goods) {
        context.startActivity(new Intent(context, GoodsComboDetailActivity.class)
                .putExtra(EXTRA_GOODS, JsonUtils.toJson(goods)));
    }

    public static void startWithGoodsIdNoBackToMain(Context context, long goodsId) {
        context.startActivity(new Intent(context, GoodsComboDetailActivity.class)
                .putExtra(EXTRA_GOODS_ID, goodsId));
    }

    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.buyButton)
    Button buyButton;
    @Bind(R.id.comboPriceView)
    TextView comboPriceView;
    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.addButton)
    Button addButton;
    @Bind(R.id.balanceView)
    TextView balanceView;
    @Bind(R.id.floatShoppingCartImage)
    ImageView floatShoppingCartImage;
    @Bind(R.id.floatBadgeView)
    TextView floatBadgeView;
    @Bind(R.id.floatShoppingCartLayout)
    FrameLayout floatShoppingCartLayout;
    @Bind(R.id.labelView)
    TextView labelView;

    /**
     * Stays 0 when the page was opened with goods JSON, and is read only for loadGoodsDetail when
     * goods is null.
     */
    private long goodsId;
    private GoodsComboDetailAdapter adapter;
    private Goods goods;
    /**
     * Created in initViews; showGoods and onAddToCartClick use it without a null check, while the
     * cart event handler checks for null.
     */
    private PayGoodsLoader cartManager;
    /**
     * pollingTask and handler are created together on the first onPaySuccess and then reused, so
     * later successes post the same Runnable again.
     */
    private Runnable pollingTask;
    private Handler handler;
    /**
     * 是否需要返回到商场Tab
     */
    private boolean needBackToMain;

    /**
     * 当前支付订单ID
     */
    long orderId2;

    /**
     * The presenter comes from showPayWayDialog, which only builds a new ShoppingPresenter. Every
     * later presenter call casts getPresenter() back to ShoppingPresenter.
     */
    @Override
    @NonNull
    public BasePresenter createPresenter() {
        return showPayWayDialog();
    }

    @NonNull
    public ShoppingPresenter<ShoppingGoodsView> showPayWayDialog() {
        return new ShoppingPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_combo_detail);
        // Extras are read before ButterKnife.bind and initViews, so goods and needBackToMain are
        // set before onPostCreate chooses between showing the goods and loading them.
        readExtras(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
    }

    private void readExtras(Bundle savedInstanceState) {
        // goodsId is always taken from the intent, because saved state overrides only the goods
        // JSON and needBackToMain.
        goodsId = this.getIntent().getLongExtra(EXTRA_GOODS_ID, 0);
        needBackToMain = this.getIntent().getBooleanExtra(EXTRA_NEED_BACK_2_MAIN, true);
        String json = this.getIntent().getStringExtra(EXTRA_GOODS);
        if (savedInstanceState != null) {
            // Saved state wins over the intent, so goods that were loaded by id and saved in
            // onSaveInstanceState come back without a new request.
            json = savedInstanceState.getString(EXTRA_GOODS);
            needBackToMain = savedInstanceState.getBoolean(EXTRA_NEED_BACK_2_MAIN, true);
        }
        // Missing or empty JSON leaves goods null, which makes onPostCreate load by goodsId.
        if (StringUtils.isNotEmpty(json)) {
            goods = JsonUtils.fromJson(json, Goods.class);
        }
    }

    private void initViews() {
        listView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        listView.setHasFixedSize(true);

        // Undone in onDestroy; updateCartBadge reads its count from the same KtvRoomCache
        // singleton.
        KtvRoomCache.getInstance().registerListener(this);
        cartManager = new PayGoodsLoader();
        updateCartBadge();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KtvRoomCache.getInstance().unregisterListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_GOODS, JsonUtils.toJson(goods));
        outState.putBoolean(EXTRA_NEED_BACK_2_MAIN, needBackToMain);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // When goods is already known, no request is made. Otherwise the presenter loads by
        // goodsId, which is 0 if no id was passed.
        if (goods != null) {
            showGoods();
        } else {
            ((ShoppingPresenter) getPresenter()).loadGoodsDetail(goodsId);
        }
    }

    @Override
    public void showGoods(Goods goods) {
        this.goods = goods;
        showGoods();
    }

    private void showGoods() {
        if (goods != null) {
            titleView.setText(goods.goodsName);
            // A new adapter is built on every call, so a second showGoods replaces the list
            // instead of adding to it.
            adapter = new GoodsComboDetailAdapter();
            adapter.setMarketGoods(goods);
            listView.setAdapter(adapter);
            adapter.setImageUrl(goods.image);
            comboPriceView.setText(this.getString(R.string.goods_price, goods.getPriceText()));
            if (StringUtils.hasItems(goods.subItems)) {
                adapter.setComboGoods(goods.subItems);
            }
            // The balance comes from the cached room, not from the goods. The cart is reloaded
            // each time goods are shown, ahead of any isAtCartLimit check.
            updateBalanceView(KtvRoomCache.getInstance().getRoomInfo());
            cartManager.load();
        }
    }

    private void updateBalanceView(Room room) {
        // No room, or a balance of 0 or less, hides both the label and the amount. A positive
        // balance is shown as getBalanceText formatted through R.string.goods_price.
        if (room != null && room.getBalance() > 0) {
            labelView.setVisibility(View.VISIBLE);
            balanceView.setVisibility(View.VISIBLE);
            balanceView.setText(this.getString(R.string.goods_price, room.getBalanceText()));
        } else {
            labelView.setVisibility(View.GONE);
            balanceView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.buyButton)
    protected void onBuyClick() {
        startPay();
    }

    @OnClick(R.id.addButton)
    protected void onAddToCartClick(View v) {
        if (goods != null) {
            // At the limit, only an error is shown and the button stays clickable.
            if (cartManager.isAtCartLimit(goods.goodsId)) {
                showErrorRes(R.string.prompt_goods_is_add_to_max);
            } else {
                // The tapped view stops taking clicks, and GoodsComboClickableRunnable is posted
                // with it 1000 ms later. Repeated taps within that second do not reach the
                // presenter again.
                v.setClickable(false);

                playAddToCartAnimation();
                ((ShoppingPresenter) getPresenter()).addGoodsCountToCart(PayGoods.fromGoods(UserSession.getInstance().getUserId(), goods));
                new Handler().postDelayed(new GoodsComboClickableRunnable(this, v), 1000);
            }
        }
    }

    @OnClick(R.id.floatShoppingCartLayout)
    public void onShoppingCartClick() {
        ShoppingCartActivity.start(this);
    }

    private void playAddToCartAnimation() {
        ImageView iv = new ImageView(this);
        // The flying image is a 30 dp square placed at addButton's position in the window, so it
        // starts from the button's top-left corner. FlyAnimator is given floatShoppingCartImage as
        // its target view.
        int width = DeviceInfo.dpToPx(30.0F);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, width);
        int[] xy = new int[2];
        addButton.getLocationInWindow(xy);
        iv.setX(xy[0]);
        iv.setY(xy[1]);
        iv.setLayoutParams(lp);
        FlyAnimator flyAnimator = new FlyAnimator(this, floatShoppingCartImage);
        flyAnimator.setFlyImage(iv);
        // goods is non-null here, because onAddToCartClick checks it before calling this method.
        flyAnimator.startFly(this, goods.image);
    }

    /**
     * Opens the delivery page for this order at once and closes this screen, without the
     * two-second wait used in onPaySuccess.
     */
    @Override
    public void onRoomJoined(long orderId) {
        this.orderId2 = orderId;
        GoodsDeliveryInfoActivity.startWithOrderId(this, orderId2);
        finish();
    }

    @Override
    public void onLoginSuccess(WxPayParams params, long orderId) {
        this.orderId2 = orderId;
        // Only stores the order and shows loading. The cancel and failure branches of
        // onWechatPayResultRecieved hide the loading again.
        showLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayResultRecieved(ModeSelector message) {
        if (message.isSecond()) {
            // 微信支付成功
        } else if (message.isFirst()) {
            // 用户主动取消支付
            hideLoading();
            showErrorRes(R.string.prompt_pay_cancel);
        } else {
            // 微信支付失败
            hideLoading();
            PayOrderParams paramsFromWechatFailure = KtvRoomCache.getInstance().getPayingOrderInfo();
            // The failure prompt appears only for a goods order paid with balance. Any other
            // failure only hides the loading.
            if (paramsFromWechatFailure != null && paramsFromWechatFailure.isGoodsOrder() && paramsFromWechatFailure.balancePay) {
                showErrorRes(R.string.prompt_pay_failure);
            }
        }
    }

    @Override
    protected void onPaySuccess() {
        // The first success builds the Runnable and a Handler on the current thread's looper.
        // payAndOpenDelivery runs 2000 ms later and finishes this activity.
        if (handler == null) {
            pollingTask = new Runnable() {
                @Override
                public void run() {
                    payAndOpenDelivery();
                }
            };
            handler = new Handler();
        }
        handler.postDelayed(pollingTask, 2000);
    }

    /**
     * Both hooks ask the presenter to prepay this goods id: showPayUnavailable through
     * prepayOrderForGoods and onPayCancel through prepayOrderForGoodsNow. Both read goods.goodsId,
     * so goods must be loaded by then.
     */
    @Override
    protected void showPayUnavailable() {
        ((ShoppingPresenter) getPresenter()).prepayOrderForGoods(goods.goodsId);
    }

    @Override
    protected void onPayCancel() {
        ((ShoppingPresenter) getPresenter()).prepayOrderForGoodsNow(goods.goodsId);
    }

    @Override
    protected double getPayAmount() {
        // The amount is the combo's own price, not a sum over its sub-items.
        return goods.price;
    }

    final void payAndOpenDelivery() {
        // GoodsComboDeleteOnSubscribe runs on the io scheduler, and GoodsComboOrderAction receives
        // its output on the main thread. The delivery page starts and this activity finishes right
        // away, without waiting for either.
        rx.Observable.create(new GoodsComboDeleteOnSubscribe(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GoodsComboOrderAction(this));

        GoodsDeliveryInfoActivity.startWithOrderId(this, orderId2);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsAddedToCartSuccessEventRecieved(GoodsAddedToCartEvent event) {
        // cartManager is null only before initViews; the success toast is shown in either case.
        if (cartManager != null) {
            cartManager.load();
        }
        ToastUtils.showToast(this, R.string.prompt_goods_added_to_cart_success);
    }

    @Override
    public void onFlyEnd() {

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the cart_goods_count key refreshes the badge; changes to any other key are ignored.
        if (TextUtils.equals(key, "cart_goods_count")) {
            updateCartBadge();
        }
    }


    private void updateCartBadge() {
        int count = KtvRoomCache.getInstance().getCartGoodsCount();
        // The text is capped at 99, so 150 shows "99+" and 42 shows "42"; a count of 0 or less
        // hides the badge.
        if (count > 0) {
            floatBadgeView.setVisibility(View.VISIBLE);
            if (count > 99) {
                floatBadgeView.setText("99+");
            } else {
                floatBadgeView.setText(String.valueOf(count));
            }
        } else {
            floatBadgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // When needBackToMain is true, back opens MainActivity at the shopping tab instead of
        // returning to the previous screen.
        if (needBackToMain) {
            MainActivity.startAtShoppingTab(this);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
