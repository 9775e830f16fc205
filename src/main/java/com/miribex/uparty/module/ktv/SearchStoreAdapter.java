/*
 * RecyclerView adapter with two row kinds. While showingEmpty is set, it reports exactly one item,
 * showing an empty-result message with the stored keyword. Otherwise it shows one store row per
 * entry in stores. Store rows carry their position as a tag and share the adapter as click
 * listener. The listener maps the tag back to a store and passes it to OnStoreClickListener.
 * ItemDecoration pads each row on top and sides and adds bottom space only to the last row.
 */
package com.miribex.uparty.module.ktv;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.model.entity.Store;
import com.miribex.uparty.R;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.RoundedImageView;

import java.util.List;

public class SearchStoreAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_STORE = 2;
    private static final int TYPE_EMPTY = 3;

    private List<Store> stores;

    private OnStoreClickListener listener;
    /**
     * When true it overrides stores entirely: the count becomes 1 and every position uses
     * TYPE_EMPTY.
     */
    private boolean showingEmpty;
    /**
     * Argument for the empty message; it is only set in showEmptyResult, and showEmptyList leaves
     * the previous value.
     */
    private String keyword;

    public void setStores(List<Store> stores) {
        // An empty list only sets showingEmpty, and the previous stores reference is kept.
        if (StringUtils.isEmpty(stores)) {
            this.showingEmpty = true;
        } else {
            this.showingEmpty = false;
            this.stores = stores;
        }
        notifyDataSetChanged();
    }

    /**
     * For example, a search for "abc" with no match makes the single row show the prompt formatted
     * with "abc".
     */
    public void showEmptyResult(String keyword) {
        this.keyword = keyword;
        this.showingEmpty = true;
        this.stores = null;
        notifyDataSetChanged();
    }

    public void showEmptyList() {
        this.showingEmpty = true;
        this.stores = null;
        notifyDataSetChanged();
    }

    public void setOnStoreClickListener(OnStoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new EmptyListViewHolder(LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.adapter_empty_list, parent, false));
        } else {
            if (viewType == TYPE_STORE) {
                return new KtvStoreViewHolder(LayoutInflater.
                        from(parent.getContext()).
                        inflate(R.layout.adapter_ktv_sotre, parent, false));
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InitViewHolder) {//初始化页面，不用绑定数据

        } else if (holder instanceof EmptyListViewHolder) {
            ((EmptyListViewHolder) holder).bind(keyword);
        } else if (holder instanceof KtvStoreViewHolder) {
            ((KtvStoreViewHolder) holder).bind(stores.get(position));
            // onClick reads this tag to find the store, so it is rewritten on every bind as
            // recycled views move to new positions.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        // For example, showingEmpty true gives 1 whatever stores holds; false with three stores
        // gives 3, and null stores gives 0.
        if (showingEmpty) {
            return 1;
        } else {
            return stores == null ? 0 : stores.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (showingEmpty) {
            return TYPE_EMPTY;
        } else {
            return TYPE_STORE;
        }
    }

    @Override
    public void onClick(View v) {
        // Only views tagged with an Integer are handled; the index refers to stores as it was when
        // the row was bound.
        if (v.getTag() != null && v.getTag() instanceof Integer) {
            int index = (int) v.getTag();
            Store store = stores.get(index);
            if (listener != null) {
                listener.onStoreClick(store);
            }
        }
    }

    public class InitViewHolder extends RecyclerView.ViewHolder {

        public InitViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class EmptyListViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.emptyText)
        TextView emptyText;

        public EmptyListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(String keyword) {
            Context context = itemView.getContext();
            // The keyword fills the format argument of R.string.prompt_search_store_list_empty.
            emptyText.setText(context.getString(R.string.prompt_search_store_list_empty, keyword));
        }

    }

    public class KtvStoreViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageView)
        RoundedImageView imageView;
        @Bind(R.id.nameView)
        TextView nameView;
        @Bind(R.id.addressView)
        TextView addressView;

        public KtvStoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Store store) {
            // A null store leaves the recycled row showing whatever it was last bound to.
            if (store != null) {
                Context context = itemView.getContext();
                ImageHelper.loadBannerImage(context, imageView, store.logoImage);
                nameView.setText(store.storeName);
                addressView.setText(store.address);
            }
        }

    }

    public static class ItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // For example, at density 2 this is 30px, applied to top, left and right of every row.
            int space = DeviceInfo.dpToPx(15f);
            int itemPos = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = parent.getAdapter();
            outRect.top = space;
            outRect.left = space;
            outRect.right = space;
            // Only the final position also gets bottom space, so with three items position 2 ends
            // the list with 15dp below it.
            if (itemPos == adapter.getItemCount() - 1) {
                outRect.bottom = space;
            }
        }
    }

    /**
     * SearchStoreActivity implements this to open the clicked store's detail screen.
     */
    public interface OnStoreClickListener {
        void onStoreClick(Store store);
    }

}
