/*
 * Base fragment for the Mosby MVP screens that implements BaseView, so presenters can show toasts,
 * a loading dialog, an empty placeholder and errors through it. After the view is created it picks
 * up the optional empty view and, on old platform versions, resizes the title bar. Message and
 * error display is forwarded to the host activity only when that is a BaseMvpActivity; otherwise
 * nothing is shown. Scanning first stores the requested scan kind in pendingAction and then checks
 * the camera permission, and either the already-granted path or the permission result reads that
 * field to pick the scan screen.
 */
package com.miribex.uparty.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.miribex.uparty.R;
import com.miribex.uparty.module.scan.CaptureActivity;
import com.miribex.uparty.util.DensityUtils;
import com.miribex.uparty.util.ToastUtils;
import com.miribex.uparty.widgets.PromptView;
import com.miribex.uparty.widgets.dialog.ProgressDialog;

public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends MvpFragment<V, P> implements BaseView {
    /**
     * Created on the first showLoadingText and reused by later calls until onDestroyView drops it.
     */
    private ProgressDialog progressDialog;

    /**
     * Optional placeholder with id emptyView; it stays null when the layout lacks one, which makes
     * finishView and dismissDialog do nothing.
     */
    private View emptyView;
    private View titleBar;
    private PromptView statusView;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view.findViewById(R.id.emptyView) != null) {
            emptyView = view.findViewById(R.id.emptyView);
        }
        adjustTitleBar();
    }

    /**
     * 4.4以下需要调整TitleBar高度
     * */
    protected void adjustTitleBar() {
        // Subclasses opt out by overriding shouldAdjustTitleBar; when the adjustment runs, the
        // title bar gets a fixed 48dp height and all padding removed.
        if (shouldAdjustTitleBar() && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            if (getView().findViewById(R.id.titleBar) != null) {
                titleBar = getView().findViewById(R.id.titleBar);
                ViewGroup.LayoutParams params = titleBar.getLayoutParams();
                params.height = DensityUtils.dpToPx(getContext(), 48f);
                titleBar.setLayoutParams(params);
                titleBar.setPadding(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed and dropped before the view goes away, so it never outlives it.
        // The next showLoadingText builds a new one for the current activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        super.onDestroyView();
    }

    /**
     * Default true; a subclass returns false to keep the layout's own title bar height on old
     * versions.
     */
    protected boolean shouldAdjustTitleBar() {
        return true;
    }

    @Override
    public void showMessageText(String message) {
        ToastUtils.showToast(getContext(), message);
    }

    @Override
    public void showInfo(int resourceId) {
        ToastUtils.showToast(getContext(), resourceId);
    }

    @Override
    public void showLoading() {
        showLoadingRes(R.string.loading);
    }

    @Override
    public void showLoadingRes(int resourceId) {
        showLoadingText(getString(resourceId));
    }

    @Override
    public void showLoadingText(String message) {
        // One dialog is reused: a null or empty message hides the tip instead of setting text, and
        // show is skipped when it is already visible, so repeated calls only update the text.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.createLoadingDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (TextUtils.isEmpty((message))) {
            progressDialog.hideTip();
        } else {
            progressDialog.setMessage(message);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Only dismisses; the dialog object is kept, so the next showLoadingText shows the same
        // one again.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void finishView() {
        // Shows the empty placeholder; dismissDialog below hides it again, so both methods act on
        // emptyView and not on the progress dialog.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void dismissDialog() {


        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSuccess(int resId) {
        showMessage(getString(resId));
    }

    @Override
    public void showMessage(CharSequence message) {
        // When the fragment is detached, getActivity is null and fails instanceof, so the message
        // is dropped without an exception.
        if (getActivity() instanceof BaseMvpActivity) {
            ((BaseMvpActivity) getActivity()).showMessage(message);
        }
    }

    @Override
    public void showErrorRes(int resId) {
        showError(getString(resId));
    }

    @Override
    public void showError(CharSequence message) {
        if (getActivity() instanceof BaseMvpActivity) {
            ((BaseMvpActivity) getActivity()).showError(message);
        }
    }

    /**
     * Empty by default; subclasses override it to react to a failed request, which
     * PresenterResultSubscriber reports with 0.
     */
    @Override
    public void onRequestFailed(long orderId) {

    }

    private static final int ACTION_SCAN_ROOM_CODE = 0x65;
    private static final int ACTION_SCAN_GOODS_CODE = 0x66;


    /**
     * Starts at 0, which matches neither scan constant, so launchCapture opens nothing until
     * scanGoodsCode or scanRoomCode has set it.
     */
    private int pendingAction;

    public void scanGoodsCode() {
        pendingAction = ACTION_SCAN_GOODS_CODE;
        checkCameraPermission();
    }

    public void scanRoomCode() {
        pendingAction = ACTION_SCAN_ROOM_CODE;
        checkCameraPermission();
    }

    private void checkCameraPermission() {
        // Runtime permissions exist only from Android 6.0 (M); on earlier versions the camera
        // permission is granted at install, so the scan opens at once.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Request code 99 must match the case in onRequestPermissionsResult, otherwise the
                // grant never reaches launchCapture.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 99);
            } else {
                launchCapture();
            }
        } else {
            launchCapture();
        }
    }

    private void launchCapture() {
        if (pendingAction == ACTION_SCAN_ROOM_CODE) {
            CaptureActivity.startRoomScan(getActivity());
        } else if (pendingAction == ACTION_SCAN_GOODS_CODE) {
            CaptureActivity.startGoodsScan(getActivity());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 99:
                // An empty result array counts as a denial and shows the camera error instead of
                // opening the scanner.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCapture();
                } else {
                    showErrorRes(R.string.prompt_open_camera_failure);
                }
                break;
            default:
                break;
        }
    }
}
