/*
 * Shows suggested goods after a payment in a RecyclerView. Position 0 is a header about the paid
 * combo, the goods fill the middle positions, and the last position is a "more goods" link.
 * Callers set the goods, pay result, combo-paid state, suit-name flag and listener; the combo-paid
 * state must be set before the header holder is created, because it is read only then. A tap on a
 * goods cell reaches the listener through the adapter's onClick, using the item's tag. The link
 * holder forwards its own click to onMoreGoodsClick. GridItemDecoration spaces the goods cells
 * evenly across a grid's columns.
 */
package com.miribex.uparty.module.song.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.model.entity.Combo;
import com.miribex.model.table.Goods;
import com.miribex.uparty.R;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SuggestGoodsAfterPayAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * View-type ids that onCreateViewHolder maps to a holder class and a layout.
     */
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_TIP = 3;
    public static final int TYPE_MORE_LINK = 4;
    /**
     * Passed to the header on each bind. When it is null, the header's texts are left as they
     * were.
     */
    private Combo payResult;
    /**
     * Passed to each goods holder when it is created; when it is 0, its default, the holder works
     * out its width from the screen.
     */
    private int itemWidth;
    /**
     * Starts as an empty list, so getItemCount already works before setGoods is called.
     */
    private List<Goods> goods = new ArrayList<>();
    private OnGoodsActionListener listener;
    /**
     * Read only when a header holder is created, so updateComboPaid must run before the header is
     * first inflated.
     */
    private boolean comboPaid;
    /**
     * The header shows the combo name only when this flag and the header holder's own flag are
     * both true.
     */
    private boolean showSuitName;

    /**
     * Input that StringUtils.isEmpty reports as empty is ignored: the previous list is kept and no
     * refresh is sent.
     */
    public void setGoods(List<Goods> goods) {
        if (StringUtils.isEmpty(goods)) {
            return;
        }
        // Keeps the caller's list by reference instead of copying it.
        this.goods = goods;
        notifyDataSetChanged();
    }


    public void setListener(OnGoodsActionListener listener) {
        this.listener = listener;
    }

    /**
     * True for category-four, category-two or package combos and false for any other combo. combo
     * must not be null.
     */
    public void updateComboPaid(Combo combo) {
        comboPaid = combo.isCategoryFour() || combo.isCategoryTwo() || combo.isPackageCombo();
    }

    private boolean isComboPaid() {
        return comboPaid;
    }

    public void setShowSuitName(boolean showSuitName) {
        this.showSuitName = showSuitName;
    }

    /**
     * Only stores the value and sends no notify, so header rows already on screen change only when
     * they are bound again.
     */
    public void setPayResult(Combo combo) {
        payResult = combo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type inflates its own layout without attaching it to parent; RecyclerView
        // attaches it later.
        if (viewType == TYPE_GOODS) {
            return new SuggestGoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_suggest_goods, parent, false), itemWidth);
        } else if (viewType == TYPE_HEADER) {
            // The header holder keeps comboPaid as it is at creation time, so a later
            // updateComboPaid call does not reach holders that already exist.
            return new SuggestGoodsHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_suggest_goods_header_after_pay, parent, false), isComboPaid());
        } else if (viewType == TYPE_TIP) {
            return new GoodsTipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_goods_tip, parent, false));
        } else if (viewType == TYPE_MORE_LINK) {
            return new MoreGoodsLinkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_more_goods_link, parent, false));
        }
        // Any other view type gets no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Clears the tag and click listener left by an earlier bind of this recycled holder; only
        // goods rows set them again.
        holder.itemView.setTag(null);
        holder.itemView.setOnClickListener(null);

        if (getItemViewType(position) == TYPE_GOODS) {
            ((SuggestGoodsViewHolder) holder).bindGoods(getGoodsAt(position));
            // Stores the goods as the tag, so the shared onClick can tell which item was tapped.
            holder.itemView.setTag(getGoodsAt(position));
            holder.itemView.setOnClickListener(this);
        } else if (getItemViewType(position) == TYPE_HEADER) {
            ((SuggestGoodsHeaderViewHolder) holder).bindPayResult(payResult);
        } else if (getItemViewType(position) == TYPE_TIP) {
            ((GoodsTipViewHolder) holder).bindPayResult(payResult);
        } else if (getItemViewType(position) == TYPE_MORE_LINK) {
            ((MoreGoodsLinkViewHolder) holder).setListener(listener);
        }
    }

    /**
     * Offset by one for the header: position 1 maps to goods index 0. Only positions 1 to
     * goods.size() are valid.
     */
    public Goods getGoodsAt(int position) {
        return goods.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // The header and the link rows are always present, so an empty list still gives 2 rows,
        // and 5 goods give 7.
        return goods.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 goods the count is 5: position 0 is the header, position 4 is the link, and
        // positions 1 to 3 are goods.
        return position == 0 ? TYPE_HEADER : (position == getItemCount() - 1 ? TYPE_MORE_LINK : TYPE_GOODS);
    }

    @Override
    public void onClick(View view) {
        // Only views tagged with a Goods reach the listener; the instanceof check also rejects a
        // null tag.
        if (view.getTag() != null && view.getTag() instanceof Goods && listener != null) {
            listener.onGoodsClick((Goods) view.getTag());
        }
    }

    public static class GridItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            // Offsets are applied only under a GridLayoutManager; with any other layout manager,
            // cells get none.
            if (layoutManager instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                // the header at position 0 gets no offsets
                if (position != 0) {
                    // Goods start at position 1, so subtracting one puts the first goods cell in
                    // column 0.
                    int column = (position - 1) % spanCount;
                    int spacing = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.spacing_7);
                    // Multiplying before dividing limits rounding. Example with spacing 12 and 3
                    // columns: column 0 gets 12 left and 4 right, column 1 gets 8 and 8, and
                    // column 2 gets 4 and 12. Every gap between cells is then 12, the same as the
                    // outer edges.
                    outRect.left = spacing - column * spacing / spanCount;
                    outRect.right = (column + 1) * spacing / spanCount;

                    // Row index of this goods cell. Only rows after the first get top spacing, so
                    // the first row sits directly under the header.
                    if ((position - 1) / spanCount > 0) {
                        outRect.top = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.spacing_7);
                    }
                }
            }
        }
    }


    /**
     * Receives the two user actions: a tap on the more-goods link and a tap on a goods cell.
     */
    public interface OnGoodsActionListener {
        void onMoreGoodsClick();

        void onGoodsClick(Goods goods);
    }


    public class SuggestGoodsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.goodsPriceView)
        TextView goodsPriceView;
        @Bind(R.id.marketPriceView)
        TextView marketPriceView;
        @Bind(R.id.goodsPriceLayout)
        FrameLayout goodsPriceLayout;
        @Bind(R.id.goodsNameView)
        TextView goodsNameView;
        @Bind(R.id.imageView)
        RoundedImageView goodsImageView;

        /**
         * Starts as the value the adapter passes in, then adjustImageSize overwrites it.
         */
        private int itemWidth;

        public SuggestGoodsViewHolder(View itemView, int itemWidth) {
            super(itemView);
            this.itemWidth = itemWidth;
            ButterKnife.bind(this, itemView);
            adjustImageSize();
        }

        /**
         * Example: if the screen is 1080 px and dpToPx gives 180 for 60 and 120 for 40, then 1080
         * - 180 - 120 = 780, and each item is 260 px wide.
         */
        private void adjustImageSize() {
            if (itemWidth == 0) {
                itemWidth = DeviceInfo.getScreenWidth();
                //with margin
                itemWidth = itemWidth - DeviceInfo.dpToPx(60.0F);
            }
            // The 40dp deduction applies whether itemWidth was passed in or taken from the screen.
            itemWidth = itemWidth - DeviceInfo.dpToPx(40.0F);
            //保证每行有三个item
            int width = itemWidth / 3;
            // Deferred with post, so the width change runs on the view's message queue after
            // construction instead of inside onCreateViewHolder.
            itemView.post(new SuggestGoodsAfterPayWidthUpdater(this, width));
        }


        public void bindGoods(Goods goods) {
            // A null goods leaves the holder showing whatever it showed before.
            if (goods == null) {
                return;
            }

            // A fresh random signature gives every bind a new cache key, so Glide loads the image
            // again instead of reusing an earlier result.
            com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(goods.image)
                    .fitCenter()
                    .signature(new com.bumptech.glide.signature.StringSignature(UUID.randomUUID().toString()))
                    .error(R.drawable.img_default)
                    .into(goodsImageView);

            goodsNameView.setText(goods.goodsName);

            // Both the price and the market price are formatted through the same goods_price
            // string resource.
            goodsPriceView.setText(itemView.getContext().getString(R.string.goods_price, goods.getPriceText()));

            marketPriceView.setText(itemView.getContext().getString(R.string.goods_price, goods.getMarketPriceText()));
            marketPriceView.setTextColor(AppUtils.getColor(itemView.getContext(), R.color.gray));

            //背景色渲染
            AppUtils.setBackgroundCompat(goodsPriceLayout, null);
        }



    }

    public class SuggestGoodsHeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.comboNameView)
        TextView suitNameView;
        @Bind(R.id.goodsTipView)
        TextView goodsTipView;
        /**
         * Taken from comboPaid when the holder is created and fixed for the holder's lifetime.
         */
        private final boolean showSuitName;

        public SuggestGoodsHeaderViewHolder(View itemView, boolean showSuitName) {
            super(itemView);
            this.showSuitName = showSuitName;
            ButterKnife.bind(this, itemView);
        }

        public void bindPayResult(Combo payResult) {
            // The combo line shows only if the combo was paid when this holder was created and the
            // adapter's showSuitName is true now. The pay tip is set in both cases.
            if (showSuitName && SuggestGoodsAfterPayAdapter.this.showSuitName) {
                showComboSuccess(payResult);
                // With a null payResult the line is made visible, but its text is not changed.
                suitNameView.setVisibility(View.VISIBLE);
            } else {
                suitNameView.setVisibility(View.GONE);
            }
            showPayTip(payResult);
        }

        private void showComboSuccess(Combo combo) {
            if (combo != null) {
                Context context = itemView.getContext();
                // Starts empty, so a combo that matches neither branch clears the text.
                SpannableString spannableString = new SpannableString("");
                if (combo.isCategoryFour()) {
                    // A category-four combo shows its price; category-two and package combos show
                    // the combo name instead.
                    String comboPromptText = context.getString(R.string.prompt_treat_combo_pay_success, String.valueOf(combo.price));
                    spannableString = new SpannableString(comboPromptText);
                } else if (combo.isCategoryTwo() || combo.isPackageCombo()) {
                    String comboPromptText = context.getString(R.string.prompt_drinks_combo_pay_success, combo.comboName);
                    spannableString = new SpannableString(comboPromptText);
                    // Tints the text in the white80 colour from the fixed phrase to the end. If
                    // the phrase is not found, the whole prompt is tinted from index 0.
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(AppUtils.getColor(context, R.color.white80));
                    //"服务员马上送到"字体颜色变浅
                    spannableString.setSpan(foregroundColorSpan,
                            comboPromptText.indexOf("服务员马上送到") != -1 ? comboPromptText.indexOf("服务员马上送到") : 0,
                            comboPromptText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                suitNameView.setText(spannableString);
            }

        }

        private void showPayTip(Combo combo) {
            if (combo != null) {
                // Checked in this order, so a combo that is category four and also of another kind
                // gets the category-four tip. Any other combo gets the sing-combo tip, and a null
                // combo leaves the text unchanged.
                if (combo.isCategoryFour()) {
                    goodsTipView.setText(R.string.tip_goods_in_treat_combo_pay_result);
                } else if (combo.isCategoryTwo()) {
                    goodsTipView.setText(R.string.tip_goods_in_drinks_pay_result);
                } else if (combo.isPackageCombo()) {
                    goodsTipView.setText(R.string.tip_goods_in_segment_drinks_pay_result);
                } else {
                    goodsTipView.setText(R.string.tip_goods_in_sing_combo_pay_result);
                }
            }
        }
    }

    /**
     * Shows the same tip text as the header, chosen by the same rules in the same order.
     */
    public class GoodsTipViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.goodsTipView)
        TextView goodsTipView;

        public GoodsTipViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindPayResult(Combo combo) {
            showPayTip(combo);
        }


        private void showPayTip(Combo combo) {
            if (combo != null) {
                if (combo.isCategoryFour()) {
                    goodsTipView.setText(R.string.tip_goods_in_treat_combo_pay_result);
                } else if (combo.isCategoryTwo()) {
                    goodsTipView.setText(R.string.tip_goods_in_drinks_pay_result);
                } else if (combo.isPackageCombo()) {
                    goodsTipView.setText(R.string.tip_goods_in_segment_drinks_pay_result);
                } else {
                    goodsTipView.setText(R.string.tip_goods_in_sing_combo_pay_result);
                }
            }
        }
    }

    public class MoreGoodsLinkViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set again on every bind from the adapter's listener, so a listener changed with
         * setListener reaches this row the next time it is bound.
         */
        private OnGoodsActionListener listener;

        public MoreGoodsLinkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The click is wired when ButterKnife.bind runs in the constructor. With a null listener
         * the tap does nothing.
         */
        @OnClick(R.id.moreLinkView)
        public void onMoreGoodsLinkClick() {
            if (listener != null) {
                listener.onMoreGoodsClick();
            }
        }

        public void setListener(OnGoodsActionListener listener) {
            this.listener = listener;
        }
    }
}
