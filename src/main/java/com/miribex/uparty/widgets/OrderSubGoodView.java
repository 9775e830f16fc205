/*
 * A horizontal row showing one sub-item's name and quantity, inflated and bound in its only
 * constructor; OrderGoodView creates one per sub-item and calls bindGoods, saying whether the row
 * is first.
 */
package com.miribex.uparty.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.model.entity.GoodsItem;
import com.miribex.uparty.R;
import com.miribex.uparty.util.DeviceInfo;

public class OrderSubGoodView extends LinearLayout {

    @Bind(R.id.goodsNameView)
    TextView goodsNameView;
    @Bind(R.id.itemCountView)
    TextView goodsCountView;

    public OrderSubGoodView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_order_sub_goods, this, true);
        ButterKnife.bind(this);
    }

    public void bindGoods(GoodsItem goods, boolean isFirst) {
        if (goods != null) {
            goodsNameView.setText(goods.name);
            goodsCountView.setText(goods.getQuantityText());
            // Rows are spaced by top padding: the first gets none and each later one gets 3dp, so
            // gaps appear only between rows. A null item skips both the text and the padding.
            if (isFirst) {
                setPadding(0, 0, 0, 0);
            } else {
                setPadding(0, DeviceInfo.dpToPx(3f), 0, 0);
            }
        }
    }

}
