/*
 * Shows a list of suit goods, one row each, with picture, name, description, price and original
 * price. setSuitGoods swaps the list and refreshes it. Each bind tags its row with its position,
 * and the adapter's onClick reads that position back to hand the goods item to SuitClickListener.
 * ItemDecoration adds 10dp above every row and 10dp below the last one.
 */
package com.miribex.uparty.module.shopping.adapter;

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
import com.miribex.uparty.util.DensityUtils;
import com.miribex.uparty.widgets.RoundedImageView;

import java.util.List;

public class GoodsSuitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    private List<Goods> suitGoods;

    private SuitClickListener suitClickListener;

    private RequestManager requestManager;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns SuitViewHolder, so this cast holds for every holder
        // it creates.
        bindSuitItem((SuitViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSuitViewHolder(parent, viewType);
    }

    public void setSuitGoods(List<Goods> suitGoods) {
        this.suitGoods = suitGoods;
        notifyDataSetChanged();
    }

    /**
     * viewType is not used because there is only one kind of row.
     */
    public SuitViewHolder createSuitViewHolder(ViewGroup parent, int viewType) {
        return new SuitViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_goods_suit, parent, false), requestManager);
    }

    public GoodsSuitListAdapter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void bindSuitItem(SuitViewHolder holder, int position) {
        holder.bindGoods(suitGoods.get(position));
        // The stored index is the position at bind time, and onClick uses it to look up suitGoods,
        // so the list must not change without a refresh; setSuitGoods calls notifyDataSetChanged
        // for that reason.
        holder.itemView.setTag(Integer.valueOf(position));
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return suitGoods == null ? 0 : suitGoods.size();
    }

    public void setSuitClickListener(SuitClickListener suitClickListener) {
        this.suitClickListener = suitClickListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            // The tag is the Integer set in bindSuitItem, unboxed back to the index; negative
            // values and null list entries are skipped.
            int position = (int) v.getTag();
            if (position > -1) {
                Goods suit = suitGoods.get(position);
                if (suit != null && suitClickListener != null) {
                    suitClickListener.onSuitClick(suit);
                }
            }
        }
    }

    public class SuitViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.suitImageView)
        RoundedImageView suitImageView;
        @Bind(R.id.comboPriceView)
        TextView suitPriceView;
        @Bind(R.id.originalPriceView)
        TextView originalPriceView;
        @Bind(R.id.comboNameView)
        TextView suitNameView;
        @Bind(R.id.descView)
        TextView descView;

        private final RequestManager requestManager;

        public SuitViewHolder(View itemView, RequestManager requestManager) {
            super(itemView);
            this.requestManager = requestManager;
            ButterKnife.bind(this, itemView);
        }

        public void bindGoods(Goods goods) {
            if (null != goods) {
                // A failed picture load falls back to img_default.
                requestManager.load(goods.image)
                        .error(R.drawable.img_default)
                        .into(suitImageView);

                suitNameView.setText(goods.goodsName);
                descView.setText(goods.description);
                // Both prices are formatted through the same goods_price string.
                suitPriceView.setText(itemView.getContext().getString(R.string.goods_price, goods.getPriceText()));
                originalPriceView.setText(itemView.getContext().getString(R.string.goods_price, goods.getMarketPriceText()));
            }
        }
    }

    public interface SuitClickListener {
        void onSuitClick(Goods goods);
    }

    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The last row gets 10dp below it, and every row gets 10dp above, so the list ends
            // with the same gap that separates its rows.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = DensityUtils.dpToPx(parent.getContext(), 10);
            }
            outRect.top = DensityUtils.dpToPx(parent.getContext(), 10);
        }
    }

}
