/*
 * Shows one LotteryGoods item. The constructor binds the views and sizes the image so that two fit
 * across the screen with three gaps. bindGoods then fills the name, price, type text and
 * stop-selling overlay from the goods.
 */
package com.miribex.uparty.module.lottery.viewholder;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.model.entity.LotteryGoods;
import com.miribex.uparty.R;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.StringUtils;

public class LotteryGoodsViewHolder extends RecyclerView.ViewHolder {

  @Bind(R.id.imageView)
  ImageView     imageView;
  @Bind(R.id.nameView)
  TextView      nameView;
  @Bind(R.id.typeView)
  TextView      typeView;
  @Bind(R.id.goodsPriceView)
  TextView      goodsPriceView;
  @Bind(R.id.maskView)
  View          maskView;
  @Bind(R.id.stopSellingView)
  FrameLayout   stopSellingView;

  private LotteryGoods goods;

  public LotteryGoodsViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    // fix image size
    int width = DeviceInfo.getScreenWidth();
    Resources res = itemView.getContext().getResources();
    int space = res.getDimensionPixelSize(R.dimen.spacing_10);
    // Two images plus three gaps span the screen: width 1080 with spacing_10 at 30 px gives (1080
    // - 90) / 2 = 495 px square.
    int imageSize = (width - space * 3) / 2;
    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
    if ( null == lp ) {
      lp = new ViewGroup.LayoutParams(imageSize, imageSize);
    } else {
      lp.width = imageSize;
      lp.height = imageSize;
    }
    imageView.setLayoutParams(lp);
  }

  /**
   * Reads the goods last stored by bindGoods, so it must only run after a non-null goods was
   * bound.
   */
  public void bindTypeText() {
    String priceText = "";
    // The price is shown only when positive, after the int cast. Otherwise typeView is cleared.
    if ( 0 < goods.lotteryPrice ) {
      priceText = String.valueOf((int) goods.lotteryPrice);
    }
    if ( StringUtils.isNotEmpty(priceText) ) {
      typeView.setText(priceText);
    } else {
      typeView.setText("");
    }
  }

  /**
   * true shows both the mask and the stop-selling overlay; false removes both from layout (GONE).
   */
  public void setSellingState(boolean sellingState) {
    maskView.setVisibility(sellingState ? View.VISIBLE : View.GONE);
    stopSellingView.setVisibility(sellingState ? View.VISIBLE : View.GONE);
  }

  public void bindGoods(LotteryGoods goods) {
    this.goods = goods;
    // A null goods is still stored, but every view is left as it was.
    if ( null == goods ) {
      return;
    }
    ImageHelper.loadGoodsImage(imageView.getContext(), imageView, goods.image);
    String name = goods.goodsName;
    // Names longer than 16 display units are cut to 14 plus an ellipsis, with the measuring left
    // to StringUtils.
    if ( StringUtils.getDisplayLength(name) > 16 ) {
      name = StringUtils.truncateByWidth(name, 14).toString() + "…";
    }
    nameView.setText(name);
    goodsPriceView.setText(goods.getFormattedPrice());
    bindTypeText();
    setSellingState(goods.isUnavailable());
  }
}
