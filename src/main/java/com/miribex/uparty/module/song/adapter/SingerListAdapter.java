/*
 * Declares view-type constants and a Glide RequestManager field but reports zero items. A
 * RecyclerView using it therefore shows no rows and never asks it to create or bind a holder.
 */
package com.miribex.uparty.module.song.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;

public class SingerListAdapter extends RecyclerView.Adapter {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_HEADER = 2;

    private RequestManager requestManager;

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
