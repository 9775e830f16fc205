/*
 * RecyclerView adapter that shows LotteryGoods in LotteryGoodsViewHolder rows and reports taps
 * through OnItemClickListener. refreshGoods and appendGoods both replace the list reference with
 * the given list and redraw every row; they differ only in the mode they record. The adapter
 * itself is the click listener of every row and finds the tapped item by the position stored in
 * the row's tag.
 */
package com.miribex.uparty.module.lottery;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miribex.model.entity.LotteryGoods;
import com.miribex.uparty.R;
import com.miribex.uparty.module.lottery.viewholder.LotteryGoodsViewHolder;

import java.util.List;

public class GoodsListOfLotteryAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<LotteryGoods> goodsList;

    public static final int MODE_REFRESH = 1;
    public static final int MODE_LOAD_MORE = 2;
    private int mode;

    private OnItemClickListener listener;


    public interface OnItemClickListener {
        void onItemClick(LotteryGoods item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates LotteryGoodsViewHolder rows.
        bindGoodsViewHolder((LotteryGoodsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    public void refreshGoods(List<LotteryGoods> goodsList) {
        this.mode = MODE_REFRESH;
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    /**
     * Like refreshGoods, this takes the given list as the whole data set instead of adding to the
     * current one.
     */
    public void appendGoods(List<LotteryGoods> goodsList) {
        this.mode = MODE_LOAD_MORE;
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public LotteryGoodsViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        return new LotteryGoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lottery_goods, parent, false));
    }

    public void bindGoodsViewHolder(LotteryGoodsViewHolder holder, int position) {
        LotteryGoods goods = goodsList.get(position);
        //手动绑定数据
        holder.bindGoods(goods);
        // The tag holds the position at bind time; onClick reads it back to look up the item.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // A null list, before the first refresh or append, shows zero rows.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            // The tag was set from an int position, so it unboxes back to the row's index in
            // goodsList.
            int pos = (int) v.getTag();
            LotteryGoods goods = goodsList.get(pos);
            if (listener != null) {
                listener.onItemClick(goods);
            }
        }
    }

}
