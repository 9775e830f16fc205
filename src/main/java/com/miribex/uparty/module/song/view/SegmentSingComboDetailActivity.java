/*
 * Detail screen for a timed singing combo. start serializes the combo to JSON under the extra key
 * extra_ktv_combo. onComboLoaded, a hook from KtvComboDetailActivity that receives a Combo, fills
 * the title, the prices and the time texts. The buy button leads to the parent's requestPayment.
 */
package com.miribex.uparty.module.song.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.model.entity.Combo;
import com.miribex.model.JsonUtils;
import com.miribex.uparty.R;
import com.miribex.uparty.module.song.KtvComboDetailActivity;
import com.miribex.uparty.module.song.adapter.DrinksComboDetailAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SegmentSingComboDetailActivity extends KtvComboDetailActivity {
    @Bind(R.id.descView) TextView descView;
    @Bind(R.id.titleView) TextView titleView;
    @Bind(R.id.restTimeView) TextView restTimeView;
    @Bind(R.id.comboPriceView) TextView suitPriceView;
    @Bind(R.id.originalPriceView) TextView originalPriceView;
    private DrinksComboDetailAdapter drinksAdapter;

    /**
     * The combo travels as JSON text, so it is not the same object on the new screen.
     */
    public static void start(Context context, final Combo suit) {
        context.startActivity(new Intent(context, SegmentSingComboDetailActivity.class)
                .putExtra("extra_ktv_combo", JsonUtils.toJson(suit)));
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segment_suit_without_goods_detail);
        // The views are bound only from here on, so onComboLoaded needs onCreate to have reached
        // this line before it touches them.
        ButterKnife.bind(this);
    }

    @Override protected void onComboLoaded(final Combo suit) {
        titleView.setText(suit.comboName);
        // Both price lines use the goods_price format, one with the combo price and one with the
        // market price.
        suitPriceView.setText(getString(R.string.goods_price, suit.getPriceText()));
        originalPriceView.setText(getString(R.string.goods_price, suit.getMarketPriceText()));
        restTimeView.setText(suit.getRemainingText());
        // Fills segment_combo_desc with the current time, the end time and the remaining time.
        descView.setText(getString(R.string.segment_combo_desc, currentTime(),
                suit.getEndTimeText(), suit.getRemainingText()));
    }

    private String currentTime() {
        // HH:mm gives a 24-hour time in the default time zone, for example 14:05. A new formatter
        // is built on each call.
        return new SimpleDateFormat("HH:mm").format(new Date());
    }

    @OnClick(R.id.buyButton)
    public void onBuyButtonClick() {
        requestPayment();
    }
}
