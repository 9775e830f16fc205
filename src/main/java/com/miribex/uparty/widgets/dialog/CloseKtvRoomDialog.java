/*
 * Wraps an AlertDialog that asks the user to confirm closing a KTV room and shows the room name,
 * duration and amount from a TimedBill. A static create call inflates and binds the layout;
 * setRoomBill then fills in the texts. The two buttons report back through an ActionListener:
 * confirming notifies and then dismisses, while checking the bill leaves the dialog open.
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

import com.miribex.model.entity.TimedBill;
import com.miribex.uparty.R;
import com.miribex.uparty.util.DeviceInfo;

public class CloseKtvRoomDialog {

    public interface ActionListener {
        void onConfirm(CloseKtvRoomDialog dialog);

        void onCheckResumeRecord(CloseKtvRoomDialog dialog);

    }

    public AlertDialog dialog;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.timeView)
    TextView timeView;
    @Bind(R.id.totalPayView)
    TextView totalPayView;
    private TimedBill roomBill;
    private ActionListener listener;

    private void buildDialog(Context context, int width) {
        this.dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_close_ktv_room, null);
        ButterKnife.bind(this, view);
        // Touching outside does not close it, and the transparent window background lets the
        // layout's own background show instead.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.dialog.getWindow().setWindowAnimations(R.style.CommonAlertAnimation);
        int screenWidth = DeviceInfo.getScreenWidth();
        // The default inset is a tenth of the screen on each side. A positive width centres the
        // content at that width instead: a 1080 screen and width 800 give (1080 - 800) / 2 = 140
        // per side.
        int leftRightPadding = screenWidth / 10;
        if (width > 0) {
            leftRightPadding = (screenWidth - width) / 2;
        }
        this.dialog.setView(view, leftRightPadding, 0, leftRightPadding, 0);
    }

    private void refreshTexts(Context context) {
        // Without a bill, the views keep their layout defaults.
        if (roomBill != null) {
            titleView.setText(context.getString(R.string.title_close_ktv_room, roomBill.roomName));
            timeView.setText(context.getString(R.string.total_ktv_time, roomBill.formatDuration()));
            totalPayView.setText(context.getString(R.string.total_monetary, roomBill.formatAmount()));
        }
    }

    public static CloseKtvRoomDialog create(Context context) {
        CloseKtvRoomDialog ktvRoomDialog = new CloseKtvRoomDialog();
        ktvRoomDialog.buildDialog(context, 0);
        return ktvRoomDialog;
    }

    public static CloseKtvRoomDialog create(Context context, int width) {
        CloseKtvRoomDialog ktvRoomDialog = new CloseKtvRoomDialog();
        ktvRoomDialog.buildDialog(context, width);
        return ktvRoomDialog;
    }

    public void setRoomBill(TimedBill bill) {
        this.roomBill = bill;
        // Texts refresh at once, so the bill can be set before or after show, but only after
        // create has built the dialog.
        refreshTexts(this.dialog.getContext());
    }

    public CloseKtvRoomDialog setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    public CloseKtvRoomDialog show() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * 右边的按钮，查看账单
     */
    @OnClick(R.id.rightButton)
    public void onCheckResumeRecordClick() {
        if (listener != null) {
            listener.onCheckResumeRecord(this);
        }
    }

    /**
     * 左边的按钮，确认关闭
     */
    @OnClick(R.id.leftButton)
    public void onConfirmClick() {
        if (dialog != null) {
            if (listener != null) {
                listener.onConfirm(this);
            }
            // The listener runs before the dismissal, so it still sees the dialog open.
            dialog.dismiss();
        }
    }
}
