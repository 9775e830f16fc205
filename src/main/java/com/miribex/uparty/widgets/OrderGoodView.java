/*
 * Renders one ordered goods item as a vertical block, with name, quantity text and total price on
 * top and its sub-items below as a column of OrderSubGoodView rows. Each constructor runs init,
 * which inflates the layout into this view and binds the fields before the price view is styled,
 * so the fields are set before any other method uses them. setGoodsDelivery fills the views and
 * rebuilds the sub-item rows on each call.
 */
package com.miribex.uparty.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.model.entity.GoodsItem;
import com.miribex.uparty.R;

import java.util.List;

public class OrderGoodView extends LinearLayout {

    @Bind(R.id.goodsPriceView)
    LabelPriceView goodsPriceView;
    @Bind(R.id.itemCountView)
    TextView goodsCountView;
    @Bind(R.id.goodsNameView)
    TextView goodsNameView;
    @Bind(R.id.subitemContainer)
    LinearLayout subitemContainer;

    public OrderGoodView(Context context) {
        super(context);
        init(context);
    }

    public OrderGoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderGoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OrderGoodView(Context context, AttributeSet attrs,
                         int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_consume_good, this, true);
        ButterKnife.bind(this);
        goodsPriceView.setLabelText("");
        goodsPriceView.setIntegerTextSize(14f);
        // Colours are passed as resource ids, and the integer and decimal parts of the price are
        // sized separately, at 14 and 12.
        goodsPriceView.setIntegerTextColor(R.color.white80);
        goodsPriceView.setDigitTextSize(12f);
        goodsPriceView.setDigitTextColor(R.color.white80);
    }

    /**
     * A null item leaves whatever was shown before unchanged.
     */
    public void setGoodsDelivery(GoodsItem goodsItem) {
        if (goodsItem != null) {
            goodsNameView.setText(goodsItem.name);
            goodsCountView.setText(goodsItem.getQuantityText());
            goodsPriceView.setSum(goodsItem.getTotalPrice());
            if (goodsItem.hasSubItems()) {
                subitemContainer.setVisibility(VISIBLE);
                addSubGoods(goodsItem.subItems);
            } else {
                subitemContainer.setVisibility(GONE);
            }
        }
    }

    private void addSubGoods(List<GoodsItem> subGoods) {
        // Clearing first keeps repeated binds from stacking old sub-item rows under new ones.
        subitemContainer.removeAllViews();
        int goodIndex = 0;
        for (GoodsItem goodsItem : subGoods) {
            // Only the row at index 0 is flagged, so that OrderSubGoodView can drop the top gap
            // before the first sub-item.
            View subItem = createSubGoodView(goodsItem, goodIndex == 0);
            subitemContainer.addView(subItem);
            goodIndex++;
        }
    }

    private View createSubGoodView(GoodsItem goods, boolean isFirst) {
        OrderSubGoodView subGoodView = new OrderSubGoodView(getContext());
        subGoodView.bindGoods(goods, isFirst);
        // Full width, so each row spans the container.
        subGoodView.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return subGoodView;
    }

}
