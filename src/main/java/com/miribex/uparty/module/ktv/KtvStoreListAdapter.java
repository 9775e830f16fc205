/*
 * Feeds a list of stores into a RecyclerView, one row per store, and reports a tapped store to one
 * listener. setStores swaps the whole list and redraws every row. Each bound row gets its position
 * as a tag and this adapter as its click listener, and onClick maps the tag back to the store.
 * Rows show the store's name and address next to the same local image for every store.
 */
package com.miribex.uparty.module.ktv;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.model.entity.Store;
import com.miribex.uparty.R;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.widgets.RoundedImageView;

import java.util.List;

public class KtvStoreListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * May be null before setStores; getItemCount then reports zero rows.
     */
    private List<Store> stores;
    private OnStoreClickListener listener;

    public void setStores(List<Store> stores) {
        this.stores = stores;
        notifyDataSetChanged();
    }

    public void setOnStoreClickListener(OnStoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((KtvStoreViewHolder) holder, position);
    }

    public KtvStoreViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ktv_sotre, parent, false);
        return new KtvStoreViewHolder(itemView);
    }

    // The item position is kept as the view's tag for the click handler.
    public void bindHolder(KtvStoreViewHolder holder, int position) {
        holder.bindStore(stores.get(position));
        // The position is boxed as an Integer, which onClick checks for. Example: the third row
        // carries tag 2, so a click on it reports stores.get(2).
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return stores == null ? 0 : stores.size();
    }

    @Override
    public void onClick(View v) {
        // Views without an Integer tag are ignored, and with no listener set a click does nothing.
        if (v.getTag() != null && v.getTag() instanceof Integer) {
            int position = (int) v.getTag();
            Store store = stores.get(position);
            if (listener != null) {
                listener.onStoreClick(store);
            }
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

        public void bindStore(Store store) {
            // A null store leaves the row's views unchanged.
            if (store != null) {
                // The image is the same bundled drawable for every store, not taken from the
                // store's data.
                ImageHelper.loadBannerResource(itemView.getContext(), imageView, R.drawable.img_ktv_store_1);
                nameView.setText(store.storeName);
                addressView.setText(store.address);
            }
        }
    }

    public interface OnStoreClickListener {
        void onStoreClick(Store store);
    }
}
