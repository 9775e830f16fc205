/*
 * Feeds a RecyclerView one of two row layouts, chosen by whether goodsList is non-empty: a goods
 * layout of header, tip row, four goods rows and a trailing more-goods row, or a record layout of
 * header, rule row, winner title and one row per WinRecord. getItemCount and getItemViewType
 * derive the layout from the same fields, and onBindViewHolder maps adapter positions back to list
 * indices with fixed offsets. Each setter replaces fields and calls notifyDataSetChanged so the
 * list redraws from the new state. Clicks on rule and record rows reach one onClick, which
 * dispatches on the row view's tag to the listener.
 */
package com.miribex.uparty.module.lottery;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.model.entity.LotteryGoods;
import com.miribex.model.entity.WinRecord;
import com.miribex.uparty.R;
import com.miribex.uparty.module.lottery.viewholder.LotteryGoodsViewHolder;
import com.miribex.uparty.module.lottery.viewholder.LotteryRecordViewHolder;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is itself the click listener that onBindViewHolder attaches to tagged rows.
 */
public class LotteryGoodsDetailAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * View type ids are compared only by value in onCreateViewHolder and getItemViewType, so they
     * just need to stay distinct.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_NO_GOODS_TIP = 2;
    public static final int TYPE_GOODS = 3;

    public static final int TYPE_LOTTERY_RULE = 4;
    public static final int TYPE_WINNER_TITLE = 5;
    public static final int TYPE_RECORD = 6;

    public static final int TYPE_RECORD_BOTTOM = 8;
    public static final int TYPE_MORE_GOODS = 7;

    /**
     * Tags put on row views so onClick can tell which fixed row was tapped; record rows carry
     * their WinRecord as the tag instead.
     */
    private static final String TAG_LOTTERY_RULE = "tag_lottery_rule";
    private static final String TAG_CHECK_MORE_RECORDS = "tag_check_more_lottery_winning_records";

    private LotteryGoodsDetailListener listener;

    /**
     * A non-empty goodsList selects goods mode, otherwise recordList drives the rows after the
     * fixed ones; goodsDetail feeds the header in both modes.
     */
    private List<WinRecord> recordList;
    private LotteryGoods goodsDetail;
    private List<LotteryGoods> goodsList;

    public LotteryGoodsDetailAdapter() {

    }

    /**
     * Starts in record mode because goodsList is null.
     */
    public LotteryGoodsDetailAdapter(List<WinRecord> recordList, LotteryGoods goods) {
        this.recordList = recordList;
        this.goodsDetail = goods;
        this.goodsList = null;
    }

    public void setGoodsDetail(LotteryGoods goodsDetail) {
        this.goodsDetail = goodsDetail;
        notifyDataSetChanged();
    }

    /**
     * Entering goods mode also clears goodsDetail, so the header's bindGoods returns early and its
     * views keep whatever they showed before.
     */
    public void setGoodsList(List<LotteryGoods> goodsList) {
        this.goodsList = goodsList;
        this.goodsDetail = null;
        notifyDataSetChanged();
    }

    /**
     * Clearing goodsList returns to record mode, where the row count becomes 3 plus the record
     * count.
     */
    public void setRecordList(List<WinRecord> recordList) {
        this.recordList = recordList;
        this.goodsList = null;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current recordList instead of replacing it, so that list must already be set;
     * an empty or null batch returns before any refresh.
     */
    public void addRecords(List<WinRecord> records) {
        if (StringUtils.isEmpty(records)) return;

        this.recordList.addAll(new ArrayList<>(records));

        notifyDataSetChanged();
    }

    public void setListener(LotteryGoodsDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Every type getItemViewType can produce has a branch here; a value matching none of them
     * leaves the holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (TYPE_HEADER == viewType) {
            viewHolder = new HeaderViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.adapter_lottery_detail_header, parent, false));

        } else if (TYPE_NO_GOODS_TIP == viewType) {
            viewHolder = new NoGoodsTipViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.adapter_lottery_detail_no_goods_tip, parent, false));

        } else if (TYPE_GOODS == viewType) {
            viewHolder = new LotteryGoodsViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.adapter_lottery_goods, parent, false));
        } else if (TYPE_MORE_GOODS == viewType) {
            viewHolder = new MoreLotteryGoodsViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.adapter_more_lottery_goods, parent, false));
        } else if (TYPE_LOTTERY_RULE == viewType) {
            viewHolder = new LotteryRuleViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.adapter_lottery_rule, parent, false));
        } else if (TYPE_WINNER_TITLE == viewType) {
            viewHolder = new LotteryWinnerTitleViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.adapter_lottery_winning_title, parent, false));
        } else if (TYPE_RECORD == viewType) {
            viewHolder = new LotteryRecordViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.adapter_lottery_record, parent, false));
        } else if (TYPE_RECORD_BOTTOM == viewType) {
            viewHolder = new LotteryRecordBottomViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.adapter_lottery_winning_bottom, parent, false));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only rows whose tag ends up non-null get this adapter as click listener; header, tip,
        // goods, more-goods and title rows get none from here.
        Object tag = null;

        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.bindGoods(goodsDetail);
        } else if (holder instanceof LotteryGoodsViewHolder) {
            LotteryGoodsViewHolder viewHolder = (LotteryGoodsViewHolder) holder;
            viewHolder.bindGoods(getGoodsAt(position));
        } else if (holder instanceof LotteryRecordViewHolder) {
            LotteryRecordViewHolder viewHolder = (LotteryRecordViewHolder) holder;
            viewHolder.setListener(listener);
            // The flag is true only for the final adapter position, which in record mode is the
            // last record: with 4 records the count is 7 and only position 6 is flagged.
            viewHolder.bindRecord(getRecordAt(position), position == getItemCount() - 1);
            // The record itself becomes the tag so onClick can hand it to onRecordClick.
            tag = getRecordAt(position);
        } else if (holder instanceof LotteryRuleViewHolder) {
            tag = TAG_LOTTERY_RULE;
        } else if (holder instanceof LotteryWinnerTitleViewHolder) {
            LotteryWinnerTitleViewHolder viewHolder = (LotteryWinnerTitleViewHolder) holder;
            viewHolder.setEmptyVisible(StringUtils.isEmpty(recordList));
        } else if (holder instanceof LotteryRecordBottomViewHolder) {
            tag = TAG_CHECK_MORE_RECORDS;
        }

        if (null != tag) {
            holder.itemView.setTag(tag);
            holder.itemView.setOnClickListener(this);
        }
    }

    /**
     * Goods sit after the header and tip, so position 2 reads index 0 and position 5 reads index
     * 3.
     */
    private LotteryGoods getGoodsAt(int position) {
        return goodsList.get(position - 2);
    }

    /**
     * Records follow header, rule and title, so position 3 reads index 0; with 5 records, position
     * 7 reads index 4.
     */
    private WinRecord getRecordAt(int position) {
        return recordList.get(position - 3);
    }

    @Override
    public int getItemCount() {
        int count;
        // Goods mode reports 7 rows whatever the goodsList size, which matches getGoodsAt reading
        // indices 0 to 3.
        if (StringUtils.isNotEmpty(goodsList)) {
            // header, tip, four goods and the "more goods" item
            count = 7;
        } else {
            // Header, rule row and winner title are always present, so an empty or null record
            // list still yields 3 rows.
            count = 1 + 2;
            if (StringUtils.isNotEmpty(recordList)) {
                count += recordList.size();
            }
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_HEADER;
        if (position == 0) {
            type = TYPE_HEADER;
        } else if (StringUtils.isNotEmpty(goodsList)) {
            if (position == 1) {
                type = TYPE_NO_GOODS_TIP;
            } else if (position == (getItemCount() - 1)) {
                type = TYPE_MORE_GOODS;
            } else {
                type = TYPE_GOODS;
            }
        } else if (position == 1) {
            type = TYPE_LOTTERY_RULE;
        } else if (position == 2) {
            type = TYPE_WINNER_TITLE;
        } else {
            // Every position from 3 upward is a record, matching getRecordAt's offset of 3.
            type = TYPE_RECORD;
        }

        return type;
    }

    @Override
    public void onClick(View v) {
        // Tags other than the two strings or a WinRecord are ignored, and nothing is dispatched
        // while no listener is set.
        if (null == v.getTag()) {
            return;
        }

        if (v.getTag() instanceof String) {
            String tag = v.getTag().toString();

            if (null != listener) {
                if (TextUtils.equals(tag, TAG_LOTTERY_RULE)) {
                    listener.onLotteryRuleClick();
                } else if (TextUtils.equals(tag, TAG_CHECK_MORE_RECORDS)) {
                    listener.onMoreRecordsClick();
                }
            }
        } else if (v.getTag() instanceof WinRecord) {
            WinRecord record = (WinRecord) v.getTag();
            if (null != listener) {
                listener.onRecordClick(record);
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageView)
        RoundedImageView imageView;

        @Bind(R.id.nameView)
        TextView nameView;

        @Bind(R.id.goodsPriceView)
        TextView goodsPriceView;

        @Bind(R.id.goodsPriceLayout)
        View goodsPriceLayout;

        @Bind(R.id.restCountView)
        TextView restCountView;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * A null goods returns before touching any view, so the row keeps its previous contents.
         */
        public void bindGoods(LotteryGoods goods) {
            if (null == goods)
                return;

            // Layout rules are set from the name length before the texts are filled in.
            adjustNameLayout(goods);

            ImageHelper.loadGoodsImage(itemView.getContext(), imageView, goods.image);
            nameView.setText(goods.goodsName);
            goodsPriceView.setText(itemView.getContext().getString(R.string.price_yuan, goods.getFormattedPrice()));
            // Remaining stock shows only for limited goods; otherwise the view is INVISIBLE, which
            // keeps its space so the layout does not shift.
            if (goods.isLimited()) {
                restCountView.setVisibility(View.VISIBLE);
                String text = itemView.getContext().getString(R.string.the_rest_count_of_lottery_goods, goods.getRemainingStock());
                SpannableString span = new SpannableString(text);
                int color = AppUtils.getColor(itemView.getContext(), R.color.orange);
                // Colours the text from index 2 up to one character before the first 件, so the
                // formatted string must contain that character after the count.
                span.setSpan(new ForegroundColorSpan(color), 2, text.indexOf("件") - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                restCountView.setText(span);
            } else {
                restCountView.setVisibility(View.INVISIBLE);
            }

        }

        /**
         * Names with display length over 26 lose the LEFT_OF limit and the price block moves below
         * them; shorter names sit left of the price block, which goes below the image with a
         * spacing_15 top margin. Each branch resets the rules the other sets, because a recycled
         * holder may carry the previous goods' layout.
         */
        private void adjustNameLayout(LotteryGoods goods) {
            RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) goodsPriceLayout.getLayoutParams();
            RelativeLayout.LayoutParams nameLayout = (RelativeLayout.LayoutParams) nameView.getLayoutParams();

            if (StringUtils.getDisplayLength(goods.goodsName) > 26) {
                // removeRule exists only from API 17; older versions clear a rule by setting its
                // anchor to 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    nameLayout.removeRule(RelativeLayout.LEFT_OF);
                    bottomParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
                } else {
                    nameLayout.addRule(RelativeLayout.LEFT_OF, 0);
                    bottomParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                }

                bottomParams.topMargin = 0;
                bottomParams.addRule(RelativeLayout.BELOW, R.id.nameView);
            } else {
                nameLayout.addRule(RelativeLayout.LEFT_OF, R.id.goodsPriceLayout);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    bottomParams.removeRule(RelativeLayout.BELOW);
                } else {
                    bottomParams.addRule(RelativeLayout.BELOW, 0);
                }
                bottomParams.addRule(RelativeLayout.BELOW, R.id.imageView);
                bottomParams.topMargin = AppUtils.getDimenPixelSize(itemView.getContext(), R.dimen.spacing_15);
            }

            // Reassigning the params makes the views apply the changed rules on the next layout
            // pass.
            nameView.setLayoutParams(nameLayout);
            goodsPriceLayout.setLayoutParams(bottomParams);
        }
    }

    public class NoGoodsTipViewHolder extends RecyclerView.ViewHolder {

        public NoGoodsTipViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class LotteryRuleViewHolder extends RecyclerView.ViewHolder {

        public LotteryRuleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class MoreLotteryGoodsViewHolder extends RecyclerView.ViewHolder {

        public MoreLotteryGoodsViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class LotteryWinnerTitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.emptyText)
        TextView emptyText;

        public LotteryWinnerTitleViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * True shows the empty hint; false uses GONE so the hint takes no space.
         */
        public void setEmptyVisible(boolean visible) {
            emptyText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public class LotteryRecordBottomViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tipView)
        public TextView tipView;

        public LotteryRecordBottomViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onClick raises the first three callbacks, and the same listener is also handed to each
     * record row's holder.
     */
    public interface LotteryGoodsDetailListener {
        void onLotteryRuleClick();

        void onMoreRecordsClick();

        void onRecordClick(WinRecord record);

        void onRecordDetailClick(WinRecord record);
    }
}
