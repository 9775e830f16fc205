/*
 * Base RecyclerView adapter over a list that shows one placeholder row when StringUtils.isEmpty
 * reports the list empty. getItemCount and getItemViewType both test the whole list, so with no
 * items the count is 1 and every position gets the empty type, while subclasses supply the holders
 * and binding for both kinds. Each mutator changes or replaces the list and then calls
 * notifyDataSetChanged.
 */
package com.miribex.uparty.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miribex.uparty.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<M> extends RecyclerView.Adapter {
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_ITEM = 0;

    /**
     * May be null until set; the list given to the constructor or setItems is kept itself, so
     * later outside changes to it appear on the next refresh.
     */
    private List<M> items;

    public CommonAdapter() {

    }

    public CommonAdapter(List<M> items) {
        this.items = items;
    }

    public void setItems(List<M> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<M> items) {
        // With no list held yet, the given list is adopted as is; otherwise a copy of its elements
        // is appended to the held list.
        if (this.items == null) {
            this.items = items;
        } else {
            this.items.addAll(new ArrayList<>(items));
        }
        notifyDataSetChanged();
    }

    public void removeItem(M item) {
        // Removes the first equal element; a null list or an absent item leaves the adapter
        // untouched and sends no refresh.
        if (items != null && items.indexOf(item) > -1) {
            items.remove(item);
            notifyDataSetChanged();
        }
    }

    public void updateItem(M item) {
        // Replaces the first element equal to item, in place; when none is equal, it does not
        // notify.
        if (items != null && items.indexOf(item) > -1) {
            items.set(items.indexOf(item), item);
            notifyDataSetChanged();
        }
    }

    public List<M> getItems() {
        return items;
    }

    public M getItem(int position) {
        // Valid only for the item type; while the placeholder shows there is no element at
        // position 0.
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null for a view type other than the two constants; getItemViewType here produces
        // only those two.
        RecyclerView.ViewHolder vh =null;
        if (TYPE_EMPTY == viewType) {
            vh = createEmptyViewHolder(parent);
        } else if (viewType==TYPE_ITEM) {
            vh = createItemViewHolder(parent);
        }
        return vh;
    }

    protected abstract RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent);
    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent);

    protected abstract void bindEmptyViewHolder(RecyclerView.ViewHolder holder, int position);
    protected abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_EMPTY) {
            bindEmptyViewHolder(holder, position);
        } else if (getItemViewType(position) == TYPE_ITEM) {
            bindItemViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: a null or empty list gives 1 for the placeholder, and a 3-element list gives 3.
        return StringUtils.isEmpty(items) ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return StringUtils.isEmpty(items) ? TYPE_EMPTY : TYPE_ITEM;
    }
}
