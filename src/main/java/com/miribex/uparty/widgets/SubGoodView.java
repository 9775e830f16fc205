/*
 * Horizontal row showing one goods item's name and quantity. The constructor inflates
 * layout_order_sub_goods into the row itself and ButterKnife fills the two text views.
 * setGoodsDelivery then writes the item's values into them.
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
import com.miribex.uparty.util.AppUtils;

public class SubGoodView extends LinearLayout {

    @Bind(R.id.goodsNameView)
    TextView goodsNameView;

    @Bind(R.id.itemCountView)
    TextView goodsCountView;

    public SubGoodView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_order_sub_goods, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A null item leaves the row unchanged. Otherwise the count view gets the spacing_10 dimension
     * as its left padding, which replaces any other padding it had.
     */
    public void setGoodsDelivery(GoodsItem delivery) {
        if (delivery == null) {
            return;
        }
        goodsNameView.setText(delivery.name);
        goodsCountView.setText(delivery.getQuantityText());
        int paddingLeftHalf = AppUtils.getDimenPixelSize(getContext(), R.dimen.spacing_10);
        goodsCountView.setPadding(paddingLeftHalf, 0, 0, 0);
    }

}
