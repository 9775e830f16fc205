/*
 * Tells the user that the room balance falls short of a required amount, showing the current
 * balance and the gap, with pay and close buttons. create stores the amount, builds and binds the
 * dialog, adds side padding and fills the text from the balance held by KtvRoomCache.
 * setRequiredAmount refills the text later. A tap on pay hands the dialog to the OnPayListener.
 */
package com.miribex.uparty.widgets.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.model.PriceFormatter;
import com.miribex.model.entity.Room;
import com.miribex.uparty.R;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.util.DeviceInfo;

public class InsufficientBalanceDialog {
    public interface OnPayListener {
        void onPay(InsufficientBalanceDialog dialog);
    }

    private OnPayListener listener;

    @Bind(R.id.closeButton)
    FrameLayout closeButton;

    @Bind(R.id.titleView)
    TextView titleView;

    @Bind(R.id.balanceView)
    TextView balanceView;

    @Bind(R.id.wechatPayRemainView)
    TextView wechatPayRemainView;

    @Bind(R.id.payButton)
    Button payButton;

    private Context context;
    private AlertDialog dialog;
    private Room account;
    private double requiredAmount;
    private int offset;

    /**
     * requiredAmount is stored first and refreshBalance runs last, after binding, because it reads
     * that amount and writes into the bound views.
     */
    private void setup(Context context, int offset, double requiredAmount) {
        this.requiredAmount = requiredAmount;
        dialog = new AlertDialog.Builder(context).create();
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_insufficient_balance, null);
        ButterKnife.bind(this, view);

        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setWindowAnimations(R.style.CommonAlertAnimation);

        // Side padding; a positive offset is the wanted dialog width
        int screenWidth = DeviceInfo.getScreenWidth();
        // Without a positive offset each side gets an eighth of the screen, so the dialog spans
        // three quarters of it: 135 px per side on a 1080-px screen. A positive offset is the
        // wanted width, so 800 on a 1080-px screen gives 140 per side.
        int windowOffset = screenWidth/8;
        if (offset > 0) {
            windowOffset = (screenWidth - offset) / 2;
        }
        dialog.setView(view, windowOffset, 0, windowOffset, 0);

        refreshBalance();
    }

    /**
     * Reads the balance from the cache on every call, so a later setRequiredAmount also picks up a
     * changed balance.
     */
    private void refreshBalance() {
        Room account = KtvRoomCache.getInstance().getRoomInfo();
        double diff = account.getBalance() - requiredAmount;
        wechatPayRemainView.setVisibility(View.VISIBLE);

        balanceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        String remainText = context.getString(R.string.rest_sum, account.getBalanceText());
        String text = context.getString(R.string.price_with_brackets, remainText);

        balanceView.setText(text);
        // The absolute value is shown, so a balance of 30 against 50 required displays 20.
        String amountText = String.valueOf(PriceFormatter.format(Math.abs(diff)));
        wechatPayRemainView.setText(context.getString(R.string.price_yuan, amountText));
    }

    public static InsufficientBalanceDialog create(Context context, double requiredAmount) {
        InsufficientBalanceDialog dialog = new InsufficientBalanceDialog();
        dialog.setup(context, 0, requiredAmount);
        return dialog;
    }

    public static InsufficientBalanceDialog create(Context context) {
        InsufficientBalanceDialog dialog = new InsufficientBalanceDialog();
        // With zero required, the remaining figure is the absolute value of the balance itself.
        dialog.setup(context, 0, 0.0);
        return dialog;
    }

    public static InsufficientBalanceDialog create(Context context, int offset, double requiredAmount) {
        InsufficientBalanceDialog dialog = new InsufficientBalanceDialog();
        dialog.setup(context, offset, requiredAmount);
        return dialog;
    }

    public InsufficientBalanceDialog setListener(OnPayListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnClick(R.id.payButton)
    public void onPayClick() {
        if (listener != null) {
            listener.onPay(this);
        }
    }

    @OnClick(R.id.closeButton)
    public void onCloseButtonClick() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Updates the amount and recomputes the text in place, which also works while the dialog is
     * showing.
     */
    public void setRequiredAmount(double amount) {
        this.requiredAmount = amount;
        refreshBalance();
    }
}
