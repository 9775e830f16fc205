/*
 * Lets the user pay an amount either from the room balance or through the wechat option, with text
 * that depends on whether the balance covers the amount. create stores the amount, binds the
 * layout, fills the text through refreshBalance and adds side padding to the dialog. setAmount
 * reruns the calculation. Each payment choice calls the OnPayWayListener first and then dismisses
 * the dialog.
 */
package com.miribex.uparty.widgets.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.model.entity.Room;
import com.miribex.uparty.R;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.util.DeviceInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PayWayChooseDialog {
    public interface OnPayWayListener {
        void onBalancePay();
        void onWechatPay();
    }

    private OnPayWayListener listener;

    @Bind(R.id.balanceView)
    TextView balanceView;

    @Bind(R.id.balancePayView)
    TextView balancePayView;

    @Bind(R.id.wechatPayView)
    TextView wechatPayView;

    private Context context;
    private AlertDialog dialog;
    private Room account;
    private double amount;
    private int offset;

    /**
     * refreshBalance needs both amount and the bound views, so it runs only after both are in
     * place; the window settings that follow do not affect it.
     */
    private void setup(Context context, int offset, double amount) {
        this.amount = amount;

        dialog = new AlertDialog.Builder(context).create();
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_way_choose, null);
        ButterKnife.bind(this, view);

        refreshBalance();

        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setWindowAnimations(R.style.CommonAlertAnimation);

        // Side padding; a positive offset is the wanted dialog width
        int screenWidth = DeviceInfo.getScreenWidth();
        // By default each side gets an eighth of the screen, which is 135 px per side at 1080 px.
        // A positive offset is the wanted width, so 900 on a 1080-px screen gives 90 per side.
        int windowOffset = screenWidth/8;
        if (offset > 0) {
            windowOffset = (screenWidth - offset) / 2;
        }
        dialog.setView(view, windowOffset, 0, windowOffset, 0);
    }

    private void refreshBalance() {
        account = KtvRoomCache.getInstance().getRoomInfo();
        // A missing room counts as a zero balance, so the whole amount is shown as the shortfall.
        double balance = (account != null) ? account.getBalance() : 0;
        double diff = balance - amount;
        // Round to cents before deciding whether the balance covers the amount
        diff = new BigDecimal(diff).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        balanceView.setText(context.getString(R.string.dialog_room_balance, formatAmount(balance)));

        if (diff >= 0) {
            showFullBalancePay();
        } else {
            showWechatRemain(Math.abs(diff));
        }
    }

    /**
     * The parameter is the shortfall, while this.amount is the full price shown for paying
     * everything through wechat.
     */
    private void showWechatRemain(double amount) {
        balancePayView.setText(context.getString(R.string.wechat_pay_remain, formatAmount(amount)));
        wechatPayView.setText(context.getString(R.string.all_pay_with_wechat, formatAmount(this.amount)));
    }

    private void showFullBalancePay() {
        balancePayView.setText(context.getString(R.string.pay_with_balance, formatAmount(this.amount)));
        wechatPayView.setText(context.getString(R.string.pay_with_wechat, formatAmount(this.amount)));
    }

    private String formatAmount(double amount) {
        // Always two decimals with thousands grouping, so 1234.5 becomes 1,234.50 and 0 becomes
        // 0.00; the separators follow the default locale.
        return new DecimalFormat("###,##0.00").format(amount);
    }

    public static PayWayChooseDialog create(Context context, double amount) {
        PayWayChooseDialog dialog = new PayWayChooseDialog();
        dialog.setup(context, 0, amount);
        return dialog;
    }

    public static PayWayChooseDialog create(Context context, int offset, double amount) {
        PayWayChooseDialog dialog = new PayWayChooseDialog();
        dialog.setup(context, offset, amount);
        return dialog;
    }

    public PayWayChooseDialog setListener(OnPayWayListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @OnClick(R.id.balancePayView)
    public void onBalancePayClick() {
        if (listener != null) {
            listener.onBalancePay();
        }
        // Dismissal comes after the listener, so the listener still sees the dialog showing.
        dismiss();
    }

    @OnClick(R.id.wechatPayView)
    void onWechatPayClick() {
        if (listener != null) {
            listener.onWechatPay();
        }
        dismiss();
    }


    @OnClick(R.id.cancelButton)
    public void onCancelButtonClick() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public PayWayChooseDialog setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Recomputes the text using the latest cached balance; this works while the dialog is showing.
     */
    public void setAmount(double amount) {
        this.amount = amount;
        refreshBalance();
    }
}
