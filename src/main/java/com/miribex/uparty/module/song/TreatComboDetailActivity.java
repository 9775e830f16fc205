/*
 * Detail screen for a treat combo, a KtvComboDetailActivity that inflates its own layout and binds
 * six views. start passes the combo as JSON under "extra_ktv_combo". onComboLoaded overrides the
 * parent's hook, calls it first and then fills the name, price, duration, balance and original
 * price texts. The buy button runs the parent's requestPayment, and onSaveInstanceState writes the
 * combo and the pay order as JSON when they are set.
 */
package com.miribex.uparty.module.song;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.model.JsonUtils;
import com.miribex.model.entity.Combo;
import com.miribex.model.entity.WxPayParams;
import com.miribex.uparty.R;

public class TreatComboDetailActivity extends KtvComboDetailActivity {
    //商品名称
    @Bind(R.id.nameView)
    TextView nameView;
    //套餐价格
    @Bind(R.id.comboPriceView)
    TextView suitPriceView;
    @Bind(R.id.descView)
    TextView descView;
    //原价
    @Bind(R.id.originalPriceView)
    TextView originalPriceView;
    //赠送时长
    @Bind(R.id.presentView)
    TextView presentView;
    @Bind(R.id.buyButton)
    Button buyButton;

    /**
     * Saved under "extra_ktv_combo", the same key start uses for the intent extra, when non-null.
     */
    private Combo ktvCombo;

    /**
     * Saved as JSON under "extra_wechat_pay" when non-null.
     */
    private WxPayParams wechatPayOrder;

    public static void start(Context context, Combo ktvCombo) {
        Intent starter = new Intent(context, TreatComboDetailActivity.class);
        starter.putExtra("extra_ktv_combo",
                JsonUtils.toJson(ktvCombo));
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treat_combo_detail);
        // Binding comes after setContentView because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (ktvCombo != null) {
            outState.putString("extra_ktv_combo", JsonUtils.toJson(ktvCombo));
        }
        if (wechatPayOrder != null) {
            outState.putString("extra_wechat_pay", JsonUtils.toJson(wechatPayOrder));
        }
    }

    @Override
    protected void onComboLoaded(Combo ktvCombo) {
        super.onComboLoaded(ktvCombo);
        nameView.setText(ktvCombo.comboName);
        // The price line and the balance line both use getDiscountText; the original price line
        // uses getPriceText.
        suitPriceView.setText(getString(R.string.goods_price, ktvCombo.getDiscountText()));
        String remainingText = ktvCombo.getRemainingText();
        // Without remaining text, the duration view becomes INVISIBLE and keeps its space in the
        // layout; otherwise it shows the formatted duration.
        if (TextUtils.isEmpty(remainingText)) {
            presentView.setVisibility(View.INVISIBLE);
        } else {
            presentView.setText(getString(R.string.treat_combo_duration, remainingText));
        }
        descView.setText(getString(R.string.treat_combo_balance, ktvCombo.getDiscountText()));
        originalPriceView.setText(getString(R.string.goods_price, ktvCombo.getPriceText()));
    }

    @OnClick(R.id.buyButton)
    public void onBuyClick() {
        // How the payment is requested is left to the parent class.
        requestPayment();
    }

    @Override
    public void onLoginSuccess(WxPayParams wxPayParams, long comboId) {
    }
}
