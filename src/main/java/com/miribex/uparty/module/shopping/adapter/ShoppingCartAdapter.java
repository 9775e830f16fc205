/*
 * RecyclerView adapter for the shopping cart that shows one row per PayGoods, or an empty-cart row
 * with a balance-aware message, and reports taps, long presses, selection changes, quantity edits
 * and removals to an OnCartItemListener. Add, subtract and typing all change quantity through the
 * count field's text watcher, which clamps to the item's maximum and writes into the bound
 * PayGoods. Checkbox toggles go through CheckboxClickListener and are saved off the main thread by
 * saveGoodsSelection. getSelectedSummary and isAllSelected read the same items the rows edit.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import rx.Observable;

import com.miribex.model.entity.PayTotals;
import com.miribex.model.entity.Room;
import com.miribex.model.table.PayGoods;
import com.miribex.uparty.R;
import com.miribex.uparty.base.CommonAdapter;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.RoundedImageView;

import java.math.BigDecimal;
import java.util.List;

public class ShoppingCartAdapter extends CommonAdapter<PayGoods> implements View.OnClickListener,View.OnLongClickListener{

    /**
     * Read at holder creation and by the click, long-click and checkbox paths; while it is null,
     * those events are dropped.
     */
    OnCartItemListener listener;

    public ShoppingCartAdapter(List<PayGoods> items) {
        super(items);
    }

    public void replaceGoods(List<PayGoods> goodsList){
        setItems(goodsList);
    }
    /** Called once the goods are deleted from the cart: their row goes. */
    public void removeGoodsRow(PayGoods payGoods) {
        removeItem(payGoods);
    }
    /**
     * Holders already created keep the listener they got in their constructor, so only later
     * holders and the adapter's own click paths see this one.
     */
    public void setOnCartItemListener(OnCartItemListener listener){
        this.listener = listener;
    }
    /**
     * Sums selected items only. Example: marketPrice 12.5, price 10 and quantity 2 give goodsCount
     * 2, balanceAmount 25.00, couponAmount 5 and totalAmount 20. Only balanceAmount is rounded
     * half-up to 2 places, and each product becomes a double before it is added. With no items, a
     * fresh PayTotals comes back unchanged.
     */
    public PayTotals getSelectedSummary(){
        PayTotals summary = new PayTotals();
        if (!StringUtils.isEmpty(getItems())) {
            summary.goodsList.clear();
            for (PayGoods payGoods : getItems()) {
                if (payGoods.isSelected) {
                    summary.goodsList.add(payGoods);
                    summary.goodsCount += payGoods.quantity;
                    summary.balanceAmount += new BigDecimal(payGoods.marketPrice).multiply(new BigDecimal(payGoods.quantity)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    summary.couponAmount += new BigDecimal(payGoods.marketPrice).subtract(new BigDecimal(payGoods.price)).multiply(new BigDecimal(payGoods.quantity))
                            .doubleValue();
                    summary.totalAmount += new BigDecimal(payGoods.price).multiply(new BigDecimal(payGoods.quantity)).doubleValue();
                }
            }
        }
        return summary;
    }

    /**
     * Returns false for an empty cart, although the loop alone would give true.
     */
    public boolean isAllSelected() {
        if (!StringUtils.isEmpty(getItems())) {
            for (PayGoods payGoods : getItems()) {
                if (!payGoods.isSelected) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the flag on every item in memory and redraws all rows; with no items nothing happens,
     * not even a redraw.
     */
    public void setAllSelected(boolean toSelected) {
        if (!StringUtils.isEmpty(getItems())) {
            for (PayGoods payGoods : getItems()) {
                payGoods.isSelected = toSelected;
            }
            notifyDataSetChanged();
        }
    }

    @Override
    protected RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup viewGroup) {
        return new EmptyCartListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_empty_shopping_cart, viewGroup, false));
    }
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup) {
        // The holder captures the listener current at this moment.
        return new CartGoodsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_shopping_car_goods, viewGroup, false),listener);
    }

    @Override
    protected void bindEmptyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyCartListViewHolder) {
            ((EmptyCartListViewHolder) holder).refreshView();
        }
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CartGoodsViewHolder) {
            ((CartGoodsViewHolder) holder).bind(getItem(position));
        }

        // onClick and onLongClick read this position tag back; it is the position at bind time and
        // is refreshed on each rebind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        holder.itemView.setOnLongClickListener(this);

        // Only layouts containing checkboxLayout get a checkbox listener, and each bind replaces
        // it with one tied to the current position.
        if (holder.itemView.findViewById(R.id.checkboxLayout)!=null) {
            holder.itemView.findViewById(R.id.checkboxLayout).setOnClickListener(new CheckboxClickListener(this, position));
        }

    }

    // Persists the selection state in the background and logs it on the main thread
    void saveGoodsSelection(PayGoods payGoods) {
        // Returns at once: SaveSelectionFunc upserts on the io scheduler and SelectionLogAction
        // logs on the main thread later, so stored data may still hold the old flag right after a
        // tap.
        Observable.just(payGoods)
                .flatMap(new SaveSelectionFunc(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SelectionLogAction(this));
    }

    @Override
    public void onClick(View v) {
        // Views with no tag, which bindItemViewHolder never set up, are ignored; the tag must be
        // an Integer or the cast fails.
        if(v.getTag()!=null) {
            int position=(Integer)v.getTag();
            PayGoods payGoods = getItem(position);
            if (listener != null) {
                listener.onItemClick(position, payGoods);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if(v.getTag()!=null) {
            int position=(Integer)v.getTag();
            PayGoods payGoods = getItem(position);
            if (listener != null) {
                listener.onItemLongClick(position, payGoods);
            }
        }
        // Returns true even when no listener handles it, so the long press is always consumed and
        // no ordinary click follows it.
        return true;
    }

    public  class CartGoodsViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.nameView)
        TextView nameView;
        @Bind(R.id.goodsPriceView)
        TextView goodsPriceView;
        @Bind(R.id.marketPriceView)
        TextView marketPriceView;
        @Bind(R.id.marketPriceLayout)
        View marketPriceLayout;
        @Bind(R.id.itemCountView)
        EditText goodsCountView;
        @Bind(R.id.addButton)
        FrameLayout addButton;
        @Bind(R.id.subtractButton)
        FrameLayout subtractButton;
        @Bind(R.id.imageView)
        RoundedImageView imageView;
        @Bind(R.id.dividerTop)
        View dividerTop;
        @Bind(R.id.dividerBottom)
        View dividerBottom;

        /**
         * Set in showGoods to the reference bind received and then edited directly by the count
         * watcher.
         */
        private PayGoods goods;
        private final OnCartItemListener listener;
        /**
         * Starts true and is only ever cleared, so the watcher skips just the first text change
         * this holder sees, the count set by its first showGoods.
         */
        private boolean ignoreNextTextChange = true;

        public CartGoodsViewHolder(View itemView, OnCartItemListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }
        public void bind(PayGoods goods) {
            showGoods(goods);
            updateDividers();
        }

        /**
         * Top divider is visible only when getAdapterPosition() is 0. The bottom divider is inset by spacing_15
         * unless getAdapterPosition() equals getItemCount() - 1.
         */
        private void updateDividers() {
            dividerTop.setVisibility(getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dividerBottom.getLayoutParams();
            if (getAdapterPosition() < getItemCount() - 1) {
                Resources resources = itemView.getContext().getResources();
                params.leftMargin = resources.getDimensionPixelOffset(R.dimen.spacing_15);
            } else {
                params.leftMargin = 0;
            }
        }

        private void showGoods(PayGoods payGoods) {
            // A null item leaves the row showing what it last displayed, and goods keeps its
            // earlier value.
            if(payGoods==null){
                return;
            }
            this.goods=payGoods;

            debug.log.Logger.info("payGoods.isSelected="+payGoods.isSelected);

            ImageHelper.loadGoodsImage(itemView.getContext(),
                    imageView, payGoods.image);
            nameView.setText(payGoods.goodsName);
            goodsPriceView.setText(itemView.getContext().getString(R.string.goods_price, payGoods.getPriceText()));
            marketPriceView.setText(itemView.getContext().getString(R.string.goods_price, payGoods.getMarketPriceText()));
            // This setText runs onGoodsCountChanged; for a nonzero quantity equal to
            // goods.quantity the watcher finds nothing to change, so a rebind reports no quantity
            // change.
            goodsCountView.setText(String.valueOf(payGoods.quantity));

            itemView.setSelected(payGoods.isSelected);
        }


        @OnTextChanged(R.id.itemCountView)
        public void onGoodsCountChanged(CharSequence s, int start, int before, int count) {
            if (ignoreNextTextChange) {
                ignoreNextTextChange = false;
                return;
            }
            CharSequence quantity = s;
            // Blank input counts as "0" for the checks below, while s keeps the original text for
            // the removal test.
            if (StringUtils.isBlank(s.toString())) {
                quantity = "0";
            }
            // Puts the caret at the end of the text, capped at 3; e.g. "12" puts it at 2 and
            // "1234" at 3.
            if (StringUtils.isNotEmpty(goodsCountView.getText())) {
                if (quantity.length() > 0) {
                    int maxLength = 3;
                    int length = quantity.length();
                    if (length > maxLength) {
                        length = maxLength;
                    }
                    goodsCountView.setSelection(length);
                }
            }
            // Numeric, nonzero text that differs from goods.quantity is clamped and stored.
            // Example with a maximum of 5: typing 8 sets quantity 5 and calls onExceedLimit, then
            // writes "5", which re-enters this method, finds 5 equal to goods.quantity and stops,
            // so onGoodsQuantityChanged fires once with 5.
            if (StringUtils.isNumeric(quantity) && !TextUtils.equals(quantity, "0")) {
                int newQuantity = Integer.parseInt(quantity.toString());
                if (newQuantity != goods.quantity) {
                    if (newQuantity > goods.getMaxQuantity()) {
                        goods.quantity = goods.getMaxQuantity();
                        if (listener != null) {
                            listener.onExceedLimit(imageView, goods);
                        }
                    } else {
                        goods.quantity = newQuantity;
                    }
                    goodsCountView.setText(String.valueOf(goods.quantity));
                    if (listener != null) {
                        debug.log.Logger.info("payGoods="+goods.quantity);
                        listener.onGoodsQuantityChanged(goods);
                    }
                }
            } else if (TextUtils.equals(quantity, "0") && TextUtils.isEmpty(s)) {
                if (listener != null) {
                    listener.onGoodsRemove(goods);
                }
            } else {
                // Text that is not numeric, or is "0", is replaced by the current quantity.
                goodsCountView.setText(String.valueOf(goods.quantity));
            }
        }

        @OnFocusChange(R.id.itemCountView)
        public void onGoodsCountFocusChanged(EditText editText, boolean hasFocus) {
            // Only focus loss matters. Blank text becomes "0", and that setText runs the watcher:
            // "0" is not empty, so the else branch writes goods.quantity back; e.g. a count of 3
            // left empty shows 3 again once focus leaves.
            if (!hasFocus) {
                if (StringUtils.isBlank(editText.getText())) {
                    goodsCountView.setText(String.valueOf("0"));
                }
                DeviceInfo.hideKeyboard(editText);
            }
        }

        @OnClick(R.id.addButton)
        public void onAddClick(View view) {
            // Changes the count field instead of goods.quantity, so the watcher stores the new
            // count and calls onGoodsQuantityChanged; at the maximum, onExceedLimit gets the
            // tapped button view.
            if (goods.quantity < goods.getMaxQuantity()) {
                goodsCountView.setText(String.valueOf(goods.quantity + 1));
                if (listener != null) {
                }
            } else if (listener != null) {
                listener.onExceedLimit(view, goods);
            }
        }

        @OnClick(R.id.subtractButton)
        public void onSubtractClick() {
            // As with add, the decrement goes through the watcher; at a quantity of 1 or less, the
            // item is reported for removal instead of dropping to 0.
            if (goods.quantity > 1) {
                goodsCountView.setText(String.valueOf(goods.quantity - 1));
                if (listener != null) {
                }
            } else if (listener != null) {
                listener.onGoodsRemove(goods);
            }
        }
    }

    public class EmptyCartListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.emptyText)
        TextView emptyText;
        @Bind(R.id.shoppingButton)
        Button shoppingButton;

        public EmptyCartListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.shoppingButton)
        public void onShoppingButtonClick() {
            MainActivity.startAtShoppingTab(itemView.getContext());
        }

        /**
         * Shows the plain empty-cart image and message unless the cached room exists and has a
         * balance, in which case the coin image and a message with the balance text appear.
         */
        public void refreshView() {
            Context context = itemView.getContext();
            Room room = KtvRoomCache.getInstance().getRoomInfo();
            int imageId = R.mipmap.ic_empty_shopping_car;
            String strMsg = context.getString(R.string.tip_shopping_is_empty_without_balance);
            if (room!=null && room.hasBalance()) {
                imageId = R.mipmap.ic_coin;
                strMsg = context.getString(R.string.tip_shopping_is_empty_with_balance, room.getBalanceText());
            }
            ImageHelper.loadGoodsResource(context, imageView, imageId);
            emptyText.setText(strMsg);
        }
    }


    /**
     * Callbacks from cart rows; every call site checks for null, though without a listener
     * checkbox taps do nothing.
     */
    public interface OnCartItemListener {
        void onItemClick(int position, PayGoods goods);
        void onItemLongClick(int position, PayGoods goods);
        void onCheckChanged(int position, PayGoods goods);
        /**
         * Fired when the count field is emptied or subtract is tapped at quantity 1 or less; the
         * adapter keeps the row until removeGoodsRow is called.
         */
        void onGoodsRemove(PayGoods goods);
        void onGoodsQuantityChanged(PayGoods goods);
        /**
         * The view is the row's image when typed input exceeds the limit, or the add button when
         * it is tapped at the limit.
         */
        void onExceedLimit(View view, PayGoods goods);
    }

}
