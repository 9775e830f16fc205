/*
 * The base for screens that take payment. It registers with KtvRoomCache for preference changes
 * and with the default EventBus in onCreate, and undoes both in onDestroy, so both stay active for
 * the activity's whole life. startPay uses the room's balance to choose between a pay-way dialog
 * and showPayUnavailable. The dialog reports the user's choice through OnPayWayListener, and the
 * payment outcome arrives later as a ModeSelector event. Subclasses supply the amount and the
 * handling for success, cancel and unavailable. orderId is stored when onLoginSuccess delivers it
 * and is used to match failure notices to this screen.
 */
package com.miribex.uparty.module.shopping;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.miribex.model.entity.ModeSelector;
import com.miribex.model.entity.PayOrderParams;
import com.miribex.model.entity.Room;
import com.miribex.model.entity.WxPayParams;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.song.view.RoomJoinView;
import com.miribex.uparty.widgets.dialog.InsufficientBalanceDialog;
import com.miribex.uparty.widgets.dialog.PayWayChooseDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePayActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V , P>
        implements SharedPreferences.OnSharedPreferenceChangeListener,
        RoomJoinView, PayWayChooseDialog.OnPayWayListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        KtvRoomCache.getInstance().registerListener(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        KtvRoomCache.getInstance().unregisterListener(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    public long getOrderId() {
        return orderId;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the room_info key triggers the hook; the new Room is read back from the cache, not
        // from the preferences passed in.
        if (TextUtils.equals(key, "room_info")) {
            onRoomInfoChanged(KtvRoomCache.getInstance().getRoomInfo());
        }
    }

    /**
     * Left empty so that only subclasses that care about room changes need to override it.
     */
    protected void onRoomInfoChanged(Room roomInfo) {}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Created on first use and reused afterwards.
     */
    private PayWayChooseDialog payWayDialog;

    private void showPayWayDialog() {
        final double payAmount = getPayAmount();

        // The listener is set only once, when the dialog is created.
        if (payWayDialog == null) {
            payWayDialog = PayWayChooseDialog.create(this, payAmount);
            payWayDialog.setListener(this);
        }
        // Runs on every show because the amount given at creation may be stale, e.g. after the
        // order changed between two startPay calls.
        payWayDialog.setAmount(payAmount);

        payWayDialog.show();
    }

    @Override
    public void onBalancePay() {
        // A balance short of the amount pays its part once the user agrees that WeChat pays the rest.
        if (KtvRoomCache.getInstance().getRoomInfo().getBalance() < getPayAmount()) {
            InsufficientBalanceDialog.create(this, getPayAmount()).setListener(new InsufficientBalanceDialog.OnPayListener() {
                @Override
                public void onPay(InsufficientBalanceDialog dialog) {
                    dialog.dismiss();
                    onPayCancel();
                }
            }).show();
        } else {
            onPayCancel();
        }
    }

    @Override
    public void onWechatPay() {
        showPayUnavailable();
    }

    @Override
    public void onRoomJoined(long roomId) {}

    @Override
    public void onLoginSuccess(WxPayParams wxPayParams, long orderId) {
        this.orderId = orderId;
    }

    protected abstract double getPayAmount();

    /**
     * Zero until onLoginSuccess sets it; compared with the cached paying order id when a failure
     * result arrives.
     */
    protected long orderId;

    protected void startPay() {
        // With a balance, the user picks a pay way; without one, the subclass reports that payment
        // is unavailable.
        if (KtvRoomCache.getInstance().getRoomInfo().hasBalance()) {
            showPayWayDialog();
        } else {
            showPayUnavailable();
        }
    }

    protected abstract void showPayUnavailable();

    /**
     * Delivered on the main thread, so loading and error prompts can be shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayResultReceived(ModeSelector result) {
        // isSecond is tested before isFirst, and any result that is neither is treated as a
        // failure.
        if (result.isSecond()) {
            // 支付成功
            onPaySuccess();
        } else if (result.isFirst()){
            // 支付已取消
            hideLoading();
            showErrorRes(R.string.prompt_pay_cancel);
        } else {
            KtvRoomCache ktvRoomCache = KtvRoomCache.getInstance();
            PayOrderParams payOrderParams = ktvRoomCache.getPayingOrderInfo();
            // The presenter is told of the failure only when the cached paying order is a balance
            // payment whose id equals this screen's orderId; any other failure is only shown
            // locally.
            if (payOrderParams != null && payOrderParams.balancePay
                    && payOrderParams.payingOrderId == orderId) {
                ((BasePresenter) getPresenter()).payFailureNotice2(orderId);
            } else {
                hideLoading();
                showErrorRes(R.string.prompt_pay_failure);
            }
        }
    }

    protected abstract void onPaySuccess();

    protected abstract void onPayCancel();

    @Override
    public void onRoomLeft(long roomId) {
        // Leaving a room ends the wait with loading hidden and the pay-failure prompt.
        hideLoading();
        showErrorRes(R.string.prompt_pay_failure);
    }
}
