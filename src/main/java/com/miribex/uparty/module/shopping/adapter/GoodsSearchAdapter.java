/*
 * Feeds one RecyclerView that switches between two states of a goods search. Before results it
 * shows an optional hot-search tag row, a history heading and one row per past keyword; once
 * results arrive it shows one row per goods item, or a single empty-state row. Each setter
 * replaces one list, recomputes showEmpty and refreshes everything, and getItemCount,
 * getItemViewType, getHistoryKeyword and the history holder all derive positions from the same
 * three lists, so their offsets must stay in step. Row taps go through the adapter's own onClick,
 * which picks the keyword or goods listener from the type of the view's tag.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.miribex.model.table.Goods;
import com.miribex.uparty.R;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.DensityUtils;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.RoundedImageView;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class GoodsSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; they only need
     * to differ from each other.
     */
    private static final int TYPE_HOT_SEARCH = 1;
    private static final int TYPE_TAG_HISTORY = 2;
    private static final int TYPE_SEARCH_HISTORY = 3;
    private static final int TYPE_EMPTY = 4;
    private static final int TYPE_GOODS = 5;
    private List<Goods> hotGoods;
    private List<String> historyKeywords;
    private List<Goods> goodsList;
    private HotSearchClickListener hotSearchListener;
    private KeywordClickListener keywordListener;
    /**
     * Set only by setGoodsList when StringUtils.isEmpty judges the new list empty; while true the
     * whole list is one empty-state row whatever the other lists hold. The other two setters clear
     * it.
     */
    private boolean showEmpty;
    private GoodsClickListener goodsListener;
    private RequestManager requestManager;

    public GoodsSearchAdapter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
        // A search that returns nothing switches to the empty row, while a non-empty result
        // switches to goods rows, because getItemViewType checks goodsList before the hot and
        // history rows.
        showEmpty = StringUtils.isEmpty(this.goodsList);
        notifyDataSetChanged();
    }

    public void setHotGoods(List<Goods> hotGoods) {
        this.hotGoods = hotGoods;
        // Clearing the flag brings back the hot/history layout, but if goodsList still holds items
        // the goods rows keep priority.
        showEmpty = false;
        notifyDataSetChanged();
    }

    public void setHistoryKeywords(List<String> keywords) {
        this.historyKeywords = keywords;
        showEmpty = false;
        notifyDataSetChanged();
    }

    public void setHotSearchListener(HotSearchClickListener hotSearchListener) {
        this.hotSearchListener = hotSearchListener;
    }

    public void setKeywordListener(KeywordClickListener keywordListener) {
        this.keywordListener = keywordListener;
    }

    public void setGoodsListener(GoodsClickListener goodsListener) {
        this.goodsListener = goodsListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (TYPE_HOT_SEARCH == viewType) {
            holder = new HotSearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hot_search, parent, false), hotSearchListener);
        } else if (TYPE_TAG_HISTORY == viewType) {
            // The history heading is built in code as a 14sp TextView with left and bottom
            // padding. It is never rebound, because onBindViewHolder has no branch for
            // TagHistoryViewHolder.
            final TextView tagView = new TextView(parent.getContext());
            tagView.setTextColor(AppUtils.getColor(parent.getContext(), R.color.white80));
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tagView.setPadding(parent.getContext().getResources().getDimensionPixelOffset(R.dimen.spacing_20), 0, 0, parent.getContext().getResources().getDimensionPixelOffset(R.dimen.spacing_10));
            tagView.setText(R.string.history_search);
            holder = new TagHistoryViewHolder(tagView);
        } else if (TYPE_SEARCH_HISTORY == viewType) {
            holder = new SearchHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_history, parent, false));
        } else if (TYPE_EMPTY == viewType) {
            holder = new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_goods_empty, parent, false));
        } else if (TYPE_GOODS == viewType) {
            // Each goods holder gets the shared RequestManager that loads its picture.
            holder = new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_goods, parent, false), requestManager);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is on the holder class rather than the position; heading and empty holders fall
        // through unbound because their content is fixed when they are created.
        if (holder instanceof HotSearchViewHolder) {
            ((HotSearchViewHolder) holder).bindHotGoods(hotGoods);
            // The hot row itself takes no taps; each tag inside it carries its own listener from
            // createTagView.
            holder.itemView.setOnClickListener(null);
        } else if (holder instanceof SearchHistoryViewHolder) {
            ((SearchHistoryViewHolder) holder).bindKeyword(getHistoryKeyword(position));
            // The keyword string becomes the row's tag, which onClick recognises as a String and
            // passes to keywordListener.
            holder.itemView.setTag(getHistoryKeyword(position));
            holder.itemView.setOnClickListener(this);
        } else if (holder instanceof GoodsViewHolder) {
            ((GoodsViewHolder) holder).bindGoods(goodsList.get(position));
            ((GoodsViewHolder) holder).setGoodsListener(goodsListener);
            // Tagging the row with its Goods lets onClick send a tap on the row body, not the buy
            // button, to onGoodsClick.
            holder.itemView.setTag(goodsList.get(position));
            holder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        // The count starts at 1 for the single empty row. Otherwise goods results win; without
        // them the hot row counts 1 when hotGoods has items, and history adds one heading plus one
        // row per keyword. Example: 4 hot goods and 3 keywords give 1 + 3 + 1 = 5, and no hot
        // goods and no keywords give 0.
        int count = 1;
        if (!showEmpty) {
            if (StringUtils.isNotEmpty(goodsList)) {
                count = goodsList.size();
            } else {
                count = hasHotGoods() ? 1 : 0;
                count += StringUtils.isNotEmpty(historyKeywords) ? historyKeywords.size() + 1 : 0;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Follows the same precedence as getItemCount: the empty flag, then goods results, then
        // the hot row at 0, then the heading, then keyword rows.
        int type = 0;
        if (showEmpty) {
            type = TYPE_EMPTY;
        } else if (StringUtils.isNotEmpty(goodsList)) {
            type = TYPE_GOODS;
        } else if (hasHotGoods() && position == 0) {
            type = TYPE_HOT_SEARCH;
        } else if (StringUtils.isNotEmpty(historyKeywords)) {
            // The heading comes right after the hot row when there is one. Example: with hot
            // goods, 0 is hot, 1 is the heading and 2 onward are keywords; without them, 0 is the
            // heading and 1 onward are keywords.
            if (hasHotGoods() ? position == 1 : position == 0) {
                type = TYPE_TAG_HISTORY;
            } else {
                type = TYPE_SEARCH_HISTORY;
            }
        } else {
            type = TYPE_SEARCH_HISTORY;
        }
        return type;
    }

    @Override
    public void onClick(View v) {
        // A view without a tag is ignored; otherwise a String tag means a history keyword and a
        // Goods tag means a result row.
        if (v.getTag() == null) {
            return;
        }
        if (v.getTag() instanceof String) {
            String keyword = (String) v.getTag();
            // Each listener is optional, and with none set the tap does nothing.
            if (keywordListener != null) {
                keywordListener.onKeywordClick(keyword);
            }
        } else if (v.getTag() instanceof Goods) {
            Goods goods = (Goods) v.getTag();
            if (goodsListener != null) {
                goodsListener.onGoodsClick(goods);
            }
        }
    }

    /**
     * Skips the rows above the keywords: two (hot row and heading) when hot goods exist, otherwise
     * one (heading). Example: with hot goods, position 2 gives historyKeywords.get(0); without
     * them, position 1 gives get(0).
     */
    private String getHistoryKeyword(int position) {
        return hasHotGoods() ? historyKeywords.get(position - 2) : historyKeywords.get(position - 1);
    }

    private boolean hasHotGoods() {
        return StringUtils.isNotEmpty(hotGoods);
    }

    /**
     * One keyword row; as an inner class it reads the adapter's hotGoods and item count to decide
     * how its dividers look.
     */
    public class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.dividerTop)
        View dividerTop;
        @Bind(R.id.nameView)
        TextView nameView;
        @Bind(R.id.dividerBottom)
        View dividerBottom;

        public SearchHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindKeyword(String keyword) {
            nameView.setText(keyword);
            updateDividers();
        }

        /**
         * Shows the top divider only on the first keyword row, and indents the bottom divider by
         * spacing_20 on every row except the last, where it runs full width.
         */
        private void updateDividers() {
            dividerTop.setVisibility(isFirstHistoryItem() ? View.VISIBLE : View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dividerBottom.getLayoutParams();
            if (hasNextItem()) {
                layoutParams.leftMargin = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.spacing_20);
            } else {
                layoutParams.leftMargin = 0;
            }
        }

        /**
         * Compares against the enclosing adapter's getItemCount, so it is false only for the last
         * row in the list.
         */
        private boolean hasNextItem() {
            return getAdapterPosition() < getItemCount() - 1;
        }

        /**
         * Uses the same offsets as getHistoryKeyword: the first keyword sits at 2 after the hot
         * row and heading, otherwise at 1.
         */
        private boolean isFirstHistoryItem() {
            return StringUtils.isNotEmpty(hotGoods) ? getAdapterPosition() == 2 : getAdapterPosition() == 1;
        }
    }

    /**
     * Wraps the heading TextView built in onCreateViewHolder; its text is set there, so nothing
     * binds it later.
     */
    public class TagHistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView tagView;

        public TagHistoryViewHolder(TextView tagView) {
            super(tagView);
            this.tagView = tagView;
        }
    }

    /**
     * One search result row with picture, name, price, market price and a buy button, with the
     * picture height sized for a three-column layout.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageView)
        RoundedImageView imageView;
        @Bind(R.id.goodsNameView)
        TextView goodsNameView;
        @Bind(R.id.goodsPriceView)
        TextView goodsPriceView;
        @Bind(R.id.marketPriceView)
        TextView marketPriceView;
        @Bind(R.id.marketPriceLayout)
        View marketPriceLayout;
        @Bind(R.id.buyButton)
        ImageView buyButton;

        private Goods goods;
        private final RequestManager requestManager;
        private GoodsClickListener goodsListener;

        public GoodsViewHolder(View itemView, RequestManager requestManager) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.requestManager = requestManager;
            // The picture height equals one column's width: screen width minus 60dp of side space,
            // divided by three, minus 10dp. Example: on a 1080px screen where 60dp is 180px and
            // 10dp is 30px, (1080 - 180) / 3 - 30 = 270px.
            int size = (DeviceInfo.getScreenWidth() - DensityUtils.dpToPx(itemView.getContext(), 30 * 2)) / 3 - DensityUtils.dpToPx(itemView.getContext(), 10);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // With no layout params yet, new RelativeLayout params are made at full width and this
            // height; otherwise only the height changes and the width stays as the layout set it.
            if (null == layoutParams) {
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
            } else {
                layoutParams.height = size;
            }
            imageView.setLayoutParams(layoutParams);
        }

        public void bindGoods(Goods goods) {
            this.goods = goods;
            // A null goods is still stored, so onBuyClick would pass null, but the views keep
            // whatever an earlier bind put in them.
            if (null != goods) {
                Context context = itemView.getContext();
                // Without a RequestManager the default picture is shown instead of loading
                // goods.image; with one, a failed load falls back to the same default.
                if (null != requestManager) {
                    requestManager.load(goods.image)
                            .error(R.drawable.img_default)
                            .into(imageView);
                } else {
                    imageView.setImageDrawable(AppUtils.getDrawable(itemView.getContext(), R.drawable.img_default));
                }
                String goodsName = goods.goodsName;
                // Names longer than eight characters are cut to their first eight plus an
                // ellipsis, so a ten-character name shows eight characters followed by "…".
                if (goodsName.length() > 8) {
                    goodsName = goodsName.substring(0, 8) + "…";
                }
                goodsNameView.setText(goodsName);
                goodsPriceView.setText(context.getString(R.string.goods_price, goods.getPriceText()));
                marketPriceView.setText(context.getString(R.string.goods_price, goods.getMarketPriceText()));
                // INVISIBLE rather than GONE keeps the space the market price row takes up.
                marketPriceLayout.setVisibility(goods.hasNoMarketPrice() ? View.INVISIBLE : View.VISIBLE);
            }
        }

        @OnClick(R.id.buyButton)
        public void onBuyClick() {
            if (null != goodsListener) {
                goodsListener.onBuy(itemView, goods);
            }
        }

        public void setGoodsListener(GoodsClickListener goodsListener) {
            this.goodsListener = goodsListener;
        }
    }

    /**
     * Hot-search row: a FlowLayout filled with one tag per hot goods item. Tag taps go to the
     * HotSearchClickListener captured when the holder was created, so a listener set later does
     * not reach existing holders.
     */
    public class HotSearchViewHolder extends RecyclerView.ViewHolder  {
        @Bind(R.id.keywordContainer)
        FlowLayout keywordContainer;
        HotSearchClickListener hotSearchListener;

        public HotSearchViewHolder(View itemView, HotSearchClickListener hotSearchListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.hotSearchListener = hotSearchListener;
        }

        public void bindHotGoods(List<Goods> hotGoods) {
            // Clearing first keeps tags from piling up when the row is bound again after a data
            // change.
            keywordContainer.removeAllViews();
            if (!StringUtils.isEmpty(hotGoods)) {
                for (Goods goods : hotGoods) {
                    keywordContainer.addView(createTagView(goods));
                }
            }
        }

        /**
         * Builds a centred 14sp tag at least size_50 wide, with spacing_7 padding and spacing_5
         * margins on every side. The tap handler closes over this goods item, so it reports that
         * item directly.
         */
        private View createTagView(final Goods goods) {
            Context context =  itemView.getContext();
            TextView tagView = new TextView(itemView.getContext());
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tagView.setTextColor(AppUtils.getColor(context, R.color.white80));
            tagView.setBackgroundResource(R.drawable.selector_bg_keyword_text);
            int padding = context.getResources().getDimensionPixelSize(R.dimen.spacing_7);
            tagView.setPadding(padding, padding, padding, padding);
            tagView.setMinWidth(context.getResources().getDimensionPixelSize(R.dimen.size_50));
            tagView.setGravity(Gravity.CENTER);

            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margins = context.getResources().getDimensionPixelSize(R.dimen.spacing_5);
            layoutParams.setMargins(margins, margins, margins, margins);
            tagView.setLayoutParams(layoutParams);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != hotSearchListener) {
                        hotSearchListener.onHotGoodsClick(goods);
                    }
                }
            });
            tagView.setText(goods.goodsName);
            return tagView;
        }
    }

    /**
     * Row for the no-results state; its inflated layout is static, so it needs no fields or
     * binding.
     */
    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    public interface HotSearchClickListener {
        void onHotGoodsClick(Goods goods);
    }

    public interface KeywordClickListener {
        void onKeywordClick(String keyword);
    }

    /**
     * onGoodsClick fires for a tap on a result row and onBuy for its buy button, with the row's
     * itemView passed as the picture argument.
     */
    public interface GoodsClickListener {
        void onGoodsClick(Goods goods);

        void onBuy(View picture, Goods goods);
    }
}
