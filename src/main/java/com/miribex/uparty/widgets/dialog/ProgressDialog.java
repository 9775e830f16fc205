/*
 * Loading dialog built by two static factories. Each inflates the loading layout under the
 * progress theme, keeps its tip text view and centres the window; the second factory starts with
 * the tip hidden. setMessage shows the tip before setting its text, and hideTip and showTip toggle
 * it.
 */
package com.miribex.uparty.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.miribex.uparty.R;

public class ProgressDialog extends Dialog {
    private Context context;

    private TextView tipView;

    public ProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    public static ProgressDialog createLoadingDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.UParty_ProgressDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
        // Only these factories set tipView. On an instance made through a constructor, tipView
        // stays null, so setMessage, hideTip and showTip need a factory-built dialog.
        progressDialog.tipView = (TextView) layout.findViewById(R.id.tipView);
        progressDialog.setContentView(layout);
        progressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return progressDialog;
    }

    public static ProgressDialog createLoadingDialogWithoutTip(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.UParty_ProgressDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
        progressDialog.tipView = (TextView) layout.findViewById(R.id.tipView);
        // This is the same view held in tipView, so a later setMessage or showTip makes it visible
        // again.
        layout.findViewById(R.id.tipView).setVisibility(View.GONE);
        progressDialog.setContentView(layout);
        progressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return progressDialog;
    }

    public void setMessage(int resId) {
        showTip();
        tipView.setText(resId);
    }

    public void setMessage(String message) {
        showTip();
        tipView.setText(message);
    }

    public void hideTip() {
        tipView.setVisibility(View.GONE);
    }

    public void showTip() {
        tipView.setVisibility(View.VISIBLE);
    }

}
