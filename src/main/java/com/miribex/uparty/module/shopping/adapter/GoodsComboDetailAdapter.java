/*
 * Lays out a combo's detail as a header image, one row per goods in the combo, and an optional
 * last row with the market price of a separate goods. getItemCount and getItemViewType agree on
 * this order: position 0 is always the image, the last position is the price row only when
 * marketGoods is set, and each position between maps to goodsList at position minus one. Only
 * setComboGoods refreshes the list, so the image URL and market goods set before it are what the
 * next bind shows.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.model.table.Goods;
import com.miribex.uparty.R;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.RoundedImageView;

import java.util.List;

public class GoodsComboDetailAdapter extends RecyclerView.Adapter {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_COMBO_GOODS = 2;
    public static final int TYPE_ORIGINAL_PRICE = 3;
    private String imageUrl;
    private List<Goods> goodsList;
    private Goods marketGoods;

    /**
     * No refresh here; the new goods takes effect on the next full rebind, such as the one
     * setComboGoods triggers, and changes the item count by one.
     */
    public void setMarketGoods(Goods goods) {
        marketGoods = goods;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setComboGoods(List<Goods> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_IMAGE) {
            ImageView imageView = new ImageView(parent.getContext());
            // Height is 35/75 of screen width, multiplied before dividing: a 1080px wide screen
            // gives 1080 * 35 / 75 = 504px.
            int height = DeviceInfo.getScreenWidth() * 35 / 75;
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewHolder = new ImageViewHolder(imageView);
        } else if (viewType == TYPE_COMBO_GOODS) {
            viewHolder = new ComboGoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_combo_goods, parent, false));
        } else if (viewType == TYPE_ORIGINAL_PRICE) {
            viewHolder = new ComboOriginalPriceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_goods_market_price, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bindImage(imageUrl);
        } else if (holder instanceof ComboGoodsViewHolder) {
            ((ComboGoodsViewHolder) holder).bindGoods(goodsAt(position));
        } else if (holder instanceof ComboOriginalPriceViewHolder) {
            ((ComboOriginalPriceViewHolder) holder).bindOriginalPrice(marketGoods);
        }
    }

    // position 0 is the header image
    private Goods goodsAt(int position) {
        // Shifted by one for the image row: with 3 goods, positions 1 to 3 read indexes 0 to 2.
        return goodsList.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // Starts at 1 for the image row; with 3 goods and market goods set the total is 1 + 3 + 1
        // = 5.
        int size = 1;
        if (StringUtils.isNotEmpty(goodsList)) size += goodsList.size();
        return marketGoods != null ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_IMAGE;
        // Checked before the goods case so the last row becomes the price row; with no goods and
        // market goods set, position 1 is the price row.
        if (marketGoods != null && position == getItemCount() - 1) return TYPE_ORIGINAL_PRICE;
        return TYPE_COMBO_GOODS;
    }

    public class ComboOriginalPriceViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.originalPriceView)
        TextView originalPriceView;

        public ComboOriginalPriceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindOriginalPrice(Goods goods) {

            if (goods != null) {
                // Formats the market price text with the goods_price string; a null goods leaves
                // the recycled text.
                originalPriceView.setText(itemView.getContext().getString(R.string.goods_price, goods.getMarketPriceText()));
            }
        }
    }

    public class ComboGoodsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.dividerTop)
        View dividerTop;
        @Bind(R.id.imageView)
        RoundedImageView imageView;
        @Bind(R.id.nameView)
        TextView nameView;
        @Bind(R.id.itemCountView)
        TextView goodsCountView;
        @Bind(R.id.goodsPriceView)
        TextView goodsPriceView;
        @Bind(R.id.originalPriceView)
        TextView originalPriceView;
        @Bind(R.id.marketPriceLayout)
        View marketPriceLayout;
        @Bind(R.id.dividerBottom)
        View dividerBottom;

        public ComboGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindGoods(Goods goods) {
            if (goods != null) {
                ImageHelper.loadGoodsImage(itemView.getContext(), imageView, goods.image);
                nameView.setText(goods.goodsName);
                goodsCountView.setText(goods.getQtyText());
                goodsPriceView.setText(itemView.getContext().getString(R.string.goods_price, goods.getPriceText()));
                originalPriceView.setText(itemView.getContext().getString(R.string.goods_price, goods.getMarketPriceText()));
                // INVISIBLE rather than GONE keeps the layout's space when the goods has no market
                // price.
                marketPriceLayout.setVisibility(goods.hasNoMarketPrice() ? View.INVISIBLE : View.VISIBLE);
                updateDividers();
            }
        }

        // only the first goods row, right below the image, shows the top divider
        private void updateDividers() {
            // Checked on every bind, so a recycled holder moved away from position 1 hides the
            // divider again.
            dividerTop.setVisibility(getAdapterPosition() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // The item view is the ImageView built in onCreateViewHolder for TYPE_IMAGE, so this
            // cast holds for every holder made there.
            imageView = (ImageView) itemView;
        }

        public void bindImage(String imageUrl) {
            ImageHelper.loadGoodsImage(itemView.getContext(), imageView, imageUrl);
        }
    }
}
