/*
 * Shows a combo that sells a time segment together with goods, and starts payment for it. start
 * passes the combo to the screen as JSON. onCreate binds the views and installs an empty goods
 * adapter. The inherited flow hands a Combo to onComboLoaded, which fills the texts and the goods
 * list. The bound pay button leads to onBuyButtonClick and the inherited requestPayment.
 */
package com.miribex.uparty.module.song;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.model.JsonUtils;
import com.miribex.model.entity.Combo;
import com.miribex.uparty.R;
import com.miribex.uparty.module.song.adapter.DrinksComboDetailAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Detail screen for a time-segment package with goods: the segment description of
 * SegmentSingComboDetailActivity over the goods list of DrinksComboDetailActivity, whose layout it
 * shares. It is started with the combo as JSON under extra_ktv_combo.
 */
public class SegmentDrinksComboDetailActivity extends KtvComboDetailActivity {
    TextView descView;
    RecyclerView listView;
    TextView originalPriceView;
    TextView priceView;
    TextView restTimeView;
    TextView titleView;
    private DrinksComboDetailAdapter drinksAdapter;

    /**
     * The key must match the one the screen reads the combo back from, so both start methods in
     * this package use the same literal.
     */
    public static void start(Context context, Combo combo) {
        context.startActivity(new Intent(context, SegmentDrinksComboDetailActivity.class).putExtra("extra_ktv_combo", JsonUtils.toJson(combo)));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drinks_combo_detail);
        // Binding needs the views from setContentView, and the list setup below dereferences
        // listView, so this order is required.
        ButterKnife.bind(this);
        listView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // The adapter is attached before any combo arrives, so onComboLoaded only has to hand it
        // goods.
        drinksAdapter = new DrinksComboDetailAdapter();
        listView.setAdapter(drinksAdapter);
    }

    @Override
    protected void onComboLoaded(Combo combo) {
        // A null combo leaves every view as it was, with an empty goods list.
        if (combo != null) {
            priceView.setText(getString(R.string.goods_price, combo.getPriceText()));
            originalPriceView.setText(getString(R.string.goods_price, combo.getMarketPriceText()));
            titleView.setText(combo.comboName);
            restTimeView.setText(combo.getRemainingText());
            // The first argument is the device's current local time at display, so a combo shown
            // at 21:05 reads "21:05" up to its end time, while restTimeView shows the remaining
            // text alone.
            descView.setText(getString(R.string.segment_combo_desc, new SimpleDateFormat("HH:mm").format(new Date()),
                    combo.getEndTimeText(), combo.getRemainingText()));
            drinksAdapter.setGoodsList(combo.goodsItems);
        }
    }

    /**
     * Reached from the pay button through the view binder; payment itself is handled by the
     * inherited requestPayment.
     */
    public void onBuyButtonClick() {
        requestPayment();
    }
}
