/*
 * Shows one WinRecord row and reports taps on its user to a LotteryGoodsDetailListener. bindRecord
 * fills the avatar, relative time, nickname, store name, price, goods name and optional review. It
 * shortens the texts by screen width and indents the divider except on the last row. Avatar and
 * nickname clicks both reach onUserClick, which hands the stored record to the listener set
 * through setListener.
 */
package com.miribex.uparty.module.lottery.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.model.entity.WinRecord;
import com.miribex.uparty.R;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.DateUtils;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.module.lottery.LotteryGoodsDetailAdapter;
import com.miribex.uparty.widgets.CircleImageView;

public class LotteryRecordViewHolder extends RecyclerView.ViewHolder {

  public @Bind(R.id.avatarView) CircleImageView avatarView;
  public @Bind(R.id.nicknameView) TextView      nicknameView;

  @Bind(R.id.timeView) TextView timeView;
  @Bind(R.id.addressView) TextView addressView;
  @Bind(R.id.nameView) TextView nameView;
  @Bind(R.id.divider) View divider;
  @Bind(R.id.commentView) TextView commentView;
  @Bind(R.id.priceView) TextView priceView;

  private WinRecord record;
  private LotteryGoodsDetailAdapter.LotteryGoodsDetailListener listener;

  public LotteryRecordViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  /**
   * last says whether this is the final row; storeName and goodsName must be non-null because
   * their lengths are read.
   */
  public void bindRecord(WinRecord record, boolean last) {
    this.record = record;
    // On null the record is still stored, but the views keep their previous content.
    if ( null == record ) {
      return;
    }
    Context context = itemView.getContext();
    ImageHelper.loadAvatarImage(context, avatarView, record.avatar);
    timeView.setText(DateUtils.formatRelativeTime(record.lotteryTime));
    String nickname = record.nickname;
    if ( StringUtils.getDisplayLength(nickname) > 12 ) {
      nickname = StringUtils.truncateByWidth(nickname, 12).toString() + "…";
    }
    nicknameView.setText(nickname);

    // Shorten the store name according to the screen width
    String storeName;
    // At width 720 the middle branch applies, so a 9-character name becomes its first 6 characters
    // plus an ellipsis.
    if ( DeviceInfo.getScreenWidth() < 720 ) {
      storeName = record.storeName;
      if ( storeName.length() > 5 ) {
        storeName = storeName.substring(0, 4) + "…";
      }
    } else if ( DeviceInfo.getScreenWidth() < 1080 ) {
      storeName = record.storeName;
      if ( storeName.length() > 7 ) {
        storeName = storeName.substring(0, 6) + "…";
      }
    } else {
      storeName = record.storeName;
      if ( storeName.length() > 8 ) {
        storeName = storeName.substring(0, 7) + "…";
      }
    }
    addressView.setText(context.getString(R.string.brace, storeName));

    priceView.setText(context.getString(R.string.brace_with_price, record.getFormattedGoodsPrice()));

    // 商品名
    String shortGoodsName = record.goodsName;
    // Here the middle bound includes 1080, unlike the store name's. At width 1080 goods names keep
    // up to 9 characters, while store names take the wide branch and are cut to 7 once longer than
    // 8.
    if ( DeviceInfo.getScreenWidth() < 720 ) {
      int maxLength = 8;
      if ( shortGoodsName.length() > maxLength ) {
        shortGoodsName = shortGoodsName.substring(0, maxLength) + "…";
      }
    } else if ( DeviceInfo.getScreenWidth() <= 1080 ) {
      int maxLength = 9;
      if ( shortGoodsName.length() > maxLength ) {
        shortGoodsName = shortGoodsName.substring(0, maxLength) + "…";
      }
    } else {
      int maxLength = 10;
      if ( shortGoodsName.length() > maxLength ) {
        shortGoodsName = shortGoodsName.substring(0, maxLength) + "…";
      }
    }
    nameView.setText(context.getString(R.string.lottery_winning_goods_name, shortGoodsName));

    // 评论
    if ( null != record.review && StringUtils.isNotEmpty(record.review.content) ) {
      commentView.setVisibility(View.VISIBLE);
      commentView.setText(record.review.content);
    } else {
      commentView.setVisibility(View.GONE);
    }

    // The cast requires the divider to sit in a RelativeLayout; the last row's divider runs to the
    // left edge, and the others start spacing_20 in.
    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) divider.getLayoutParams();
    if ( last ) {
      lp.leftMargin = 0;
    } else {
      lp.leftMargin = AppUtils.getDimenPixelSize(itemView.getContext(), R.dimen.spacing_20);
    }
    divider.setLayoutParams(lp);
  }

  public void setListener(LotteryGoodsDetailAdapter.LotteryGoodsDetailListener listener) {
    this.listener = listener;
  }

  @OnClick({R.id.avatarView, R.id.nicknameView})
  public void onUserClick() {
    // Without a listener the tap is ignored; after a null bind the listener receives null.
    if ( listener != null ) {
      listener.onRecordDetailClick(record);
    }
  }
}
