package com.miribex.uparty.base;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.miribex.uparty.R;
import com.miribex.uparty.util.ToastUtils;
import com.miribex.uparty.widgets.PromptView;
import com.miribex.uparty.widgets.dialog.ProgressDialog;

/**
 * Base of the MVP screens. It creates the presenter through the newPresenter/buildPresenter hooks,
 * shows progress (the loading dialog, with the text of showLoadingRes/showLoadingText), messages and
 * errors for the presenter, fixes the title bar below KitKat and makes
 * the back button act like the back key (unless isHomeEnabled says no).
 */
public abstract class BaseMvpActivity<V extends BaseView, P extends MvpPresenter<V>> extends MvpActivity<V, P> implements BaseView {

    protected View titleBar;
    private ProgressDialog progressDialog;
    private boolean active;

    @Override
    public P createPresenter() {
        return newPresenter();
    }

    public P newPresenter() {
        return buildPresenter();
    }

    /** A plain presenter, for screens that need no more. */
    @SuppressWarnings("unchecked")
    public P buildPresenter() {
        return (P) new BasePresenter<V>();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        titleBar = findViewById(R.id.titleBar);
        if (titleBar != null && shouldAdjustTitleBar() && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            titleBar.post(new MvpTitleBarPaddingTask(this));
        }
        View backButton = findViewById(R.id.backButton);
        if (backButton != null && isHomeEnabled()) {
            backButton.setOnClickListener(new MvpBackListener(this));
        }
    }

    protected boolean shouldAdjustTitleBar() {
        return true;
    }

    public boolean isHomeEnabled() {
        return true;
    }

    /** The title bar's action; screens that have one override it. */
    public void onActionClick() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
    }

    @Override
    protected void onPause() {
        active = false;
        super.onPause();
    }

    /** Between onResume and onPause. */
    public boolean isActive() {
        return active;
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void showErrorRes(int resourceId) {
        showError(getString(resourceId));
    }

    @Override
    public void showError(CharSequence message) {
        PromptView.showToast(this, message, 0, 0, true, false, null);
    }

    /** Shows the progress dialog with this text; empty text hides the text line. */
    @Override
    public void showLoadingText(String message) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.createLoadingDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (TextUtils.isEmpty(message)) {
            progressDialog.hideTip();
        } else {
            progressDialog.setMessage(message);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void showSuccess(int resourceId) {
        showMessage(getString(resourceId));
    }

    @Override
    public void showInfo(int resourceId) {
        ToastUtils.showToast(this, resourceId);
    }

    @Override
    public void showLoadingRes(int resourceId) {
        showLoadingText(getString(resourceId));
    }

    @Override
    public void showMessage(CharSequence message) {
        PromptView.showToast(this, message, 0, 0, true, true, null);
    }

    @Override
    public void showMessageText(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onRequestFailed(long orderId) {
    }

    @Override
    public void showLoading() {
        showLoadingRes(R.string.loading);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void dismissDialog() {
        hideLoading();
    }

    @Override
    public void finishView() {
        finish();
    }
}
