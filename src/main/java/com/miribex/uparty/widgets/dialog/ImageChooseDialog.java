/*
 * Offers a choice between taking an image from the album or from the camera, in a centered dialog,
 * and passes the choice on to an OnImageSourceListener. create inflates and binds the layout and
 * adds side padding to the dialog. Choosing a source does not dismiss the dialog, so the caller
 * closes it with dismiss; the cancel button closes it directly.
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

import com.miribex.uparty.R;
import com.miribex.uparty.util.DeviceInfo;

public class ImageChooseDialog {
    public interface OnImageSourceListener {
        void onChooseFromAlbum();
        void onChooseFromCamera();
    }

    private OnImageSourceListener listener;

    @Bind(R.id.choseFromPhotoAlbumItem)    TextView choseAlbum;
    @Bind(R.id.chooseFromCameraItem)    TextView choseCamera;
    @Bind(R.id.cancelButton)                       TextView choseCancel;

    private Context context;
    private AlertDialog dialog;

    private void setup(Context context, int offset) {
        dialog = new AlertDialog.Builder(context).create();
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_avatar, null);
        ButterKnife.bind(this, view);

        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setWindowAnimations(R.style.CommonAlertAnimation);

        // Side padding; a positive offset is the wanted dialog width
        int screenWidth = DeviceInfo.getScreenWidth();
        // By default the padding totals 170/720 of the screen width, split over two sides. It is
        // computed in integers with the multiplication first: a 720-px screen gives 85 per side
        // and a 1080-px screen gives 127. A positive offset is taken as the wanted width instead,
        // so 600 on a 1080-px screen gives 240 per side.
        int windowOffset = screenWidth * 170 / 720 / 2;
        if (offset > 0) {
            windowOffset = (screenWidth - offset) / 2;
        }
        dialog.setView(view, windowOffset, 0, windowOffset, 0);
    }

    public static ImageChooseDialog create(Context context) {
        ImageChooseDialog dialog = new ImageChooseDialog();
        // Zero selects the proportional default padding.
        dialog.setup(context, 0);
        return dialog;
    }

    public static ImageChooseDialog create(Context context, int offset) {
        ImageChooseDialog dialog = new ImageChooseDialog();
        dialog.setup(context, offset);
        return dialog;
    }

    public ImageChooseDialog setListener(OnImageSourceListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @OnClick(R.id.choseFromPhotoAlbumItem)
    public void onChooseFromPhotoAlbumItemClick() {
        if (listener != null) {
            listener.onChooseFromAlbum();
        }
    }

    @OnClick(R.id.chooseFromCameraItem)
    void onChooseFromCameraItemClick() {
        if (listener != null) {
            listener.onChooseFromCamera();
        }
    }

    @OnClick(R.id.cancelButton)
    public void onCancelButtonClick() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        // Returns false rather than failing when no dialog was built.
        return dialog != null ? dialog.isShowing() : false;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
