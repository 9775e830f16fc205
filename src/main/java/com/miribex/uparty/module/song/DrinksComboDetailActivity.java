/*
 * Shows the details of a drinks combo and starts its payment. start passes the combo as JSON under
 * the same key the result screen reads. onCreate sets the layout, binds the views and prepares an
 * empty list. The onComboLoaded override of KtvComboDetailActivity then fills the prices, times
 * and goods list, and paying is handed to requestPayment.
 */
package com.miribex.uparty.module.song;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.model.JsonUtils;
import com.miribex.model.entity.Combo;
import com.miribex.uparty.R;
import com.miribex.uparty.module.song.adapter.DrinksComboDetailAdapter;

public class DrinksComboDetailActivity extends KtvComboDetailActivity {
    @Bind(R.id.descView)
    TextView descView;
    private DrinksComboDetailAdapter drinksAdapter;
    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.originalPriceView)
    TextView originalPriceView;
    @Bind(R.id.priceView)
    TextView priceView;
    @Bind(R.id.restTimeView)
    TextView restTimeView;
    @Bind(R.id.titleView)
    TextView titleView;

    public static void start(Context context, Combo combo) {
        context.startActivity((new Intent(context, DrinksComboDetailActivity.class)).putExtra("extra_ktv_combo", JsonUtils.toJson(combo)));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_drinks_combo_detail);
        ButterKnife.bind(this);
        // setupList must run before any onComboLoaded call, because that method passes goods to
        // drinksAdapter.
        this.setupList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupList() {
        // A vertical LinearLayoutManager is used, and the list stays empty until setGoodsList
        // supplies goods.
        this.listView.setLayoutManager(new LinearLayoutManager(this.getBaseContext()));
        this.drinksAdapter = new DrinksComboDetailAdapter();
        this.listView.setAdapter(this.drinksAdapter);
    }

    @Override
    protected void onComboLoaded(Combo combo) {
        // A null combo leaves every view as laid out. The description formats start time, end time
        // and remaining time into one string, while restTimeView also shows the remaining time on
        // its own.
        if (combo != null) {
            this.priceView.setText(this.getString(R.string.goods_price, new Object[]{this.combo.getPriceText()}));
            this.originalPriceView.setText(this.getString(R.string.goods_price, new Object[]{this.combo.getMarketPriceText()}));
            this.titleView.setText(combo.comboName);
            this.restTimeView.setText(combo.getRemainingText());
            this.descView.setText(this.getString(R.string.drink_combo_desc, new Object[]{combo.getStartTimeText(), combo.getEndTimeText(), combo.getRemainingText()}));
            this.drinksAdapter.setGoodsList(combo.goodsItems);
        }

    }

    @OnClick({R.id.payButton})
    public void onBuyClick() {
        // The payment flow itself is handled by requestPayment in KtvComboDetailActivity.
        this.requestPayment();
    }
}
