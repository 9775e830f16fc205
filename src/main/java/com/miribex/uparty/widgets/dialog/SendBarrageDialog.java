/*
 * Text-entry dialog wrapping an AlertDialog whose views ButterKnife binds; its right button hands
 * the typed text to OnOperateListener. A static create runs initDialog, which sets the counter
 * text, attaches a CharCountWatcher and sizes the window with side insets. show resets to the
 * editing state and then schedules ShowKeyboardRunnable. showProgress and hideProgress switch the
 * input row between the sending and editing layouts.
 */
package com.miribex.uparty.widgets.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.uparty.R;
import com.miribex.uparty.util.DeviceInfo;

public class SendBarrageDialog {

    /**
     * Non-null once a create method has run; show, dismiss and isShowing use it without a null
     * check.
     */
    public AlertDialog dialog;
    /**
     * When true, onOperateButtonClick dismisses the dialog after the listener has run; it is false
     * by default.
     */
    private boolean closeAfterOperate;

    @Bind(R.id.progressView)
    ProgressBar progressView;
    @Bind(R.id.titleView)
    TextView titleView;

    @Bind(R.id.leftButton)
    TextView leftButton;
    @Bind(R.id.rightButton)
    TextView rightButton;
    @Bind(R.id.textCountView)
    TextView textCountView;

    @Bind(R.id.inputView)
    EditText inputView;

    private OnOperateListener listener;

    private void initDialog(Context context, int width) {
        dialog = new AlertDialog.Builder(context).create();

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_send_barrage, null);

        ButterKnife.bind(this, view);

        // Sets the counter from R.string.percent with 0 and 50 as its arguments, before any text
        // is typed.
        textCountView.setText(context.getString(R.string.percent, 0, 50));

        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.CommonAlertAnimation);

        inputView.addTextChangedListener(new CharCountWatcher(this, context));

        int screenWidth = DeviceInfo.getScreenWidth();

        // Same inset rule as the phone list dialog: by default one eighth of the screen on each
        // side, or half the leftover width when width is positive. For example, a 720 screen with
        // width 600 gives 60 per side.
        int widthOffset = screenWidth / 8;

        if (width > 0) {
            widthOffset = (screenWidth - width) / 2;
        }

        dialog.setView(view, widthOffset, 0, widthOffset, 0);
    }

    public static SendBarrageDialog create(Context context) {

        SendBarrageDialog dialog = new SendBarrageDialog();

        dialog.initDialog(context, 0);

        return dialog;
    }

    public static SendBarrageDialog create(Context context, int width) {

        SendBarrageDialog dialog = new SendBarrageDialog();

        dialog.initDialog(context, width);

        return dialog;

    }

    public SendBarrageDialog setCloseAfterOperate(boolean closeAfterOpreate) {
        this.closeAfterOperate = closeAfterOpreate;
        return this;
    }

    public void showProgress() {

        progressView.setVisibility(View.VISIBLE);
        // While sending, the input is anchored left of infoLayout and the right button is disabled
        // until hideProgress. The params object is changed in place and set again so that the
        // layout is redone.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) inputView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.infoLayout);
        inputView.setLayoutParams(layoutParams);

        textCountView.setVisibility(View.GONE);

        rightButton.setEnabled(false);
    }

    public void hideProgress() {

        // Undoes showProgress. addRule with LEFT_OF replaces the earlier anchor, so the input sits
        // left of the counter again.
        inputView.setText("");
        progressView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) inputView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.textCountView);
        inputView.setLayoutParams(layoutParams);

        textCountView.setVisibility(View.VISIBLE);

        rightButton.setEnabled(true);
    }

    public SendBarrageDialog setListener(OnOperateListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        // Resets to the editing state, so a dialog reused after a send opens with an empty,
        // enabled input.
        hideProgress();
        dialog.show();

        // new Handler() binds to the calling thread's looper, so show must run on a looper thread.
        // ShowKeyboardRunnable runs 200 ms later.
        new Handler().postDelayed(new ShowKeyboardRunnable(this), 200);
    }

    public void dismiss() {
        // Clears the text before closing; the left button's onCloseButtonClick dismisses without
        // clearing, but show clears it again through hideProgress.
        inputView.setText("");
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Passes the current text, which may be empty. The dialog dismisses itself here only when
     * close-after-operate is set.
     */
    @OnClick(R.id.rightButton)
    public void onOperateButtonClick() {
        // Read before the listener runs, so if the listener calls dismiss, which clears the field,
        // the text already passed is unaffected.
        String input = inputView.getText().toString();
        if (listener != null) {
            listener.onOperate(this, input);
        }
        if (closeAfterOperate) {
            dismiss();
        }
    }

    @OnClick(R.id.leftButton)
    public void onCloseButtonClick() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnOperateListener {
        public void onOperate(SendBarrageDialog dialog, String str);
    }
}
