/*
 * Shows one paid order: avatar, nickname, paid time, total due, the amount paid from balance, a
 * VIP flag and a list of its goods built as OrderGoodView rows. Construction inflates the layout
 * and styles both price views once. bindOrder then fills everything and lays it out according to
 * its flags. When the order is expandable, the whole view becomes clickable, and each click shows
 * or hides the goods list and flips isExpanded on the bound OrderDetail, so the open or closed
 * state lives in the order object.
 */
package com.miribex.uparty.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.model.entity.GoodsItem;
import com.miribex.model.entity.OrderDetail;
import com.miribex.uparty.R;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.StringUtils;

import java.util.List;

public class OrderView extends RelativeLayout implements View.OnClickListener {

    @Bind(R.id.divider)
    View divider;

    @Bind(R.id.totalPayView)
    LabelPriceView totalPayView;
    @Bind(R.id.balancePayView)
    LabelPriceView balancePayView;

    @Bind(R.id.avatarView)
    RoundedImageView avatarView;

    @Bind(R.id.nicknameView)
    TextView nicknameView;
    @Bind(R.id.timeView)
    TextView timeView;

    @Bind(R.id.consumeGoodsList)
    LinearLayout consumeGoodsList;

    @Bind(R.id.infoLayout)
    RelativeLayout infoLayout;

    @Bind(R.id.vipFlag)
    ImageView vipFlag;

    /**
     * Last order given to bindOrder, possibly null; the click toggle reads and writes its
     * isExpanded flag.
     */
    private OrderDetail order;

    /**
     * Copied from bindOrder; onClick acts only while this is true, because the click listener,
     * once set, is never removed.
     */
    private boolean expandable;

    public OrderView(Context context) {
        super(context);
        init(context);
    }

    public OrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OrderView(Context context, AttributeSet attrs,
                     int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Labels, colours and sizes are set only here; bindOrder later changes just the sums and
     * visibility.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_order_info, this, true);
        ButterKnife.bind(this);
        totalPayView.setLabelText(R.string.real_pay);
        totalPayView.setLabelTextColor(R.color.white80);
        totalPayView.setLabelTextSize(14f);
        totalPayView.setIntegerTextColor(R.color.white80);
        totalPayView.setIntegerTextSize(14f);
        totalPayView.setDigitTextColor(R.color.white80);
        totalPayView.setDigitTextSize(12f);

        balancePayView.setLabelText(R.string.label_total_pay_with_balance);
        balancePayView.setLabelTextColor(R.color.white50);
        balancePayView.setLabelTextSize(12f);
        balancePayView.setIntegerTextColor(R.color.white50);
        balancePayView.setIntegerTextSize(12f);
        balancePayView.setDigitTextColor(R.color.white50);
        balancePayView.setDigitTextSize(10f);
    }

    public void bindOrder(OrderDetail order, boolean hideDivider, boolean isBillDetail,
                          boolean expandable, boolean isExpanded) {
        this.order = order;
        this.expandable = expandable;
        // The state is forced false when the view is not expandable, so isExpanded true with
        // expandable false still stores a collapsed flag, even though the list is then shown
        // anyway.
        if (order != null) this.order.isExpanded = (isExpanded && expandable);
        if (order != null) {
            // A non-expandable bill detail gets the smaller spacing_5 gap above the goods list;
            // every other combination uses spacing_13.
            if (isBillDetail && !expandable) {
                int padding = AppUtils.getDimenPixelSize(getContext(), R.dimen.spacing_5);
                consumeGoodsList.setPadding(0, padding, 0, 0);
            } else {
                int padding = AppUtils.getDimenPixelSize(getContext(), R.dimen.spacing_13);
                consumeGoodsList.setPadding(0, padding, 0, 0);
            }
            ImageHelper.loadAvatarImageWithBackup(getContext(), avatarView, order.avatar);
            String nickname = order.nickname;
            int textLen = StringUtils.getDisplayLength(nickname);
            // A nickname longer than 12 units by StringUtils' display-length measure is cut to 12
            // and ends in an ellipsis, so a 15-unit name shows its first 12 units plus '…'.
            if (textLen > 12) {
                nickname = StringUtils.truncate(nickname, 12).toString() + '…';
            }
            nicknameView.setText(nickname);
            timeView.setText(order.getPaidTime());
            totalPayView.setSum(order.totalDue);
            vipFlag.setVisibility(order.isRichOrder() ? View.VISIBLE : View.GONE);

            // The balance line appears only for a positive amount; zero or less hides it without
            // leaving space.
            if (order.balancePaidAmount > 0) {
                balancePayView.setVisibility(VISIBLE);
                balancePayView.setSum(order.balancePaidAmount);
            } else {
                balancePayView.setVisibility(GONE);
            }

            if (expandable) {
                avatarView.setVisibility(VISIBLE);
                infoLayout.setVisibility(VISIBLE);
            } else {
                avatarView.setVisibility(GONE);
                infoLayout.setVisibility(GONE);
            }
            // INVISIBLE rather than GONE keeps the divider's space.
            divider.setVisibility(hideDivider ? View.INVISIBLE : View.VISIBLE);
            refreshConsumeGoods(order.items);
            if (expandable) {
                setOnClickListener(this);
                // An expandable order opens with the list in the state stored on the order; a
                // non-expandable one always shows it.
                consumeGoodsList.setVisibility(order.isExpanded ? View.VISIBLE : View.GONE);
            } else {
                consumeGoodsList.setVisibility(View.VISIBLE);
            }
        }
    }

    private void refreshConsumeGoods(List<GoodsItem> deliveries) {
        consumeGoodsList.removeAllViews();
        // A null or empty list leaves the container empty after the clear above.
        if (deliveries == null || !StringUtils.isNotEmpty(deliveries)) return;
        for (int i = 0; i < deliveries.size(); i++) {
            GoodsItem goodsItem = deliveries.get(i);
            View deliveryView = createGoodView(goodsItem, i == deliveries.size() - 1);
            consumeGoodsList.addView(deliveryView);
        }
    }

    private View createGoodView(GoodsItem goods, boolean isLast) {
        OrderGoodView goodView = new OrderGoodView(getContext());
        goodView.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        goodView.setGoodsDelivery(goods);
        // Every row gets a 5dp bottom gap except a last row without sub-items: with three plain
        // items, the first two are padded and the third is not.
        if (!isLast || goods.hasSubItems()) {
            goodView.setPadding(0, 0, 0, DeviceInfo.dpToPx(5f));
        }
        return goodView;
    }

    @Override
    public void onClick(View v) {
        if (expandable) {
            toggleGoodsVisibility();
        }
    }

    /**
     * Flips the visibility and the stored flag together, so the flag keeps matching what is shown.
     */
    private void toggleGoodsVisibility() {
        if (order.isExpanded) {
            consumeGoodsList.setVisibility(GONE);
        } else {
            consumeGoodsList.setVisibility(VISIBLE);
        }

        order.isExpanded = !order.isExpanded;
    }
}
