/*
 * Serves as a base for song search lists; subclasses supply their own item count and view types.
 * It builds two shared rows: a grid of singer search history and an empty placeholder. The history
 * list is held here and handed to a fresh HistorySingerAdapter each time the history row is bound.
 */
package com.miribex.uparty.module.song.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.miribex.model.table.Singer;
import com.miribex.uparty.R;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.decoration.CommonHorizontalDecoration;

import java.util.List;

public abstract class SongSearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A subclass returns these view types from getItemViewType to get the history row or the empty
     * row built here.
     */
    protected static final int TYPE_HISTORY = 99;
    protected static final int TYPE_EMPTY = 98;
    protected List<Singer> history;
    protected RequestManager requestManager;

    public SongSearchListAdapter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * No change is notified here, so the new list appears only once the adapter is notified or the
     * history row is rebound.
     */
    public void setHistory(List<Singer> list) {
        this.history = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HISTORY) {
            return new SingerSearchHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_singer_search_history, parent, false), requestManager);
        } else if (viewType == TYPE_EMPTY) {
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_empty, parent, false));
        }
        // Any other view type yields null from this base.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty row has nothing to bind; only the history row gets data.
        if (holder instanceof SingerSearchHistoryViewHolder) {
            ((SingerSearchHistoryViewHolder) holder).bindHistory(history);
        }
    }

    /**
     * Lets subclasses test the stored history through StringUtils.isNotEmpty.
     */
    protected boolean hasHistory() {
        return StringUtils.isNotEmpty(history);
    }


    public static class SingerSearchHistoryViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.historyListView)
        RecyclerView historyListView;

        RequestManager requestManager;

        public SingerSearchHistoryViewHolder(View itemView, RequestManager requestManager) {
            super(itemView);
            this.requestManager = requestManager;
            ButterKnife.bind(this, itemView);
            // Uses a two-column grid, with spacing_10 in pixels passed to the decoration.
            historyListView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            final int span = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.spacing_10);
            CommonHorizontalDecoration decoration = new CommonHorizontalDecoration(span, false);
            historyListView.addItemDecoration(decoration);
            historyListView.setHasFixedSize(true);
        }

        public void bindHistory(List<Singer> historyList) {
            // Builds a new adapter on every bind, giving it this holder's RequestManager for image
            // loads.
            historyListView.setAdapter(new HistorySingerAdapter(requestManager, historyList));
        }
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View v) {
            super(v);
        }
    }
}
