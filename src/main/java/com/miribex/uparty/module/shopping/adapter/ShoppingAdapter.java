/*
 * Adapter with no rows: getItemCount returns 0, so a RecyclerView using it shows an empty list and
 * has no reason to create or bind holders.
 */
package com.miribex.uparty.module.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class ShoppingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
