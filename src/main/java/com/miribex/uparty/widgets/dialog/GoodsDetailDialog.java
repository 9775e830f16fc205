/*
 * Shows one Goods item in a centered AlertDialog with an image, a name, a price and an optional
 * market price, plus add and close buttons. create builds the dialog and binds the layout through
 * setup. showGoods stores the item, fills the views and shows the dialog, and a tap on add hands
 * the dialog and its current item to the OnAddClickListener. Methods that use dialog or the bound
 * views need setup to have run, which create does.
 */
package com.miribex.uparty.widgets.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.model.table.Goods;
import com.miribex.uparty.R;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.ImageHelper;

public class GoodsDetailDialog {
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.nameView)
    TextView nameView;
    @Bind(R.id.goodsPriceView)
    TextView goodsPriceView;
    @Bind(R.id.marketPriceView)
    TextView marketPriceView;
    @Bind(R.id.marketPriceLayout)
    View marketPriceLayout;

    public AlertDialog dialog;

    private OnAddClickListener listener;
    private Goods goods;
    private boolean cancelable = true;

    /**
     * Binding must come before sizing the image because imageView is null until ButterKnife fills
     * it.
     */
    private void setup(Context context) {
        dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_detail, null);
        ButterKnife.bind(this, view);

        // Square image, screen width minus 180dp
        int width = DeviceInfo.getScreenWidth() - DeviceInfo.dpToPx(180.0F);
        // The inflated root has no parent, so the image may have no params yet. Either way, width
        // and height are both set to width to keep it square: on a 1080-px screen where
        // dpToPx(180) returns 540, the image is 540 by 540.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(width, width);
        } else {
            layoutParams.width = width;
            layoutParams.height = width;
        }
        imageView.setLayoutParams(layoutParams);

        dialog.setCanceledOnTouchOutside(false);
        // A transparent background lets the layout draw its own background instead of the default
        // dialog panel.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setWindowAnimations(R.style.CommonAlertAnimation);

        int offset;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Wider screens get 20dp on each side and narrower ones 10dp; the threshold is in raw
        // pixels.
        if (dm.widthPixels > 400) {
            offset = DeviceInfo.dpToPx(20.0F);
        } else {
            offset = DeviceInfo.dpToPx(10.0F);
        }
        dialog.setView(view, offset, 0, offset, 0);
    }

    public static GoodsDetailDialog create(Context context) {
        GoodsDetailDialog dialog = new GoodsDetailDialog();
        dialog.setup(context);
        return dialog;
    }

    /**
     * Controls cancelling with the back key; touching outside does not dismiss, because setup
     * turned that off.
     */
    public GoodsDetailDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        dialog.setCancelable(cancelable);
        return this;
    }

    public interface OnAddClickListener {
        void onAddClick(GoodsDetailDialog dialog, Goods goods);
    }

    public void setListener(OnAddClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null goods leaves the previous contents on screen and still shows the dialog.
     */
    public void showGoods(Goods goods) {
        this.goods = goods;
        refreshViews();
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void refreshViews() {
        if (goods == null) {
            return;
        }
        ImageHelper.loadGoodsImage(dialog.getContext(), imageView, goods.image);
        nameView.setText(goods.goodsName);
        goodsPriceView.setText(dialog.getContext().getString(R.string.goods_price, goods.getPriceText()));
        marketPriceView.setText(dialog.getContext().getString(R.string.goods_price, goods.getMarketPriceText()));
        // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when the
        // market price is zero or below.
        marketPriceLayout.setVisibility((goods.marketPrice > 0) ? View.VISIBLE : View.INVISIBLE);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    @OnClick(R.id.addButton)
    public void onAddButtonClick() {
        if (listener != null) {
            listener.onAddClick(this, goods);
        }
    }

    @OnClick(R.id.closeButton)
    public void onCloseButtonClick() {
        dialog.dismiss();
    }
}
