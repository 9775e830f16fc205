/*
 * Shows suggested goods in one of two modes: a list of goods cards, or a single poster placeholder
 * when showGoods is false. The mode flag drives getItemCount, getItemViewType and onClick
 * together, and updateGoods switches into goods mode only for a non-empty list. Each goods card's
 * view carries its Goods as a tag while the poster row carries none. onClick uses that difference
 * to call either onGoodsClick or onPosterClick.
 */
package com.miribex.uparty.module.song.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.miribex.model.table.Goods;
import com.miribex.uparty.R;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SuggestGoodsAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public static final int TYPE_POSTER = 1;
    public static final int TYPE_GOODS = 2;

    /**
     * 显示商品or显示海报
     */
    public boolean showGoods;

    /**
     * Starts as an empty list, so turning showGoods on before updateGoods yields zero rows instead
     * of a null dereference.
     */
    private List<Goods> goods;
    private boolean showFooter = true;
    private boolean highlightPrice = true;
    private OnGoodsClickListener listener;

    /**
     * Passed to each new goods holder as its initial imageSize; applyImageSize replaces that value
     * on every bind.
     */
    public int itemWidth;
    private final RequestManager requestManager;

    public SuggestGoodsAdapter(boolean showGoods, RequestManager requestManager) {
        this.showGoods = showGoods;
        this.requestManager = requestManager;
        this.goods = new ArrayList<>();
    }

    public void setListener(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Switching modes redraws every row; true with no goods loaded shows nothing.
     */
    public void setShowGoods(boolean showGoods) {
        this.showGoods = showGoods;
        notifyDataSetChanged();
    }

    public void setItemWidth(int width) {
        this.itemWidth = width;
    }

    public void updateGoods(List<Goods> goods) {
        // Null or empty input is ignored, leaving the current mode and goods unchanged.
        if (StringUtils.isEmpty(goods)) {
            return;
        }
        showGoods = true;
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GOODS) {
            return new SuggestGoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_suggest_goods, parent, false), itemWidth, requestManager);
        } else if (viewType == TYPE_POSTER) {
            return new GoodsPosterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_suggest_item_poster, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A recycled holder may still carry a Goods tag and listener from an earlier bind.
        // Clearing them first leaves a poster row's tag null, which onClick relies on to treat the
        // tap as a poster tap.
        holder.itemView.setTag(null);
        holder.itemView.setOnClickListener(null);
        if (holder instanceof SuggestGoodsViewHolder) {
            ((SuggestGoodsViewHolder) holder).bindGoods(goods.get(position));
            holder.itemView.setTag(goods.get(position));
            holder.itemView.setOnClickListener(this);
        } else if (holder instanceof GoodsPosterViewHolder) {
            ((GoodsPosterViewHolder) holder).bindPoster();
            holder.itemView.setOnClickListener(this);
        }
    }


    @Override
    public int getItemCount() {
        return showGoods ? goods.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position shares one type, so the list never mixes goods and poster rows.
        return showGoods ? TYPE_GOODS : TYPE_POSTER;
    }

    /**
     * Read during bindGoods, so it affects only rows bound after the change; rows already visible
     * keep their colours until rebound.
     */
    public void setHighlightPrice(boolean highlightPrice) {
        this.highlightPrice = highlightPrice;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public void onClick(View v) {
        // 海报点击
        if (v.getTag() == null || ! (v.getTag() instanceof Goods)) {
            if (listener != null) {
                listener.onPosterClick();
            }
            return;
        }
        // 商品点击
        if (listener != null) {
            listener.onGoodsClick((Goods) v.getTag());
        }
    }


    public class SuggestGoodsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageView)
        RoundedImageView goodsImageView;
        @Bind(R.id.goodsNameView)
        TextView goodsNameView;
        @Bind(R.id.goodsPriceView)
        TextView goodsPriceView;
        @Bind(R.id.goodsPriceLayout)
        View goodsPriceLayout;
        @Bind(R.id.marketPriceView)
        TextView marketPriceView;
        @Bind(R.id.marketPriceLayout)
        View marketPriceLayout;
        private final RequestManager requestManager;
        private int imageSize;

        public SuggestGoodsViewHolder(View v, final int imageWidth, RequestManager requestManager) {
            super(v);
            this.requestManager = requestManager;
            this.imageSize = imageWidth;
            ButterKnife.bind(this, v);
        }

        /**
         * 设置商品图片的大小
         */
        private void applyImageSize() {
            // The width is the screen width less 60 dp, split into thirds; e.g. a 1080 px screen
            // where dpToPx(60) gives 180 yields imageSize 900 and a width of 300.
            final int screenWidth = DeviceInfo.getScreenWidth();
            imageSize = screenWidth - DeviceInfo.dpToPx(60.0F);
            final int width = imageSize / 3;
            // Posting defers SuggestGoodsWidthUpdater to the view's message queue, so it runs
            // after the current bind returns.
            itemView.post(new SuggestGoodsWidthUpdater(this, width));
        }

        public void bindGoods(Goods goods) {
            if (goods == null) {
                return;
            }
            applyImageSize();
            requestManager
                    .load(goods.image)
                    .fitCenter()
                    .signature(new com.bumptech.glide.signature.StringSignature(UUID.randomUUID().toString()))
                    .error(R.drawable.img_goods_default)
                    .into(goodsImageView);
            String name = goods.getGoodsName();
            // Names longer than 14 by StringUtils.getDisplayLength are cut to 12 plus an ellipsis;
            // e.g. a length of 20 becomes the first 12 followed by "…".
            if (StringUtils.getDisplayLength(name) > 14) {
                name = StringUtils.truncate(name, 12).toString() + "…";
            }
            goodsNameView.setText(name);
            goodsPriceView.setText(itemView.getContext().getString(R.string.goods_price, goods.getPriceText()));
            marketPriceView.setText(itemView.getContext().getString(R.string.goods_price, goods.getMarketPriceText()));
            // Both branches set the text colour and the background, so a recycled holder never
            // keeps the other mode's styling.
            if (highlightPrice) {
                marketPriceView.setTextColor(AppUtils.getColor(itemView.getContext(), R.color.white50));
                AppUtils.setBackgroundCompat(goodsPriceLayout, AppUtils.getDrawable(itemView.getContext(), R.drawable.bg_suggest_goods_price));
            } else {
                marketPriceView.setTextColor(AppUtils.getColor(itemView.getContext(), R.color.gray));
                AppUtils.setBackgroundCompat(goodsPriceLayout, null);
            }
            // INVISIBLE keeps the market price's space in the layout, so cards with and without a
            // market price stay aligned.
            marketPriceLayout.setVisibility(goods.hasNoMarketPrice() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every view adds a 10dp right gap unless getChildAdapterPosition(view) equals the last index.
            if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                outRect.right = DeviceInfo.dpToPx(10.0F);
            }
        }
    }

    public class GoodsPosterViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.posterView)
        RoundedImageView posterView;

        public GoodsPosterViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bindPoster() {
            // The poster row has no data of its own; every poster shows the same default drawable.
            ImageHelper.loadDefaultResource(itemView.getContext(), posterView, R.drawable.img_shopping_poster_default);
        }
    }

    public interface OnGoodsClickListener {
        void onGoodsClick(Goods goods);

        void onPosterClick();
    }
}
