/*
 * Two-button confirmation dialog built on an AlertDialog. create inflates and binds the layout,
 * fluent setters fill the title, subtitle and button texts, and button clicks go to a
 * ButtonListener. Only the right-button callback also receives the tag set through setTag. Neither
 * click handler dismisses the dialog, so the listener must call dismiss itself.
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

/**
 * 一般确认弹出框
 */
public class CommonAlertDialog {

    public AlertDialog dialog;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.subtitleView)
    TextView subtitleView;
    @Bind(R.id.leftButton)
    TextView leftButton;
    @Bind(R.id.rightButton)
    TextView rightButton;

    private ButtonListener listener;
    /**
     * Records the last value passed to setCancelable.
     */
    private boolean cancelable;
    /**
     * Passed unchanged to onRightButtonClicked; it is null unless setTag was called.
     */
    private Object tag;

    private void buildDialog(Context context, int width) {
        this.dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_alert, null);
        ButterKnife.bind(this, view);
        // Hidden up front so that a dialog with only a title shows no empty subtitle line.
        subtitleView.setVisibility(View.GONE);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.dialog.getWindow().setWindowAnimations(R.style.CommonAlertAnimation);
        int screenWidth = DeviceInfo.getScreenWidth();
        // Default inset per side: on a 720-wide screen, 720 * 170 / 720 / 2 = 85; on a 1080-wide
        // screen, 183600 / 720 / 2 = 127.
        int leftRightPadding = screenWidth * 170 / 720 / 2;
        // A positive width replaces that default with half the leftover screen width on each side.
        if (width > 0) {
            leftRightPadding = (screenWidth - width) / 2;
        }
        this.dialog.setView(view, leftRightPadding, 0, leftRightPadding, 0);
    }

    public static CommonAlertDialog create(Context context) {
        CommonAlertDialog alertDialog = new CommonAlertDialog();
        alertDialog.buildDialog(context, 0);
        return alertDialog;
    }

    public static CommonAlertDialog create(Context context, int width) {
        CommonAlertDialog alertDialog = new CommonAlertDialog();
        alertDialog.buildDialog(context, width);
        return alertDialog;
    }

    public CommonAlertDialog setTitle(CharSequence title) {
        // An empty or null title leaves the title view as it was, so an earlier title stays
        // visible.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        return this;
    }

    public CommonAlertDialog setTitle(int resId) {
        // The resource version has no emptiness check, so resId must name a real string.
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(resId);
        return this;
    }

    public CommonAlertDialog setSubtitle(CharSequence subtitle) {
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        }
        return this;
    }

    public CommonAlertDialog setSubtitle(int resId) {
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(resId);
        return this;
    }

    public CommonAlertDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Controls only back-button cancelling; outside touches stay disabled from buildDialog.
        this.dialog.setCancelable(cancelable);
        return this;
    }

    public CommonAlertDialog setSubtitleHidden(boolean hidden) {
        subtitleView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Returns void, unlike most setters here, so it ends a call chain.
     */
    public void setLeftButtonText(CharSequence text) {
        leftButton.setText(text);
    }

    public CommonAlertDialog setRightButtonText(int resId) {
        rightButton.setText(resId);
        return this;
    }

    public void setRightButtonText(CharSequence text) {
        rightButton.setText(text);
    }

    public CommonAlertDialog setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public CommonAlertDialog setRightButtonTextColor(int color) {
        rightButton.setTextColor(color);
        return this;
    }

    public CommonAlertDialog setListener(ButtonListener listener) {
        this.listener = listener;
        return this;
    }

    public CommonAlertDialog setButtonTextColor(int color) {
        leftButton.setTextColor(color);
        rightButton.setTextColor(color);
        return this;
    }

    public CommonAlertDialog setButtonTexts(CharSequence... texts) {
        // One text hides the right button; with more than two, only the first two are used. An
        // empty array fails at texts[0].
        if (texts.length == 1) {
            applyButtonTexts(texts[0], null);
        } else {
            applyButtonTexts(texts[0], texts[1]);
        }
        return this;
    }

    public CommonAlertDialog setButtonTexts(int leftResId, int rightResId) {
        leftButton.setText(leftResId);
        rightButton.setText(rightResId);
        return this;
    }

    private void applyButtonTexts(CharSequence left, CharSequence right) {
        // Empty or null text hides the button instead of blanking it, and later text setters do
        // not make a hidden button visible again.
        if (!TextUtils.isEmpty(left)) {
            leftButton.setText(left);
        } else {
            leftButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(right)) {
            rightButton.setText(right);
        } else {
            rightButton.setVisibility(View.GONE);
        }
    }

    /**
     * Calls dialog.show directly, without the isShowing check that show() makes.
     */
    public void showWithTitle(CharSequence title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        this.dialog.show();
    }

    public CommonAlertDialog showWithTitle(int resId) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(resId);
        this.dialog.show();
        return this;
    }

    public void show() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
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

    @OnClick(R.id.leftButton)
    public void onLeftButtonClick() {
        if (listener != null) {
            // The left callback gets no tag; only the right button passes it on.
            listener.onLeftButtonClicked(this);
        }
    }

    @OnClick(R.id.rightButton)
    public void onRightButtonClick() {
        if (listener != null) {
            listener.onRightButtonClicked(this, tag);
        }
    }

    public interface ButtonListener {
        void onLeftButtonClicked(CommonAlertDialog dialog);

        void onRightButtonClicked(CommonAlertDialog dialog, Object tag);
    }
}
