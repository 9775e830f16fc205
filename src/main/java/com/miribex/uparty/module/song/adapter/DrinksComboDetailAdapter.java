/*
 * Shows the order items of a drinks combo in a RecyclerView, one goods row per entry of goodsList.
 * getItemViewType reports VIEW_TYPE_GOODS for every position, so onBindViewHolder binds the
 * goodsList entry at the same index and marks the final one as last. The class also holds a holder
 * that shows the combo's total prices from comboOrder, and a button row whose buyButton click
 * passes through this adapter's onClick to an OnBuyClickListener.
 */
package com.miribex.uparty.module.song.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miribex.model.entity.Combo;
import com.miribex.model.entity.OrderItem;
import com.miribex.uparty.R;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.RoundedImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DrinksComboDetailAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    /**
     * Starts as an empty list so the count is 0 before setGoodsList; a later null is also read as
     * 0 rows.
     */
    private List<OrderItem> goodsList = new ArrayList<>();
    /**
     * setComboOrder does not refresh, so the price texts follow the new combo only when the total
     * row is next bound.
     */
    private Combo comboOrder;

    public static final int VIEW_TYPE_GOODS = 1;
    public static final int VIEW_TYPE_TOTAL_PAY = 2;
    public static final int VIEW_TYPE_BUTTON = 3;
    private OnBuyClickListener buyListener;

    public void setGoodsList(List<OrderItem> list){
        this.goodsList = list;
        notifyDataSetChanged();
    }

    public void setComboOrder(Combo comboOrder){
        this.comboOrder = comboOrder;
    }

    public void setBuyListener(OnBuyClickListener buyListener){
        this.buyListener = buyListener;
    }

    /**
     * An unknown view type leaves viewHolder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if(viewType == VIEW_TYPE_GOODS){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ktv_combo_goods_info, parent, false);
            viewHolder = new GoodsInfoViewHolder(view);
        }else if(viewType == VIEW_TYPE_TOTAL_PAY){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_drinks_combo_detail_total_pay, parent, false);
            viewHolder = new DrinksComboDetailTotalPayViewHolder(view);
        }else if(viewType == VIEW_TYPE_BUTTON){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_drinks_combo_detail_button, parent, false);
            viewHolder = new ButtonViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For goods rows the last flag is position == size - 1, so with 3 items only position 2 is
        // last.
        if(getItemViewType(position) == VIEW_TYPE_GOODS){
            ((GoodsInfoViewHolder)holder).bind(goodsList.get(position), position == goodsList.size() - 1);
        }else if(getItemViewType(position) == VIEW_TYPE_TOTAL_PAY){
            ((DrinksComboDetailTotalPayViewHolder)holder).bindOrder(comboOrder);
        }else if(getItemViewType(position) == VIEW_TYPE_BUTTON){
            // The adapter itself is the listener, so each bind of the button row reuses one
            // listener and onClick filters by view id.
            holder.itemView.findViewById(R.id.buyButton).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks from other views, or any click while no buy listener is set, are ignored.
        if(view.getId() == R.id.buyButton && buyListener != null){
            buyListener.onBuyClick();
        }
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_GOODS;
    }

    /**
     * Keeps no fields; the buy button is looked up on each bind instead.
     */
    private class ButtonViewHolder extends RecyclerView.ViewHolder{
        public ButtonViewHolder(View view){
            super(view);

        }
    }

    public class DrinksComboDetailTotalPayViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.originalPriceView)
        TextView originalPriceView;
        @Bind(R.id.goodsPriceView)
        TextView goodsPriceView;

        public DrinksComboDetailTotalPayViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindOrder(Combo comboOrder){
            // A null combo leaves whatever text a recycled row already shows; both prices use the
            // goods_price string with the combo's own text getters.
            if(comboOrder != null){
                originalPriceView.setText(itemView.getContext().getString(R.string.goods_price, comboOrder.getMarketPriceText()));
                goodsPriceView.setText(itemView.getContext().getString(R.string.goods_price, comboOrder.getPriceText()));
            }
        }

        private String formatPrice(double price){
            return new DecimalFormat("###,##0.##").format(price);
        }

        private double calculateTotal(List<OrderItem> list){
            double totalValue = 0;
            if(StringUtils.isNotEmpty(list)){
                totalValue += calculateSubtotal(list);
            }
            return totalValue;
        }

        private double calculateSubtotal(List<OrderItem> list){
            double totalValue = 0;
            if(StringUtils.isNotEmpty(list)){
                for(OrderItem d : list){
                    totalValue += d.price * d.quantity;
                }
            }
            return totalValue;
        }
    }

    public class GoodsInfoViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.imageView)
        RoundedImageView goodsImageView;
        @Bind(R.id.itemCountView)
        TextView itemCountView;
        @Bind(R.id.goodsNameView)
        TextView goodsNameView;
        @Bind(R.id.goodsPriceView)
        TextView goodsPriceView;
        @Bind(R.id.originalPriceView)
        TextView originalPriceView;
        @Bind(R.id.marketPriceLayout)
        View marketPriceLayout;
        @Bind(R.id.dividerBottom)
        View dividerBottom;

        public GoodsInfoViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(OrderItem order, boolean isLast){
            if(order != null){
                // The same default image is used while loading and on failure, so a missing or
                // unloadable url still shows a picture.
                Glide.with(itemView.getContext()).load(order.imageUrl).placeholder(R.drawable.img_goods_default).error(R.drawable.img_goods_default).into(goodsImageView);
                String name = order.goodsName;
                goodsNameView.setText(name);
                goodsPriceView.setText(itemView.getContext().getString(R.string.goods_price, order.getPriceText()));
                originalPriceView.setText(itemView.getContext().getString(R.string.goods_price, order.getMarketPriceText()));
                // The quantity is passed to the count_of_goods format string as is.
                itemCountView.setText(itemView.getContext().getString(R.string.count_of_goods, order.quantity));

                // The market price block is hidden on every goods row even though its text is set
                // above.
                marketPriceLayout.setVisibility(View.GONE);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)dividerBottom.getLayoutParams();
                // Both branches set the margin because a recycled row may move between last and
                // not last; the last row's divider runs full width, the others are inset by
                // spacing_20.
                if(isLast){
                layoutParams.leftMargin = 0;
                }else{
                layoutParams.leftMargin = AppUtils.getDimenPixelSize(itemView.getContext(), R.dimen.spacing_20);
                }
                dividerBottom.setLayoutParams(layoutParams);
            }
        }

    }

    /**
     * Called with no arguments, so the receiver must already know which combo is being bought.
     */
    public interface OnBuyClickListener{
        void onBuyClick();
    }
}
