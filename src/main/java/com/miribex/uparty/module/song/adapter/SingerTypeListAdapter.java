/*
 * Extends the song search list to show either singer categories or singers, below an optional
 * history row. The history data, hasHistory and requestManager come from SongSearchListAdapter.
 * setSingerTypes, setSingers and appendSingers change the data and redraw. getItemCount and
 * getItemViewType decide how many rows exist and which kind each is. The two kinds defined here
 * are created and bound in this class, and other types are passed to the superclass. Clicks return
 * to onClick through a position tag and go to one of two listeners, and the nested ItemDecoration
 * uses the category data to space out groups.
 */
package com.miribex.uparty.module.song.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.miribex.model.table.Singer;
import com.miribex.model.table.SingerType;
import com.miribex.uparty.R;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.RoundedImageView;

import debug.log.Logger;

import java.util.List;

public class SingerTypeListAdapter extends SongSearchListAdapter implements View.OnClickListener {
    public static final int TYPE_SINGER_TYPE = 2;
    public static final int TYPE_SINGER = 3;

    private List<Singer> singers;
    private List<SingerType> singerTypes;

    /**
     * Set only by setSingers. It is true after an empty or null list was given, which makes every
     * row type 98 in getItemViewType, whatever the history or types hold.
     */
    private boolean singersEmpty;

    private SingerTypeClickListener singerTypeClickListener;
    private SingerClickListener singerClickListener;

    public SingerTypeListAdapter(RequestManager requestManager) {
        super(requestManager);
    }

    public void loadSingerTypes() {
        setSingerTypes(SingerType.createMockTypes());
    }

    public void setSingers(List<Singer> singers) {
        if (StringUtils.isEmpty(singers)) {
            singersEmpty = true;
            this.singers = null;
        } else {
            singersEmpty = false;
            this.singers = singers;
        }

        notifyDataSetChanged();
    }

    /**
     * Needs an earlier setSingers call with a non-empty list, because it adds in place to that
     * stored list, which is the caller's own object. An empty or null argument changes nothing.
     */
    public void appendSingers(List<Singer> appendSingers) {
        if (!StringUtils.isEmpty(appendSingers)) {
            this.singers.addAll(appendSingers);
            notifyDataSetChanged();
        }
    }

    public void setSingerTypes(List<SingerType> singerTypes) {
        this.singerTypes = singerTypes;
        notifyDataSetChanged();
    }

    public void setSingerTypeClickListener(SingerTypeClickListener singerTypeClickListener) {
        this.singerTypeClickListener = singerTypeClickListener;
    }

    public void setSingerClickListener(SingerClickListener singerClickListener) {
        this.singerClickListener = singerClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 2 and 3 are built here. The history, empty and fallback types are left to
        // SongSearchListAdapter.
        if (viewType == TYPE_SINGER_TYPE) {
            return new SingerTypeViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_singer_type, parent, false));
        } else if (viewType == TYPE_SINGER) {
            return new SingerViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_singer, parent, false), requestManager);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_SINGER_TYPE) {
            SingerTypeViewHolder singerTypeViewHolder = (SingerTypeViewHolder) holder;
            singerTypeViewHolder.bind(getSingerType(position));
            // The row's position is stored as an Integer tag for onClick, and this one adapter
            // listens to every row.
            holder.itemView.setTag(Integer.valueOf(position));
            holder.itemView.setOnClickListener(this);
        } else if (getItemViewType(position) == TYPE_SINGER) {
            SingerViewHolder viewHolder = (SingerViewHolder) holder;
            viewHolder.bind(getSinger(position));
            holder.itemView.setTag(Integer.valueOf(position));
            holder.itemView.setOnClickListener(this);
        }

        // Runs for every row after the branches above, whatever its type.
        super.onBindViewHolder(holder, position);
    }

    /**
     * Positions shift down by one when a history row takes position 0, so with history row 3 maps
     * to singers.get(2). Callers reach this method only while singers is non-empty.
     */
    private Singer getSinger(int position) {
        Singer singer;
        if (StringUtils.isEmpty(history)) {
            singer = singers.get(position);
        } else {
            singer = singers.get(position - 1);
        }
        return singer;
    }

    /**
     * Returns null when singerTypes is null, or for position 0 when there is history. Otherwise it
     * applies the same one-row shift as getSinger, so with history row 1 is singerTypes.get(0).
     */
    private SingerType getSingerType(int position) {
        if (singerTypes == null || (StringUtils.isNotEmpty(history) && position <= 0)) {
            return null;
        }

        SingerType singerType;
        if (StringUtils.isEmpty(history)) {
            singerType = singerTypes.get(position);
        } else {
            singerType = singerTypes.get(position - 1);
        }
        return singerType;
    }

    @Override
    public int getItemCount() {
        // Counts one row for history, one per type and one per singer, and never returns less than
        // 1. For example, history plus 5 types gives 6, and no data at all gives 1, so an empty
        // list still has a row to show.
        int count = 0;
        if (StringUtils.isNotEmpty(history)) {
            ++count;
        }
        if (StringUtils.isNotEmpty(singerTypes)) {
            count += singerTypes.size();
        }
        if (StringUtils.isNotEmpty(singers)) {
            count += singers.size();
        }
        if (count == 0) {
            ++count;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in order, so the empty flag wins over the history row. Singer rows appear only
        // while types are empty, and type rows only while singers are empty. When both lists hold
        // items, or both are empty without the flag, rows get type 0.
        if (singersEmpty) {
            // 无歌手时的空视图
            return 98;
        } else if (hasHistory() && position == 0) {
            // 首行的历史记录
            return 99;
        } else if (StringUtils.isNotEmpty(singers) && StringUtils.isEmpty(singerTypes)) {
            return TYPE_SINGER;
        } else if (StringUtils.isEmpty(singers) && StringUtils.isNotEmpty(singerTypes)) {
            return TYPE_SINGER_TYPE;
        }

        return 0;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null && v.getTag() instanceof Integer) {
            // The tag holds the position from the last bind. Types take priority, so while
            // singerTypes is non-empty every click goes to the type listener.
            int position = (int) v.getTag();

            if (StringUtils.isNotEmpty(singerTypes)) {
                if (singerTypeClickListener != null) {
                    singerTypeClickListener.onSingerTypeClick(getSingerType(position));
                }
            } else if (StringUtils.isNotEmpty(singers)) {
                if (singerClickListener != null) {
                    singerClickListener.onSingerClick(getSinger(position));
                }
            }
        }
    }

    public interface SingerTypeClickListener {
        public void onSingerTypeClick(SingerType singerType);
    }

    public interface SingerClickListener {
        public void onSingerClick(Singer singer);
    }

    /**
     * bind does nothing for a null type, so a recycled row keeps what it showed before.
     */
    public static class SingerTypeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.itemNameView)
        TextView itemNameView;
        @Bind(R.id.dividerTop)
        View dividerTop;
        @Bind(R.id.dividerBottom)
        View dividerBottom;
        @Bind(R.id.shortDividerBottom)
        View shortDividerBottom;

        public SingerTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(SingerType singerType) {
            if (singerType != null) {
                itemNameView.setText(singerType.typeName);
                // The top line shows on a first or single row. A full bottom line shows on a last
                // or single row, and a short bottom line on every other row, so a one-row group
                // gets both full lines.
                dividerTop.setVisibility(shouldShowDividerTop(singerType) ? View.VISIBLE : View.GONE);
                if (singerType.isLast() || singerType.isSingle()) {
                    dividerBottom.setVisibility(View.VISIBLE);
                    shortDividerBottom.setVisibility(View.GONE);
                } else {
                    dividerBottom.setVisibility(View.GONE);
                    shortDividerBottom.setVisibility(View.VISIBLE);
                }
            }
        }

        private boolean shouldShowDividerTop(SingerType singerType) {
            if (singerType.isFirst()) {
                return true;
            }

            if (singerType.isSingle()) {
                return true;
            }

            return false;
        }
    }

    /**
     * Non-static because bind reads the adapter's history and singers directly.
     */
    public class SingerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.divider)
        View divider;
        @Bind(R.id.avatarView)
        RoundedImageView avatarView;
        @Bind(R.id.singerView)
        TextView singerView;
        @Bind(R.id.dividerBottom)
        View dividerBottom;

        RequestManager requestManager;

        public SingerViewHolder(View itemView, RequestManager requestManager) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.requestManager = requestManager;
        }

        public void bind(Singer singer) {
            if (singer != null) {
                requestManager.load(singer.image).error(R.mipmap.img_avatar_default).into(avatarView);
                singerView.setText(singer.name);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dividerBottom.getLayoutParams();
                // Reset first because holders are recycled, and a margin left from an earlier row
                // would otherwise stay on this one. The cast requires dividerBottom's parent to
                // supply margin layout params.
                layoutParams.leftMargin = 0;

                // Example without history and with 10 singers: getAdapterPosition() 1 gives
                // position 0, which shows the top divider. Positions up to 8 get the spacing_20
                // inset on the bottom line, and 9 or more keep it full width. With history, the
                // top divider shows only at position 2, and the inset applies while position is
                // below singers.size().
                int position = getAdapterPosition() - 1;
                if (StringUtils.isEmpty(history)) {
                    if (position == 0) {
                        divider.setVisibility(View.VISIBLE);
                    } else {
                        divider.setVisibility(View.GONE);
                    }
                    if (position < singers.size() - 1) {
                        layoutParams.leftMargin = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.spacing_20);
                    }
                } else {
                    if (position - 1 == 1) {
                        divider.setVisibility(View.VISIBLE);
                    } else {
                        divider.setVisibility(View.GONE);
                    }
                    if (position < singers.size()) {
                        layoutParams.leftMargin = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.spacing_20);
                    }
                }
                // Setting the params again makes the margin change take effect.
                dividerBottom.setLayoutParams(layoutParams);
            }
        }

    }

    /**
     * Adds a spacing_10 gap below the history row and below each category row whose type is single
     * or last, which separates category groups.
     */
    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        private SingerTypeListAdapter adapter;

        public ItemDecoration(SingerTypeListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Logger.debug("ItemDecoration..........");
            if (adapter != null) {
                // The child's adapter position is lowered by one. The child at 0, and views
                // without a position (-1), end up negative and get no offset.
                int position = parent.getChildAdapterPosition(view) - 1;
                Logger.debug("position=" + position);
                if (position >= 0 && position < adapter.getItemCount()) {
                    if (adapter.hasHistory()) {
                        if (position == 0) {
                            outRect.bottom = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.spacing_10);
                            return;
                        } else {
                            // Rows after the history row move down one more position before
                            // getSingerType looks up their type.
                            position--;
                        }
                    }

                    // Rows whose lookup gives null, as when singerTypes is null, get no gap.
                    SingerType singerType = adapter.getSingerType(position);
                    if (singerType != null && (singerType.isSingle() || singerType.isLast())) {
                        outRect.bottom = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.spacing_10);
                    }
                }
            }
        }
    }
}
