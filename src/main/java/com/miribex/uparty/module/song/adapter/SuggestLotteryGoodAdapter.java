/*
 * Shows lottery goods in a RecyclerView as at most three goods cells, or as one poster cell when
 * the adapter is collapsed and has no goods. setGoods with a non-empty list switches to expanded
 * mode and refreshes, while setExpanded sets the mode directly. Goods cells carry their
 * LotteryGoods as a tag. The shared onClick sends tagged clicks to onGoodsClick and any other
 * click, such as one on the poster, to onMoreClick. The RequestManager given at construction is
 * shared with every holder for loading images.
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
import com.miribex.model.entity.LotteryGoods;
import com.miribex.uparty.R;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SuggestLotteryGoodAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Starts empty, so getItemCount works before setGoods is called.
     */
    private List<LotteryGoods> goods;
    private OnLotteryGoodActionListener listener;

    public int itemWidth;
    /**
     * Together with the goods list, decides both the row count and the single view type used for
     * every row.
     */
    public boolean expanded;
    private RequestManager requestManager;
    public static final int TYPE_POSTER = 1;
    public static final int TYPE_GOODS = 2;

    public SuggestLotteryGoodAdapter(boolean expanded, RequestManager requestManager) {
        this.expanded = expanded;
        this.requestManager = requestManager;
        goods = new ArrayList<>();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    public void setListener(OnLotteryGoodActionListener listener) {
        this.listener = listener;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    /**
     * Non-empty input also sets expanded to true, so goods show even if the adapter was built
     * collapsed. Empty input is ignored and leaves the mode unchanged.
     */
    public  void setGoods(List<LotteryGoods> goods) {
        if (StringUtils.isEmpty(goods)) {
            return;
        }
        expanded = true;
        this.goods = goods;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_GOODS) {
            return new SuggestLotteryGoodsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_suggest_lottery_item,
                    viewGroup, false), itemWidth, requestManager);
        } else if (viewType == TYPE_POSTER) {
            return new LotteryItemPosterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_suggest_item_poster,
                    viewGroup, false), requestManager);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Clears the tag and listener from an earlier bind of this recycled holder before setting
        // them for this row.
        viewHolder.itemView.setTag(null);
        viewHolder.itemView.setOnClickListener(null);
        if (getItemViewType(i) == TYPE_GOODS) {
            ((SuggestLotteryGoodsViewHolder) viewHolder).bindGood(goods.get(i));
            viewHolder.itemView.setTag(goods.get(i));
            viewHolder.itemView.setOnClickListener(this);
        } else if (getItemViewType(i) == TYPE_POSTER) {
            ((LotteryItemPosterViewHolder) viewHolder).loadPoster();
            // The poster gets the click listener but no tag, so onClick treats a tap on it as a
            // "more" click.
            viewHolder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        // Example: expanded with 5 goods gives 3 rows, and with 2 goods gives 2 rows; collapsed or
        // empty gives 1 row.
        return expanded && !StringUtils.isEmpty(goods) ? (goods.size() > 3 ? 3 : goods.size()) : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type. When the adapter is collapsed but goods exist, the
        // count is 1 and that row is a goods cell.
        return expanded || StringUtils.isNotEmpty(goods) ? TYPE_GOODS : TYPE_POSTER;
    }

    @Override
    public void onClick(View v) {
        // A tap on a tagged goods cell goes to onGoodsClick, and every other tapped view goes to
        // onMoreClick. With a null listener, both are ignored.
        if (v.getTag() != null && v.getTag() instanceof LotteryGoods) {
            if (listener != null) {
                listener.onGoodsClick((LotteryGoods)v.getTag());
            }
        } else {
            if (listener != null) {
                listener.onMoreClick();
            }
        }
    }

    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Every cell except the last gets a 10dp right gap, so spacing appears only between
            // cells.
            if (position != parent.getAdapter().getItemCount() - 1) {
                outRect.right = DeviceInfo.dpToPx(10f);
            }
        }
    }

    public class SuggestLotteryGoodsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.itemName)
        TextView itemName;
        @Bind(R.id.itemImage)
        RoundedImageView itemImage;
        @Bind(R.id.itemPrice)
        TextView itemPrice;
        @Bind(R.id.itemPriceLayout)
        View itemPriceLayout;

        RequestManager requestManager;

        private int itemWidth;
        public SuggestLotteryGoodsViewHolder(View view, int itemWidth, RequestManager requestManager) {
            super(view);
            this.requestManager = requestManager;
            this.itemWidth = itemWidth;
            ButterKnife.bind(this, view);
            adjustImageSize();
        }

        private void adjustImageSize() {
            // The passed itemWidth is replaced by the screen width minus 60dp, then divided by
            // three. For example, a 1080 px screen where dpToPx(60) is 180 gives 300 px per item.
            itemWidth = DeviceInfo.getScreenWidth();
            //with margin
            itemWidth = itemWidth - DeviceInfo.dpToPx(60.0F);
            //保证每行有三个item
            int width = itemWidth / 3;
            // Posted so the width change runs after the constructor has finished, not during
            // onCreateViewHolder.
            itemView.post(new SuggestLotteryGoodsWidthUpdater(this, width));
        }

        public void bindGood(LotteryGoods goods) {
            if (goods == null) {
                return;
            }
            // Loads through the shared RequestManager and falls back to the default goods image on
            // error.
            requestManager.load(goods.image)
                    .fitCenter()
                    .error(R.drawable.img_goods_default)
                    .into(itemImage);

            itemPriceLayout.setVisibility(View.VISIBLE);
            // Goods for which isOneYuan or isTenYuan is true show fixed string resources. Others
            // show lotteryPrice cast to an int, so 29.9 shows as 29.
            if (goods.isOneYuan()) {
                itemPrice.setText(R.string.one);
            } else if (goods.isTenYuan()) {
                itemPrice.setText(R.string.ten);
            } else {
                itemPrice.setText(String.valueOf((int)(goods.lotteryPrice)));
            }

            String name = goods.goodsName;
            // too long names are cut
            if (StringUtils.getTextLength(name) > 14) {
                name = StringUtils.truncate(name, 10).toString() + "…";
            }
            itemName.setText(name);
        }
    }

    public class LotteryItemPosterViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.posterView)
        RoundedImageView posterView;
        RequestManager requestManager;

        public LotteryItemPosterViewHolder(View view, RequestManager requestManager) {
            super(view);
            this.requestManager = requestManager;
            ButterKnife.bind(this, view);
        }

        public void loadPoster() {
            // Always shows the default poster drawable, whatever the goods data is.
            ImageHelper.loadDefaultResource(itemView.getContext(), posterView, R.drawable.img_lottery_poster_default);
        }
    }

    /**
     * Receives a tap on a goods cell, or onMoreClick for a tap on any untagged cell such as the
     * poster.
     */
    public interface OnLotteryGoodActionListener {
        void onGoodsClick(LotteryGoods goods);
        void onMoreClick();
    }
}
