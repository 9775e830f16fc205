/*
 * Slider slide that announces one win record. getView inflates the message layout and fills the
 * winner's short nickname, a win tag formatted with the current store name from KtvRoomCache, and
 * the goods name. It then lets the base class load and show the image into the image view.
 */
package com.miribex.uparty.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.miribex.model.entity.WinRecord;
import com.miribex.uparty.R;
import com.miribex.uparty.cache.KtvRoomCache;

/**
 * 中奖信息播报
 */
public class LotteryBannerView extends BaseSliderView {

    private WinRecord lottery;

    public LotteryBannerView(Context context, WinRecord content) {
        super(context);
        lottery = content;
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_lottery_message, null);
        ImageView target = (ImageView) v.findViewById(R.id.imageView);
        TextView nameView = (TextView) v.findViewById(R.id.nameView);
        TextView addressView = (TextView) v.findViewById(R.id.addressView);
        TextView goodsNameView = (TextView) v.findViewById(R.id.goodsNameView);

        // A null record still returns the inflated view, with the layout's default texts.
        if (lottery != null) {
            nameView.setText(lottery.getShortNickname());
            // The store name is read on every getView, so it reflects the cache when the slide is
            // built; getStoreInfo must return non-null here.
            String storeName = KtvRoomCache.getInstance().getStoreInfo().storeName;
            addressView.setText(lottery.formatWinTag(storeName));
            goodsNameView.setText(lottery.goodsName);
        }

        bindEventAndShow(v, target);
        return v;
    }

}
