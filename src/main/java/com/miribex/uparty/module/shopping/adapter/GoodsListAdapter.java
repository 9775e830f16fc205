/*
 * Shows a flat list of goods in a RecyclerView, with one holder type, and spaces the items when a
 * grid layout is used. setGoods replaces the list, and addGoods appends to it; both refresh the
 * whole list. Each row is tagged with its Goods, and row clicks go through the adapter's onClick
 * to onItemClick. Add-button clicks go through the holder's onAddClick to onAddGoodsClick. The
 * shared RequestManager is passed to every holder for image loading.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.miribex.model.table.Goods;
import com.miribex.uparty.R;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.widgets.RoundedImageView;
import com.miribex.uparty.widgets.dialog.CommonPromptDialog;

import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<Goods> goods;
    private ListActionListener listener;
    private CommonPromptDialog promptDialog;
    private final RequestManager requestManager;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoodsViewHolder((GoodsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    public void addGoods(List<Goods> goods) {
        // With no list yet, the passed list itself becomes the backing list, and later calls run
        // addAll on that same object, so it must accept additions.
        if (this.goods == null) {
            this.goods = goods;
        } else {
            this.goods.addAll(goods);
        }
        notifyDataSetChanged();
    }

    public GoodsListAdapter(RequestManager requestManager) {
        this.requestManager=requestManager;
    }

    public void setListener(ListActionListener listener) {
        this.listener = listener;
    }

    public GoodsViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, because this adapter has only one kind of row.
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .adapter_goods, parent, false),listener,requestManager);
    }

    public void bindGoodsViewHolder(GoodsViewHolder goodsViewHolder, int position) {
        goodsViewHolder.bind(goods.get(position));
        // The tag carries the Goods to onClick, so one adapter-wide listener can serve every row.
        goodsViewHolder.itemView.setTag(goods.get(position));
        goodsViewHolder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Clicks on views without a Goods tag, or made before a listener is set, are ignored.
        if (v.getTag() != null && v.getTag() instanceof Goods) {
            Goods goods = (Goods) v.getTag();
            if (listener != null) {
                listener.onItemClick(goods);
            }
        }
    }

    public interface ListActionListener {
        void onItemClick(Goods goods);

        void onAddGoodsClick(View imageView, View view, Goods goods);
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        RequestManager requestManager;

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

        private Goods goods;
        private ListActionListener listener;

        public GoodsViewHolder(View itemView, ListActionListener listener,RequestManager requestManager) {
            super(itemView);
            this.requestManager=requestManager;
            this.listener = listener;
            ButterKnife.bind(this, itemView);
            // For example, a width of 1080 with dpToPx(60) = 180 and dpToPx(10) = 30 gives (1080 -
            // 180) / 3 - 30 = 270 px.
            int imageHeight = (DeviceInfo.getScreenWidth() - DeviceInfo.dpToPx(60.0F)) / 3 - DeviceInfo.dpToPx(10.0F);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // When the layout supplied no params, RelativeLayout params are created that match the
            // parent's width.
            if (layoutParams == null)
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
            else {
                layoutParams.height = imageHeight;
            }
            imageView.setLayoutParams(layoutParams);
        }

        public void bind(Goods goods) {
            // goods is stored before the null check, so onAddClick passes null when the holder was
            // bound with no goods.
            this.goods = goods;
            if (goods == null) return;
            Context context = itemView.getContext();
            final String goodsName = goods.goodsName;

            // Names longer than 8 characters are cut to 8 and followed by an ellipsis; for
            // example, "Shopping bag deluxe" shows as "Shopping…".
            String lastName = goodsName.length() > 8 ?
                    goodsName.substring(0, 8)+
                            '\u2026' : goodsName;

            goodsNameView.setText(lastName);
            ImageHelper.loadGoodsImageDirect(requestManager,imageView, goods.image);
            goodsPriceView.setText(context.getString(R.string.goods_price, goods.getPriceText()));
            marketPriceView.setText(context.getString(R.string.goods_price, goods
                    .getMarketPriceText()));
            marketPriceLayout.setVisibility(goods.hasNoMarketPrice() ? View.INVISIBLE : View
                    .VISIBLE);
        }

        @OnClick(R.id.addButton)
        public void onAddClick(View view) {
            // Reads the adapter's current listener rather than the holder's field, so a later
            // setListener also reaches existing holders.
            ListActionListener listener = GoodsListAdapter.this.listener;
            if (listener != null) {
                listener.onAddGoodsClick(this.imageView, view, goods);
            }
        }
    }

    public static class GridItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public GridItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView
                .State state) {
            final int position = parent.getChildAdapterPosition(view);
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                // The constructor value is subtracted from the adapter position, so the first
                // spacing positions get no offsets. NO_POSITION (-1) also becomes negative and is
                // skipped.
                int vLinePosition = position - spacing;
                if (vLinePosition >= 0) {
                    int itemSpacing = DeviceInfo.dpToPx(5.0F);
                    int spanCount = layoutManager.getSpanCount();
                    int itemRows = vLinePosition / spanCount;
                    // Column index of the item within its row.
                    int itemLines = vLinePosition % spanCount;
                    // Every gap between columns totals itemSpacing; for example, with 3 spans and
                    // itemSpacing 15, columns get left/right offsets of 15/5, 10/10 and 5/15.
                    outRect.left = itemSpacing - itemLines * itemSpacing / spanCount;
                    outRect.right = (itemLines + 1) * itemSpacing / spanCount;
                    // Only the first row gets a top offset, and every item gets the same bottom
                    // offset.
                    if (vLinePosition < spanCount) {
                        outRect.top = itemSpacing * 2;
                    }
                    outRect.bottom = itemSpacing * 2;
                }
            }
        }
    }

}
