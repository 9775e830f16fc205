/*
 * Feeds a RecyclerView a list of singers, where each row shows a Glide-loaded avatar and a name.
 * When the list is empty it can show a single placeholder row instead. getItemCount and
 * getItemViewType read the same state, singers and showEmpty, so they agree on whether position 0
 * is the placeholder. onCreateViewHolder inflates the layout for the chosen type, and
 * onBindViewHolder fills only singer rows. setSingers notifies the RecyclerView itself, but
 * setShowEmpty does not.
 */
package com.miribex.uparty.module.song.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.miribex.model.table.Singer;
import com.miribex.uparty.R;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.CircleImageView;

import java.util.List;

public class HistorySingerAdapter extends RecyclerView.Adapter {

    public static final int TYPE_SINGER = 1;
    public static final int TYPE_EMPTY = 2;

    private RequestManager requestManager;
    private List<Singer> singers;
    private boolean showEmpty;

    public HistorySingerAdapter(RequestManager requestManager, List<Singer> singers) {
        this.requestManager = requestManager;
        this.singers = singers;
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    public void setSingers(List<Singer> singers) {
        this.singers = singers;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than the two constants gives null; getItemViewType only ever returns
        // these two.
        return viewType == TYPE_SINGER ? new HistorySingerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_history_singer, viewGroup, false), requestManager)
                : viewType == TYPE_EMPTY ? new EmptyRecordViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_empty_list, viewGroup, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int i) {
        if (v instanceof HistorySingerViewHolder) {
            ((HistorySingerViewHolder) v).bindData(singers.get(i));
        } else if (v instanceof EmptyRecordViewHolder) {

        }
    }

    @Override
    public int getItemCount() {
        // With showEmpty set and StringUtils.isEmpty reporting the list empty, the count is 1 for
        // the placeholder; otherwise it is the list size, so three singers give 3 even while
        // showEmpty is set.
        return StringUtils.isEmpty(singers) && showEmpty ? 1 : singers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the placeholder only while the list is empty and showEmpty is set.
        return showEmpty && StringUtils.isEmpty(singers) && position == 0 ? TYPE_EMPTY : TYPE_SINGER;
    }

    public class EmptyRecordViewHolder extends RecyclerView.ViewHolder {

        public EmptyRecordViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HistorySingerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.avatarView)
        CircleImageView avatarView;

        @Bind(R.id.singerView)
        TextView singerView;

        /**
         * Held so that avatar loads go through the caller's Glide request manager and follow its
         * lifecycle.
         */
        private RequestManager requestManager;

        public HistorySingerViewHolder(View itemView, RequestManager requestManager) {
            super(itemView);
            this.requestManager = requestManager;
            ButterKnife.bind(this, itemView);
        }

        public void bindData(Singer singer) {
            // On a missing singer, manager or avatar view the row is left untouched, so a recycled
            // row keeps its previous name and image.
            if (singer == null || requestManager == null || avatarView == null) return;
            if (requestManager != null)
                requestManager.load(singer.image)
                        .error(R.mipmap.img_avatar_default)
                        .into(avatarView);
            singerView.setText(singer.name);

        }
    }
}
