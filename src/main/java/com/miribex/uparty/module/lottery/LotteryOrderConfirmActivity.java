/*
 * Shows a confirmation screen for one lottery goods item and asks the presenter to pay for it. The
 * goods travel as JSON in the launch intent. onPostCreate decodes them, preferring saved state
 * after recreation, and fills the views that ButterKnife bound in onCreate. The order id arrives
 * through onLoginSuccess and is saved along with the goods. The payment outcome comes back as a
 * ModeSelector posted on EventBus, which the activity listens for between onCreate and onDestroy,
 * and a back press goes through a confirmation dialog.
 */
package com.miribex.uparty.module.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.miribex.model.JsonUtils;
import com.miribex.model.entity.LotteryGoods;
import com.miribex.model.entity.ModeSelector;
import com.miribex.model.entity.WxPayParams;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.wechat.LoginCallback;
import com.miribex.uparty.widgets.RoundedImageView;
import com.miribex.uparty.widgets.dialog.CommonAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LotteryOrderConfirmActivity extends BaseMvpActivity implements LoginCallback {

    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.imageView)
    RoundedImageView imageView;
    @Bind(R.id.goodsNameView)
    TextView goodsNameView;
    @Bind(R.id.priceView)
    TextView priceView;
    @Bind(R.id.originalPriceView)
    TextView originalPriceView;
    @Bind(R.id.tipView)
    TextView tipView;

    /**
     * Built on the first back press and reused for later ones, so the dialog and its listener are
     * created once per activity instance.
     */
    CommonAlertDialog alertDialog;

    private static final String EXTRA_GOODS = "extra_goods";

    /**
     * Stays null when neither the intent nor the saved state yields a non-empty string;
     * showGoodsInfo then sets only the title.
     */
    private LotteryGoods goods;
    /**
     * Zero until onLoginSuccess supplies a value; it is kept across recreation under
     * "extra_order_id" so the result screen still receives it.
     */
    private long orderId;

    /**
     * The goods are put in the intent as a JSON string, and onPostCreate turns that string back
     * into a LotteryGoods with JsonUtils.fromJson.
     */
    public static void start(Context context, LotteryGoods goods) {
        context.startActivity(
                new Intent(context, LotteryOrderConfirmActivity.class)
                        .putExtra(EXTRA_GOODS, JsonUtils.toJson(goods)));
    }

    /**
     * The presenter's view type is LoginCallback, which this activity implements.
     */
    @NonNull
    public LotteryPresenter<LoginCallback> buildPresenter() {
        return new LotteryPresenter<>();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_order_confirm);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so onPayResultEvent receives events only while
        // the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String goodsStr = getIntent().getStringExtra(EXTRA_GOODS);
        // Saved state replaces the intent value when present because it also carries the order id;
        // if the bundle lacks the key, goodsStr becomes null and goods is left unset.
        if (savedInstanceState != null) {
            goodsStr = savedInstanceState.getString(EXTRA_GOODS);
            orderId = savedInstanceState.getLong("extra_order_id");
        }
        if (StringUtils.isNotEmpty(goodsStr)) {
            goods = JsonUtils.fromJson(goodsStr, LotteryGoods.class);
        }
        // Runs after onCreate has bound the views, so the view fields are set here.
        showGoodsInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key as the intent extra so onPostCreate decodes either source the same
        // way.
        outState.putString(EXTRA_GOODS, JsonUtils.toJson(goods));
        outState.putLong("extra_order_id", orderId);
    }

    private void showGoodsInfo() {
        titleView.setText(R.string.confirm_order);
        if (goods != null) {
            ImageHelper.loadGoodsImage((Context) this, (ImageView) imageView, goods.image);
            goodsNameView.setText(goods.goodsName);
            // Both prices go through the price_yuan format; originalPriceView gets the regular
            // price and priceView the lottery price.
            originalPriceView.setText(getString(R.string.price_yuan, goods.getFormattedPrice()));
            priceView.setText(getString(R.string.price_yuan, goods.getFormattedLotteryPrice()));
        }
    }

    /**
     * super is never called, so back never closes the screen directly; the dialog's listener
     * handles what happens next.
     */
    @Override
    public void onBackPressed() {
        if (alertDialog == null) {
            alertDialog = CommonAlertDialog.create(this)
                    .setButtonTexts(R.string.forget_it, R.string.continue_buy_lottery)
                    .setListener(new LotteryOrderConfirmDialogListener(this))
                    .setTitle(R.string.alert_click_back_on_lottery_record_confirm);
        }
        alertDialog.show();
    }

    @OnClick(R.id.backButton)
    public void onBackButtonClick() {
        // Routes the on-screen back button through the same dialog as the system back key.
        onBackPressed();
    }

    @OnClick(R.id.operateButton)
    public void onWechatPayClick() {
        ((LotteryPresenter) getPresenter()).payForGoods(goods.goodsId);
    }

    /**
     * MAIN mode delivers on the UI thread, so the views and navigation can be touched here.
     * isSecond shows success, opens the result screen with the goods and the stored orderId, and
     * finishes; isThird shows a failure message; isFirst shows a cancel message; any other state
     * only hides the loading indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(ModeSelector modeSelector) {
        hideLoading();
        if (modeSelector.isSecond()) {
            showSuccess(R.string.prompt_pay_success);
            LotteryResultGenerateActivity.startWithOrder(this, goods, orderId);
            finish();
        } else if (modeSelector.isThird()) {
            showErrorRes(R.string.prompt_pay_failure);
        } else if (modeSelector.isFirst()) {
            showErrorRes(R.string.prompt_pay_cancel);
        }
    }

    @Override
    public void onLoginSuccess(WxPayParams payParams, long orderId) {
        // Kept here for the result screen and for the recreated activity, and also stored in the
        // KtvRoomCache singleton.
        this.orderId = orderId;
        KtvRoomCache.getInstance().setLotteryResultOrderId(this.orderId);
    }
}
