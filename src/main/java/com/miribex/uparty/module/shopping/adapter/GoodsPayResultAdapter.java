/*
 * Lays out a payment-result screen in a RecyclerView from GoodsItem entries split into
 * box-shipment and offline-shipment groups. setGoodsList tallies each group's quantity total, row
 * count and first list index. getItemCount, getItemViewType, getGoodsAt and the private position
 * tests compute every row's role from those tallies with arithmetic instead of a stored row list.
 * The prompt row shows the order number and group totals. Goods rows show each item and place
 * their divider by group. The container row lists box numbers and hands reopen requests to
 * GoodsOperateListener. The listener and order number should be set before setGoodsList triggers
 * the first bind.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.miribex.model.entity.GoodsItem;
import com.miribex.uparty.R;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.RoundedImageView;
import com.miribex.uparty.widgets.SubGoodView;

import java.util.List;

/**
 * Pay result list: row 0 is the prompt, then each non-empty delivery group gets a tag row followed
 * by its goods rows; the box group ends with the container row (its box numbers and the reopen
 * button). The groups are expected as two runs in goodsList, one after the other.
 */
public class GoodsPayResultAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes: getItemViewType returns only these four, and onCreateViewHolder builds one
     * holder class for each.
     */
    public static final int TYPE_PROMPT = 1;
    public static final int TYPE_TAG = 2;
    public static final int TYPE_GOODS = 3;
    public static final int TYPE_CONTAINER = 4;

    private List<GoodsItem> goodsList;
    /**
     * Shown in the prompt row. setOrderNo does not notify, so a new value appears at the next bind
     * of row 0, for example the one that setGoodsList's notifyDataSetChanged triggers.
     */
    private long orderNo;

    /**
     * Passed inverted as the container row's enabled flag, so true disables the reopen button and
     * shows the failure text. setGoodsList sets it once any item reports isBoxAvailable(), and
     * setTagVisible overwrites it.
     */
    private boolean tagHidden;
    /**
     * Quantity totals, not row counts: box items of quantity 2 and 3 give 5. A non-zero total
     * makes that group exist for getItemCount and getGoodsAt, and the prompt shows these numbers.
     */
    private int boxDeliveryCount;
    private int offlineDeliveryCount;
    /** Rows of each group: one per item, whatever its quantity. */
    private int boxDeliveryRows;
    private int offlineDeliveryRows;

    /**
     * List index of each group's first item, or -1 while the group has no items. A value of 0
     * marks the group that leads, and the position tests choose their layout from it; a value
     * above 0 means the group comes second.
     */
    private int boxDeliveryIndex = -1;
    private int offlineDeliveryIndex = -1;

    /**
     * Each goods and container holder copies this in its constructor. It must therefore be set
     * before the list first creates holders; a later call does not reach holders that already
     * exist.
     */
    private GoodsOperateListener operateListener;

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public void setGoodsList(List<GoodsItem> goodsList) {
        this.goodsList = goodsList;

        for (int i = 0; i < this.goodsList.size(); i++) {
            GoodsItem goodsItem = goodsList.get(i);
            if (goodsItem.isBoxShipment()) {
                boxDeliveryCount += goodsItem.quantity;
                boxDeliveryRows++;

                // Only the first match is kept, so the index marks where the group's run begins.
                if (boxDeliveryIndex == -1) boxDeliveryIndex = i;
            } else if (goodsItem.isOfflineShipment()) {
                offlineDeliveryCount += goodsItem.quantity;
                offlineDeliveryRows++;

                if (offlineDeliveryIndex == -1) offlineDeliveryIndex = i;
            }

            if (goodsItem.isBoxAvailable() && !tagHidden) {
                tagHidden = true;
            }
        }

        // Needed so that the item count and every row are recomputed from the new tallies.
        notifyDataSetChanged();
    }

    public void setOperateListener(GoodsOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    /**
     * Replaces the value setGoodsList derived. No notify here, so the container button changes at
     * its next bind.
     */
    public void setTagVisible(boolean visible) {
        tagHidden = !visible;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType) {
        // Stays null only for a code outside the four, which getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == TYPE_PROMPT) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_pay_result_prompt, parent, false);
            viewHolder = new PayResultPromptViewHolder(view);
        } else if (viewType == TYPE_TAG) {
            // The tag row has no layout file: a full-width 16sp TextView, padded by spacing_10 on
            // the left and bottom and spacing_15 on top.
            TextView tagView = new TextView(parent.getContext());
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            tagView.setTextColor(AppUtils.getColor(parent.getContext(), R.color.white50));
            int spacing = AppUtils.getDimenPixelSize(parent.getContext(), R.dimen.spacing_10);
            tagView.setPadding(spacing, AppUtils.getDimenPixelSize(parent.getContext(), R.dimen.spacing_15), 0, spacing);
            tagView.setLayoutParams(new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new TagViewHolder(tagView);
        } else if (viewType == TYPE_GOODS) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_pay_result_goods, parent, false);
            // The holder keeps operateListener as it stands at this moment.
            viewHolder = new GoodsViewHolder(view, operateListener);
        } else if (viewType == TYPE_CONTAINER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_goods_container, parent, false);
            viewHolder = new GoodsContainerViewHolder(view, operateListener);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, which matches the view type getItemViewType chose for the
        // same position.
        if (holder instanceof TagViewHolder) {
            // Stays 0 only if neither tag test matches; the text is then left as it was.
            int tagResId = 0;
            if (isBoxDeliveryTag(position)) {
                tagResId = R.string.tag_box_delivery;
            } else if (isOfflineDeliveryTag(position)) {
                tagResId = R.string.tag_offline_delivery;
            }
            if (tagResId != 0) ((TagViewHolder) holder).setTagText(tagResId);
        } else if (holder instanceof PayResultPromptViewHolder) {
            PayResultPromptViewHolder promptViewHolder = (PayResultPromptViewHolder) holder;
            // The prompt gets the quantity totals, not the row counts.
            promptViewHolder.bind(orderNo, boxDeliveryCount, offlineDeliveryCount);
        } else if (holder instanceof GoodsViewHolder) {
            boolean isGroupEnd = isGroupEnd(position);
            ((GoodsViewHolder) holder).bind(getGoodsAt(position), isGroupEnd);
        } else if (holder instanceof GoodsContainerViewHolder) {
            ((GoodsContainerViewHolder) holder).bind(getContainerNos(), !tagHidden);
        }
    }

    /** 是否是分组的结尾 */
    private boolean isGroupEnd(int position) {
        boolean isGroupEnd = false;

        // With the box group first, its goods sit at positions 2 to boxDeliveryRows + 1, so that
        // last position ends the group; a count of 3 ends at 4. The offline branch is the same
        // with the groups swapped.
        if (boxDeliveryIndex == 0 && position == (boxDeliveryRows + 1)) {
            // 机械臂配送 开始
            isGroupEnd = true;
        } else if (offlineDeliveryIndex == 0 && position == (offlineDeliveryRows + 1)) {
            // 线下配送 开始
            isGroupEnd = true;
        } else if (position == (getItemCount() - 1) || isContainerRow(position + 1)) {
            // The last row ends the second, or only, group; the box goods end at the container row.
            isGroupEnd = true;
        }

        return isGroupEnd;
    }

    @Override
    public int getItemCount() {
        // One prompt row, plus one tag row per non-empty group and the box group's container row,
        // plus one row per list item. For 2 box items and 1 offline item: 1 + 2 + 1 + 3 = 7.
        int count = 1;
        if (boxDeliveryCount > 0) {
            count = 3;
        }

        return (offlineDeliveryCount > 0 ? count + 1 : count) + (goodsList == null ? 0 : goodsList.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Tests run in this order: prompt, then either tag, then the container row; any other
        // position is a goods row. With 2 box items first and 1 offline item, positions 0 to 6
        // give types 1, 2, 3, 3, 4, 2, 3.
        if (position == 0) return TYPE_PROMPT;
        else if (isBoxDeliveryTag(position) || isOfflineDeliveryTag(position))
            return TYPE_TAG;
        else if (isContainerRow(position))
            return TYPE_CONTAINER;

        return TYPE_GOODS;
    }

    /**
     * When offline goods lead (1 offline item, then 2 box items), position 2 maps to index 0 and
     * position 3 is the box tag. Positions 4 and 5 map through position - 3 to indices 1 and 2,
     * and 6 is the container row.
     */
    private GoodsItem getGoodsAt(int position) {
        GoodsItem goodsItem;

        // With one group, rows start after the prompt and the tag, so the list index is position -
        // 2. With two groups, rows past the second tag skip that tag too, and the container row when
        // box goods lead. For box 2, offline 1: positions 2 and 3 map to indices 0 and 1, position 4
        // is the container row, 5 the offline tag, and position 6 maps to index 2.
        if (boxDeliveryCount == 0 || offlineDeliveryCount == 0) {
            // 只有一种配送方式
            goodsItem = goodsList.get(position - 2);
        } else if (boxDeliveryIndex == 0) {
            // 机械臂配送 开始
            if (position < (boxDeliveryRows + 2)) {
                // 1. 机械臂配送
                goodsItem = goodsList.get(position - 2);
            } else {
                // 2. 线下配送
                goodsItem = goodsList.get(position - 4);
            }
        } else {
            // 线下配送 开始
            if (position < (offlineDeliveryRows + 2)) {
                // 1. 线下配送
                goodsItem = goodsList.get(position - 2);
            } else {
                // 2. 机械臂配送
                goodsItem = goodsList.get(position - 3);
            }
        }

        return goodsItem;
    }

    private boolean isOfflineGroupStart(int position) {
        boolean isOfflineTag = false;
        if (boxDeliveryIndex == 0) {        // 机械臂配送 排在 线下配送前
            int offlineGroupStartPos = (offlineDeliveryIndex == -1) ?
                    (2 + goodsList.size() - 1) :
                    (2 + offlineDeliveryIndex);
            isOfflineTag = offlineGroupStartPos == position;
        } else if (boxDeliveryIndex > 0 && offlineDeliveryIndex != -1) {   // 线下配送 排在 机械臂配送前
            if ((goodsList.size() + 3 - 1) == position)
                isOfflineTag = true;
        }

        return isOfflineTag;
    }

    /**
     * The box tag is row 1 when box goods lead. When offline goods lead, it sits just before the
     * last boxDeliveryRows rows and the container row: an item count of 7 with a box count of 1
     * gives row 4.
     */
    private boolean isBoxDeliveryTag(int position) {
        return boxDeliveryIndex == 0 && position == 1
                || boxDeliveryIndex > 0 && offlineDeliveryIndex == 0
                && position == (this.getItemCount() - boxDeliveryRows - 2);
    }

    /** The container row follows the box goods, so it is the last row when offline goods lead. */
    private boolean isContainerRow(int position) {
        // With box goods first and 2 box rows, the container is position 4; with offline goods
        // first and 7 rows in all, it is position 6.
        return boxDeliveryIndex == 0 && position == boxDeliveryRows + 2
                || boxDeliveryIndex > 0 && position == getItemCount() - 1;
    }

    /**
     * The offline tag is row 1 when offline goods lead. When box goods lead, it comes after the
     * box goods and the container row, offlineDeliveryRows + 1 rows from the end: 7 rows with 1
     * offline row put it at position 5.
     */
    private boolean isOfflineDeliveryTag(int position) {
        return offlineDeliveryIndex == 0 && position == 1
                || offlineDeliveryIndex > 0 && boxDeliveryIndex == 0
                && position == (this.getItemCount() - offlineDeliveryRows - 1);
    }

    /**
     * Joins the boxNumber of every box-shipment item, in list order, with the 、 separator: boxes 3
     * and 7 give "3、7". With no box items the result is an empty string.
     */
    public String getContainerNos() {
        String containerNos = "";
        for (GoodsItem goodsItem : goodsList) {
            if (goodsItem.isBoxShipment()) {
                containerNos += (goodsItem.boxNumber + "、");
            }
        }
        // The separator is a single char, so dropping the last char removes exactly the trailing
        // one.
        if (!TextUtils.isEmpty(containerNos)) containerNos = containerNos.substring(0, containerNos.length() - 1);

        return containerNos;
    }

    /**
     * Inner class that binds one GoodsItem into the goods layout and moves the bottom divider
     * according to sub items and group ends.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.dividerTop) View dividerTop;
        @Bind(R.id.dividerBottom) View dividerBottom;

        @Bind(R.id.imageView) RoundedImageView imageView;
        @Bind(R.id.nameView) TextView nameView; // 商品名
        @Bind(R.id.goodsPriceView) TextView goodsPriceView; // 价格
        @Bind(R.id.containerNosView) TextView containerNosView;  // 格子
        @Bind(R.id.itemCountView) TextView goodsCountView; // 商品数量
        @Bind(R.id.subitemContainer) LinearLayout subitemContainer;

        GoodsOperateListener listener;

        public GoodsViewHolder(View itemView, GoodsOperateListener listener) {
            super(itemView);
            this.listener = listener;

            ButterKnife.bind(this, itemView);
        }

        private GoodsItem goods;

        public void bind(GoodsItem goodsItem, boolean isGroupEnd) {
            this.goods = goodsItem;
            // A null item leaves the views showing whatever this holder displayed last.
            if (goodsItem == null) return;

            Context context = itemView.getContext();

            // Glide shows img_goods_default if the image fails to load.
            Glide.with(itemView.getContext())
                    .load(goodsItem.imageUrl)
                    .error(R.drawable.img_goods_default)
                    .into(imageView);

            goodsPriceView.setText(itemView.getContext().getString(R.string.goods_price, goodsItem.getPriceText()));  // 价格
            nameView.setText(goodsItem.name); // 商品名

            updateDividerTop();

            String boxNumbers = goodsItem.getBoxNumbers();
            if (StringUtils.isNotEmpty(boxNumbers)) {
                containerNosView.setVisibility(View.VISIBLE);
                String goodsContainerNos = context.getString(R.string.goods_container, boxNumbers);
                SpannableString spannableString = new SpannableString(goodsContainerNos);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange));
                // Colors the box numbers orange inside the formatted text. indexOf takes their
                // first occurrence, which is the inserted value unless the template's own text
                // contains the same characters earlier.
                spannableString.setSpan(colorSpan, goodsContainerNos.indexOf(boxNumbers),
                        goodsContainerNos.indexOf(boxNumbers) + boxNumbers.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                containerNosView.setText(spannableString);
            } else {
                containerNosView.setVisibility(View.GONE);
            }
            goodsCountView.setText(context.getString(R.string.goods_quantity, goodsItem.quantity));
            // 更新 分割线位置
            RelativeLayout.LayoutParams dividerParams = (RelativeLayout.LayoutParams) dividerBottom.getLayoutParams();
            if (goodsItem.hasSubItems()) {
                subitemContainer.setVisibility(View.VISIBLE);
                dividerParams.addRule(RelativeLayout.BELOW, R.id.subitemContainer);
                addSubItems(goodsItem.subItems);
            } else {
                subitemContainer.setVisibility(View.GONE);
                dividerParams.addRule(RelativeLayout.BELOW, R.id.itemCountView);
            }

            // 分组结尾处分割线不缩进
            if (isGroupEnd) {
                dividerParams.leftMargin = 0;
            } else {
                dividerParams.leftMargin = AppUtils.getDimenPixelSize(context, R.dimen.spacing_15);
            }

            // Setting the params back makes the view lay out again with the changed rule and
            // margin.
            dividerBottom.setLayoutParams(dividerParams);
        }

        private void addSubItems(List<GoodsItem> goodsItems) {
            // Cleared first so a recycled holder does not keep the previous item's sub views.
            subitemContainer.removeAllViews();
            for (GoodsItem goodsItem : goodsItems) {
                subitemContainer.addView(createSubGoodView(goodsItem));
            }
        }

        private View createSubGoodView(GoodsItem goodsItem) {
            SubGoodView subGoodView = new SubGoodView(itemView.getContext());
            subGoodView.setGoodsDelivery(goodsItem);
            subGoodView.setLayoutParams(new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            return subGoodView;
        }

        private void updateDividerTop() {
            // getAdapterPosition is the row being bound, so the top divider shows only at position
            // 2, the first goods row under the first tag.
            int visibility = getAdapterPosition() == 2 ? View.VISIBLE : View.GONE;
            dividerTop.setVisibility(visibility);
        }
    }

    // 提示
    public class PayResultPromptViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.promptView) TextView promptView;
        @Bind(R.id.seqNoView) TextView orderNoView;
        @Bind(R.id.selfGetGoodsTipView) TextView selfGetGoodsTipView;
        @Bind(R.id.waiterSendGoodsTipView) TextView waiterSendGoodsTipView;

        public PayResultPromptViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both counts are group quantity totals; a count of zero hides that group's tip.
         */
        public void bind(long orderNo, int boxGoodsCount, int offlineGoodsCount) {

            Context context = itemView.getContext();
            String orderNoStr = context.getString(R.string.order_no, String.valueOf(orderNo));
            promptView.setText(context.getString(R.string.buy_success));
            orderNoView.setText(orderNoStr);

            // 機械臂
            if (boxGoodsCount > 0) {
                selfGetGoodsTipView.setVisibility(View.VISIBLE);
                String tipText = context.getString(R.string.tip_box_delivery_goods, boxGoodsCount);
                // Colors the first place where the count's digits appear in the tip: with a count
                // of 12, the characters "12" turn orange.
                int startIndex = tipText.indexOf(String.valueOf(boxGoodsCount));
                SpannableString ss = new SpannableString(tipText);
                ss.setSpan(new ForegroundColorSpan(AppUtils.getColor(context, R.color.orange)),
                        startIndex, startIndex + String.valueOf(boxGoodsCount).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                selfGetGoodsTipView.setText(ss);
            } else {
                selfGetGoodsTipView.setVisibility(View.GONE);
            }

            // 線下
            if (offlineGoodsCount == 0) {
                waiterSendGoodsTipView.setVisibility(View.GONE);
            } else {
                waiterSendGoodsTipView.setVisibility(View.VISIBLE);
                String tipText;
                // The offline wording depends on whether box goods exist, so there are two
                // templates.
                if (boxGoodsCount > 0) {
                    tipText = context.getString(R.string.tip_offline_delivery_goods, offlineGoodsCount);
                } else {
                    tipText = context.getString(R.string.tip_offline_delivery_without_box_delivery_goods, offlineGoodsCount);
                }
                int startIndex = tipText.indexOf(String.valueOf(offlineGoodsCount));
                SpannableString ss = new SpannableString(tipText);

                ss.setSpan(new ForegroundColorSpan(AppUtils.getColor(context, R.color.orange)),
                        startIndex, startIndex + String.valueOf(offlineGoodsCount).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                waiterSendGoodsTipView.setText(ss);
            }
        }
    }

    // 重开格子
    public class GoodsContainerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.containerNosView) TextView containerNosView;
        @Bind(R.id.operateButton) Button operateButton;
        GoodsOperateListener listener;

        public GoodsContainerViewHolder(View itemView, GoodsOperateListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        /**
         * enabled comes from !tagHidden. The label follows the button's state: reopen_container
         * when enabled, open_container_failure otherwise.
         */
        public void bind(String containerNos, boolean enabled) {
            containerNosView.setText(containerNos);
            operateButton.setEnabled(enabled);

            if (operateButton.isEnabled()) {
                operateButton.setText(R.string.reopen_container);
            } else {
                operateButton.setText(R.string.open_container_failure);
            }
        }

        /**
         * As an inner class, this reads the adapter's current goodsList at click time, and it uses
         * the listener captured when the holder was created.
         */
        @OnClick(R.id.operateButton)
        public void onReopenGoodsContainerClick() {
            // The row stands for every box of the order, so each box item is reopened.
            for (GoodsItem goodsItem : goodsList) {
                if (goodsItem.isBoxShipment()) listener.onReopenBox(goodsItem);
            }
        }
    }

    /**
     * Its item view is the TextView built in onCreateViewHolder, kept so the group label can be
     * set.
     */
    public class TagViewHolder extends RecyclerView.ViewHolder {

        private final TextView tagView;

        public TagViewHolder(TextView tagView) {
            super(tagView);
            this.tagView = tagView;
        }

        /**
         * 商品配送方式标签
         *
         * @param resId 文字 资源ID
         */
        public void setTagText(int resId) {
            tagView.setText(resId);
        }
    }

    /**
     * Gets one call for each box-shipment item when the container row's button is pressed.
     */
    public interface GoodsOperateListener {
        void onReopenBox(GoodsItem goodsItem);
    }
}
