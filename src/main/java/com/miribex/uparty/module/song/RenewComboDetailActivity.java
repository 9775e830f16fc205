/*
 * Shows one renewal package received as JSON: its package price, its market price and, when the
 * cached room has a positive balance, that balance. Payment runs through BasePayActivity. The
 * Combo comes from the launch intent, or from the saved bundle after recreation, and is parsed in
 * onPostCreate once onCreate has bound the views. Pressing buy calls startPay. showPayUnavailable
 * and onPayCancel ask SongPresenter for a renewal order using the cached room id and this combo's
 * id, while onPaySuccess and onRoomJoined open ComboPayResultActivity and close this screen.
 */
package com.miribex.uparty.module.song;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.uparty.base.BasePresenter;
import com.miribex.model.JsonUtils;
import com.miribex.model.entity.Combo;
import com.miribex.model.entity.Room;
import com.miribex.model.entity.WxPayParams;
import com.miribex.uparty.R;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.shopping.BasePayActivity;
import com.miribex.uparty.module.song.action.SongPresenter;
import com.miribex.uparty.module.song.view.RoomJoinView;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.dialog.PayWayChooseDialog;

/**
 * 续时详情页面。
 */
public class RenewComboDetailActivity extends BasePayActivity implements RoomJoinView, PayWayChooseDialog.OnPayWayListener {
    /**
     * One key serves both the launch intent extra and the saved-instance bundle, so onPostCreate
     * reads either source under the same name.
     */
    private static final String KEY_KTV_COMBO = "extra_ktv_combo";

    @Bind(R.id.nameView) TextView nameView;         // 名称
    @Bind(R.id.comboPriceView) TextView comboPriceView;    // 套餐价
    @Bind(R.id.originalPriceView) TextView originalPriceView;    // 原价
    @Bind(R.id.balanceLabel) TextView balanceLabel; // 余额
    @Bind(R.id.balanceView) TextView balanceView;   // 余额

    /**
     * Null until onPostCreate parses it, and it stays null when the chosen JSON is blank;
     * showComboInfo then leaves every view unchanged.
     */
    private Combo combo;

    /**
     * The combo is serialized with JsonUtils so it travels in the Intent as a string; onPostCreate
     * parses it back with the same utility.
     */
    public static void start(Context context, Combo combo) {
        context.startActivity(new Intent(context, RenewComboDetailActivity.class)
                .putExtra(KEY_KTV_COMBO, JsonUtils.toJson(combo)));
    }

    @Override @NonNull public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The presenter is typed for RoomJoinView so it can report results back through this
     * activity's RoomJoinView callbacks.
     */
    @NonNull public SongPresenter<RoomJoinView> newPresenter() {
        return new SongPresenter<>();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renew_combo_detail);
        ButterKnife.bind(this);
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The parsed combo is saved again so a recreated activity restores it from the bundle instead
     * of the launch intent.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (combo != null) {
            outState.putString(KEY_KTV_COMBO, JsonUtils.toJson(combo));
        }
    }

    /** 显示续时的信息。 */
    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String jsonCombo = getIntent().getStringExtra(KEY_KTV_COMBO);
        // After recreation the bundle value replaces the intent value; getString returns null when
        // the key was never saved.
        if (savedInstanceState != null) {
            jsonCombo = savedInstanceState.getString(KEY_KTV_COMBO);
        }
        // Null or blank JSON leaves combo unchanged (null on a first run), and showComboInfo then
        // does nothing.
        if (StringUtils.isNotBlank(jsonCombo)) {
            combo = JsonUtils.fromJson(jsonCombo, Combo.class);
        }
        showComboInfo();
    }

    /** 显示续时的信息。 */
    private void showComboInfo() {
        if (combo != null) {
            nameView.setText(combo.comboName);
            comboPriceView.setText(getString(R.string.goods_price, combo.getPriceText()));
            originalPriceView.setText(getString(R.string.goods_price, combo.getMarketPriceText()));
            // The balance comes from the cached room, not from the combo. No cached room, or a
            // balance of zero or less, hides both the label and the value.
            Room room = KtvRoomCache.getInstance().getRoomInfo();
            if (room != null && room.getBalance() > 0) {
                balanceLabel.setVisibility(View.VISIBLE);
                balanceView.setVisibility(View.VISIBLE);
                balanceView.setText(getString(R.string.goods_price, room.getBalanceText()));
            } else {
                balanceLabel.setVisibility(View.GONE);
                balanceView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * BasePayActivity charges the combo's price field as read here, so combo must already be
     * parsed before a payment starts.
     */
    @Override protected double getPayAmount() {
        return combo.price;
    }

    @OnClick(R.id.buyButton) protected void onBuyClick() {
        startPay();
    }

    /**
     * When no room is cached, no order request is sent. onPayCancel follows the same shape but
     * calls renewComboOrderAlt instead.
     */
    @Override protected void showPayUnavailable() {
        Room room = KtvRoomCache.getInstance().getRoomInfo();
        if (room != null) {
            long roomId = room.roomId;
            ((SongPresenter) getPresenter()).renewComboOrder(roomId, combo.comboId);
        }
    }

    @Override protected void onPayCancel() {
        Room room = KtvRoomCache.getInstance().getRoomInfo();
        if (room != null) {
            long roomId = room.roomId;
            ((SongPresenter) getPresenter()).renewComboOrderAlt(roomId, combo.comboId);
        }
    }

    /**
     * orderId is set before data is checked, so the order number is recorded even when the
     * parameters are null and the failure prompt shows.
     */
    @Override public void onLoginSuccess(WxPayParams data, long orderNumber) {
        this.orderId = orderNumber;
        hideLoading();
        if (data == null) {
            showErrorRes(R.string.prompt_pay_failure);
        }
    }

    /**
     * onPaySuccess and onRoomJoined finish the same way: a success prompt, the result screen for
     * this combo, then finish so back navigation skips this screen.
     */
    @Override protected void onPaySuccess() {
        hideLoading();
        showSuccess(R.string.prompt_pay_success);
        ComboPayResultActivity.startRenewSuccess(this, combo);
        finish();
    }

    @Override public void onRoomJoined(long roomId) {
        hideLoading();
        showSuccess(R.string.prompt_pay_success);
        ComboPayResultActivity.startRenewSuccess(this, combo);
        finish();
    }
}
