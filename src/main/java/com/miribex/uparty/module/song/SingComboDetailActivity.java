/*
 * Shows a singing combo without goods and starts payment for it. start serializes the combo to
 * JSON. onCreate sets the layout and binds the views. onComboLoaded fills name, prices, remaining
 * time and time range. The bound buy button calls onBuyClick, which defers to the inherited
 * requestPayment.
 */
package com.miribex.uparty.module.song;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.model.JsonUtils;
import com.miribex.model.entity.Combo;
import com.miribex.uparty.R;

/**
 * Detail screen for a plain singing combo. It shares the layout of SegmentSingComboDetailActivity
 * and is started with the combo as JSON under extra_ktv_combo.
 */
public class SingComboDetailActivity extends KtvComboDetailActivity {
    TextView descView;
    TextView titleView;
    TextView restTimeView;
    TextView suitPriceView;
    TextView originalPriceView;

    public static void start(Context context, Combo combo) {
        context.startActivity(new Intent(context, SingComboDetailActivity.class).putExtra("extra_ktv_combo", JsonUtils.toJson(combo)));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segment_suit_without_goods_detail);
        // Must follow setContentView, because the binder requires each view to be present already.
        ButterKnife.bind(this);
    }

    @Override
    protected void onComboLoaded(Combo combo) {
        // A null combo leaves the views untouched.
        if (combo != null) {
            titleView.setText(combo.comboName);
            suitPriceView.setText(getString(R.string.goods_price, combo.getPriceText()));
            originalPriceView.setText(getString(R.string.goods_price, combo.getMarketPriceText()));
            restTimeView.setText(combo.getRemainingText());
            // Unlike the segment-and-goods screen, the description is just the combo's time range,
            // with no current time in it.
            descView.setText(combo.getTimeRangeText());
        }
    }

    /**
     * Invoked through the view binder's click listener on buyButton.
     */
    public void onBuyClick() {
        requestPayment();
    }
}
