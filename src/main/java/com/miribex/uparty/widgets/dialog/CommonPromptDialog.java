/*
 * Single-button prompt dialog built on an AlertDialog. create builds the layout, optionally with a
 * cancelable flag or a fixed width, and setters fill the title, subtitle and operate button. A
 * click on that button calls a ConfirmListener with the stored tag. The subtitle starts hidden,
 * and the button does not dismiss the dialog by itself.
 */
package com.miribex.uparty.widgets.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.uparty.R;
import com.miribex.uparty.util.DeviceInfo;

public class CommonPromptDialog {

    public interface ConfirmListener {
        void onOperate(CommonPromptDialog dialog, Object tag);
    }

    public AlertDialog dialog;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.subtitleView)
    TextView subtitleView;
    @Bind(R.id.operateButton)
    TextView operateButton;

    private ConfirmListener listener;
    private boolean cancelable;
    private Object tag;

    /**
     * Here the cancelable flag only sets whether touching outside closes the dialog. Back-button
     * cancelling stays at the dialog's default until setCancelable is called.
     */
    private void buildDialog(Context context, int width, boolean cancelable) {
        this.dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_prompt, null);
        ButterKnife.bind(this, view);
        subtitleView.setVisibility(View.GONE);
        this.dialog.setCanceledOnTouchOutside(cancelable);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.dialog.getWindow().setWindowAnimations(R.style.CommonAlertAnimation);
        int screenWidth = DeviceInfo.getScreenWidth();
        // Same default inset as the alert dialog: 85 per side on a 720-wide screen. A positive
        // width centres the content at that width instead.
        int leftRightPadding = screenWidth * 170 / 720 / 2;
        if (width > 0) {
            leftRightPadding = (screenWidth - width) / 2;
        }
        this.dialog.setView(view, leftRightPadding, 0, leftRightPadding, 0);
    }

    public static CommonPromptDialog create(Context context) {
        CommonPromptDialog promptDialog = new CommonPromptDialog();
        promptDialog.buildDialog(context, 0, false);
        return promptDialog;
    }

    public static CommonPromptDialog create(Context context, boolean cancelable) {
        CommonPromptDialog promptDialog = new CommonPromptDialog();
        promptDialog.buildDialog(context, 0, cancelable);
        return promptDialog;
    }

    /**
     * A fixed width always comes with outside-touch closing turned off.
     */
    public static CommonPromptDialog create(Context context, int width) {
        CommonPromptDialog promptDialog = new CommonPromptDialog();
        promptDialog.buildDialog(context, width, false);
        return promptDialog;
    }

    public CommonPromptDialog setTitle(CharSequence title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        return this;
    }

    public CommonPromptDialog setTitle(int resId) {
        // A resId of 0 is skipped, so callers can pass an unset resource id and keep the current
        // title.
        if (resId != 0) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(resId);
        }
        return this;
    }

    public CommonPromptDialog setSubtitle(CharSequence subtitle) {
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        }
        return this;
    }

    public CommonPromptDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        this.dialog.setCancelable(cancelable);
        // Sets both back-button and outside-touch closing, where CommonAlertDialog.setCancelable
        // sets only the first.
        this.dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public CommonPromptDialog setSubtitleHidden(boolean hidden) {
        subtitleView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonPromptDialog setOperateButtonText(CharSequence text) {
        operateButton.setText(text);
        return this;
    }

    public CommonPromptDialog setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public CommonPromptDialog setOperateButtonText(int resId) {
        operateButton.setText(resId);
        return this;
    }

    /**
     * For optional resource ids: 0 leaves the current button text in place.
     */
    public CommonPromptDialog setOperateButtonTextIfSet(int resId) {
        if (resId != 0) {
            operateButton.setText(resId);
        }
        return this;
    }

    public CommonPromptDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public CommonPromptDialog setOperateButtonTextColor(int color) {
        operateButton.setTextColor(color);
        return this;
    }

    public CommonPromptDialog show() {
        // Shows without the isShowing guard that dismiss uses.
        this.dialog.show();
        return this;
    }

    public void showWithTitle(CharSequence title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        this.dialog.show();
    }

    public void showWithSubtitle(CharSequence title, CharSequence subtitle) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(subtitle);
        this.dialog.show();
    }

    public void dismiss() {
        // Skipping the dismiss call when the dialog is hidden makes repeated dismiss calls
        // harmless.
        if (isShowing()) {
            this.dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return this.dialog.isShowing();
    }

    @OnClick(R.id.operateButton)
    public void onOperateButtonClick() {
        if (listener != null) {
            // The dialog stays open after the callback; the listener decides whether to dismiss
            // it.
            listener.onOperate(this, tag);
        }
    }
}
