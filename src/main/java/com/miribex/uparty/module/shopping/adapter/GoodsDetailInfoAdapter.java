/*
 * Feeds a RecyclerView a goods detail screen with at most two rows. Position 0 shows the single
 * Goods in a detail holder, and position 1 puts every suggested good into one holder, three per
 * row. setGoods and setSuggestGoods store their data and refresh the whole list. showOriginalPrice
 * and listener reach a holder only when onCreateViewHolder builds it. Each suggested item view
 * gets its own SuggestGoodsAddClickListener and SuggestGoodsItemClickListener.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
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

public class GoodsDetailInfoAdapter extends RecyclerView.Adapter {
    private static final int TYPE_GOODS_DETAIL = 1;
    private static final int TYPE_SUGGEST_GOODS = 2;

    private Goods goods;
    private List<Goods> suggestGoods;
    private DetailActionListener listener;
    private boolean showOriginalPrice;

    /**
     * This does not call notifyDataSetChanged. Detail holders that already exist keep the flag
     * they were built with.
     */
    public void setShowOriginalPrice(boolean showOriginalPrice) {
        this.showOriginalPrice = showOriginalPrice;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    /**
     * A null or empty list makes getItemCount return 1, which removes the suggestion row.
     */
    public void setSuggestGoods(List<Goods> goods) {
        this.suggestGoods = goods;
        notifyDataSetChanged();
    }

    public void setListener(DetailActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each new holder takes the current showOriginalPrice and listener, so setShowOriginalPrice or
     * setListener affect only holders created after the call.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (TYPE_GOODS_DETAIL == viewType) ? new GoodsDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .adapter_goods_detail_info, parent, false), showOriginalPrice) : (TYPE_SUGGEST_GOODS ==
                viewType) ? new
                SuggestGoodsListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .adapter_suggest_goods_list, parent, false), listener) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_GOODS_DETAIL) {
            GoodsDetailViewHolder detailViewHolder = (GoodsDetailViewHolder) holder;
            // bind returns without touching the views while goods is null, so the detail row can
            // be counted before any data arrives.
            detailViewHolder.bind(goods);
        } else if (getItemViewType(position) == TYPE_SUGGEST_GOODS) {
            SuggestGoodsListViewHolder goodsViewHolder = (SuggestGoodsListViewHolder) holder;
            // The holder rebuilds all of its item views from this list every time it is bound.
            goodsViewHolder.bindGoods(suggestGoods);
        }
    }

    @Override
    public int getItemCount() {
        // The detail row, plus the suggestion row when there are suggested goods.
        return StringUtils.isEmpty(suggestGoods) ? 1 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions 0 and 1 occur, because getItemCount returns at most 2.
        return position == 0 ? TYPE_GOODS_DETAIL : TYPE_SUGGEST_GOODS;
    }

    public interface DetailActionListener {
        void onItemClick(View view, Goods goods);

        void onAddClick(RoundedImageView imageView, View view, Goods goods);
    }

    public class GoodsDetailViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.nameView)
        TextView nameView;
        @Bind(R.id.goodsPriceView)
        TextView goodsPriceView;
        @Bind(R.id.marketPriceView)
        TextView marketPriceView;
        @Bind(R.id.tipLayout)
        RelativeLayout tipLayout;
        @Bind(R.id.originalPriceLayout)
        View originalPriceLayout;

        private boolean showOriginalPrice;

        public GoodsDetailViewHolder(View itemView, boolean showOriginalPrice) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.showOriginalPrice = showOriginalPrice;
            // The image is made a square as wide as the screen; for example, a 1080 px screen
            // gives a 1080 x 1080 image. Params from the layout are reused when present, so their
            // other settings are kept.
            int imageWidth = DeviceInfo.getScreenWidth();

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams == null)
                layoutParams = new ViewGroup.LayoutParams(imageWidth, imageWidth);
            else {
                layoutParams.width = imageWidth;
                layoutParams.height = imageWidth;
            }
            imageView.setLayoutParams(layoutParams);
        }

        public void bind(Goods goods) {
            if (goods == null) return;
            Context context = itemView.getContext();
            // The image is cropped to fill the square, and the default detail drawable is shown if
            // loading fails.
            com.bumptech.glide.Glide.with(context).load(goods.image).error(R.drawable.img_goods_detail_default)
                    .centerCrop().into(imageView);
            nameView.setText(goods.goodsName);
            goodsPriceView.setText(context.getString(R.string.goods_price, goods.getPriceText
                    ()));
            marketPriceView.setText(context.getString(R.string.goods_price, goods
                    .getMarketPriceText()));
            // A hidden original price uses INVISIBLE so its space stays in the layout, while the
            // tip uses GONE and takes no space.
            if (showOriginalPrice) {
                originalPriceLayout.setVisibility(View.VISIBLE);
                tipLayout.setVisibility(View.VISIBLE);
            } else {
                originalPriceLayout.setVisibility(View.INVISIBLE);
                tipLayout.setVisibility(View.GONE);
            }
        }
    }

    public class SuggestGoodsListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.goodsListView)
        LinearLayout goodsListView;
        DetailActionListener listener;
        /**
         * Pixel size of spacing_5. It is the width of each spacer, is subtracted four times in the
         * item width, and is doubled for each row's bottom padding.
         */
        private final int spacing;

        public SuggestGoodsListViewHolder(View itemView, DetailActionListener
                listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            spacing = itemView.getContext().getResources().getDimensionPixelSize(R.dimen
                    .spacing_5);
        }

        public void bindGoods(List<Goods> goodses) {
            // Earlier item views are removed first, so binding the same holder again does not
            // stack duplicates.
            goodsListView.removeAllViews();
            if (StringUtils.isEmpty(goodses)) return;
            Context context = itemView.getContext();
            LinearLayout currentRowLayout = null;
            // Goods are placed three per row, with a spacer after columns 0 and 1. For example,
            // five goods give row one as item, space, item, space, item, and row two as item,
            // space, item, space.
            for (int i = 0; i < goodses.size(); i++) {
                if (i % 3 == 0) {
                    currentRowLayout = createRow(context);
                    goodsListView.addView(currentRowLayout);
                }
                if (currentRowLayout == null) continue;
                currentRowLayout.addView(createGoodsItem(context, goodses.get(i)));
                if (i % 3 < 2) {
                    currentRowLayout.addView(createSpacer(context));
                }
            }
        }

        private View createSpacer(Context context) {
            Space space = new Space(context);
            // Adds a gap spacing pixels wide and 1 px tall between neighbouring items in a row.
            space.setLayoutParams(new ViewGroup.LayoutParams(spacing, 1));
            return space;
        }

        private View createGoodsItem(Context context, Goods goods) {
            // The item is inflated without a parent, so the layout params set below decide its
            // width.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_goods, null);
            // Three items share the screen width minus four spacings; for example, width 1080 and
            // spacing 15 give (1080 - 60) / 3 = 340 px per item.
            int imageSize = (DeviceInfo.getScreenWidth() - 4 * spacing) / 3;
            View imageView = view.findViewById(R.id.imageView);
            // ResizeSquareRunnable is posted to the image view's queue, so it runs after this
            // method has returned.
            imageView.post(new ResizeSquareRunnable(this, imageView));
            view.setLayoutParams(new ViewGroup.MarginLayoutParams(imageSize, ViewGroup
                    .LayoutParams.WRAP_CONTENT));
            bindGoodsItem(context, view, goods);
            return view;
        }

        private void bindGoodsItem(Context context, View itemView, Goods goods) {
            // These views are found by id because the item is inflated by hand rather than bound
            // through a holder.
            RoundedImageView imageView = (RoundedImageView) itemView.findViewById(R.id.imageView);
            TextView nameView = (TextView) itemView.findViewById(R.id.goodsNameView);
            TextView goodsPriceView = (TextView) itemView.findViewById(R.id.goodsPriceView);
            TextView marketPriceView = (TextView) itemView.findViewById(R.id.marketPriceView);
            View marketPriceLayout = itemView.findViewById(R.id.marketPriceLayout);
            ImageHelper.loadGoodsImage(context, imageView, goods.image);
            nameView.setText(goods.goodsName);
            goodsPriceView.setText(context.getString(R.string.goods_price, goods.getPriceText
                    ()));
            marketPriceView.setText(context.getString(R.string.goods_price, goods
                    .getMarketPriceText()));
            // INVISIBLE rather than GONE keeps the market price's space in the layout when the
            // goods has no market price.
            marketPriceLayout.setVisibility(goods.hasNoMarketPrice() ? View.INVISIBLE : View
                    .VISIBLE);
            // Each item gets its own listeners, which carry this holder, the item's image view and
            // its Goods.
            itemView.findViewById(R.id.addButton).setOnClickListener(new SuggestGoodsAddClickListener
                    (this, imageView, goods));
            itemView.setOnClickListener(new SuggestGoodsItemClickListener(this, itemView, goods));
        }

        private LinearLayout createRow(Context context) {
            LinearLayout layout = new LinearLayout(context);
            layout.setLayoutParams(new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                            .WRAP_CONTENT));
            // A bottom padding of twice the spacing separates one row from the next.
            layout.setPadding(0, 0, 0, spacing * 2);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            return layout;
        }
    }

}
