/*
 * Renders one StoreOrder bill as a vertical stack: a title line with the bill title and creation
 * time, one OrderView per order, then a line with the amount paid. setOrder rebuilds every child
 * on each call, reusing the same title and total TextViews.
 */
package com.miribex.uparty.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miribex.model.entity.StoreOrder;
import com.miribex.uparty.R;

/**
 * 一张账单：门店包房、时间和实付合计，下面是它的各笔订单（OrderView）
 */
public class BillView extends LinearLayout {

    private final TextView titleView;
    private final TextView totalView;

    public BillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        totalView = new TextView(context);
    }

    /** expandable: each order can be tapped open, showing its payer; otherwise the goods show as they are. */
    public void setOrder(StoreOrder bill, boolean expandable) {
        // Clears the previous bill so repeated calls do not stack rows; the two TextViews are
        // detached here and added again below.
        removeAllViews();
        titleView.setText(bill.getTitle() + "  " + bill.getCreatedTimeText());
        totalView.setText(getContext().getString(R.string.real_pay) + bill.getTotalPaidText());
        addView(titleView);
        // A null orderList shows only the title and total lines.
        if (bill.orderList != null) {
            for (int i = 0; i < bill.orderList.size(); i++) {
                OrderView orderView = new OrderView(getContext());
                // The second argument is true only for the final order (index size - 1); the third
                // and fifth arguments are fixed, and only expandable is passed through.
                orderView.bindOrder(bill.orderList.get(i), i == bill.orderList.size() - 1, true, expandable, false);
                addView(orderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        addView(totalView);
    }
}
