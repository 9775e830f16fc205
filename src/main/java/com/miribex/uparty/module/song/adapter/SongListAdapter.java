/*
 * Drives a RecyclerView that shows one of four screens: search results (up to three singer rows, a
 * more-singers row, then song rows), one row of suggested keyword chips, a list of history
 * keywords ending in a clear-history button, or a single empty-state row. Setters store lists,
 * choose the mode flags and notify. getItemCount and getItemViewType read those flags to lay out
 * rows, and onCreateViewHolder and onBindViewHolder turn each type into a holder. Holders read
 * adapter state such as singers, historyKeywords and lastPosition directly, and they report user
 * actions through the listener interfaces at the end.
 */
package com.miribex.uparty.module.song.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.miribex.model.table.SearchKeyword;
import com.miribex.model.table.Singer;
import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.module.song.SongActionCallback;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.RoundedImageView;
import debug.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class SongListAdapter extends SongSearchListAdapter {

    /**
     * These are the view type ids returned by getItemViewType; onCreateViewHolder passes any other
     * id to the superclass.
     */
    private static final int TYPE_SONG = 1;
    private static final int TYPE_SUGGEST = 2;
    private static final int TYPE_EMPTY_STATE = 3;
    private static final int TYPE_HISTORY_KEYWORD = 4;
    private static final int TYPE_SINGER = 5;
    private static final int TYPE_MORE_SINGER = 6;
    private static final int TYPE_OPERATE = 7;

    /**
     * Every setter that changes mode leaves at most one of these flags true, or all false for
     * search results. That way the different check orders in getItemCount and getItemViewType
     * still pick the same mode.
     */
    private boolean emptyMode;
    private boolean suggestMode;
    private boolean historyMode;
    /**
     * The song action, empty-state, more-singer and clear-history listeners are handed to holders
     * when they are created, so replacing one later reaches only holders created afterwards.
     * keywordClickListener, by contrast, is read on every bind.
     */
    private SongActionCallback songActionListener;

    OnSongCheckListener songCheckListener;

    private OnEmptyStateListener emptyStateListener;
    private OnMoreSingerListener moreSingerListener;
    OnSingerClickListener singerClickListener;
    OnHistoryKeywordListener historyKeywordListener;
    private OnKeywordClickListener keywordClickListener;
    private OnClearHistoryListener clearHistoryListener;

    /**
     * Lists are kept by reference, so a caller changing its list changes what the next bind shows.
     * The append methods may also add to a list the caller passed in earlier.
     */
    private List<Song> songs;
    private List<Singer> singers;
    private List<String> suggestKeywords;
    private List<SearchKeyword> historyKeywords;
    /**
     * SongViewHolder checks these id lists on every bind: selected switches the row to cancel
     * styling, flagged shows the flag image, and enshrined turns the enshrine button into cancel.
     */
    private List<String> selectedSongIds;
    private List<String> flaggedSongIds;
    private List<String> enshrinedSongIds;

    //展开操作栏的行，-1 表示无
    int lastPosition = -1;

    /**
     * The RequestManager goes to the superclass. This class later reads it as requestManager, both
     * for singer avatars and to guard song binding.
     */
    public SongListAdapter(RequestManager requestManager) {
        super(requestManager);
    }

    /**
     * Replaces all three id lists but redraws only when StringUtils.isNotEmpty(songs) holds. With
     * no songs, the new ids take effect at the next data change.
     */
    public void setSongStatus(List<String> selectedSongIds, List<String> flaggedSongIds, List<String> enshrinedSongIds) {
        this.selectedSongIds = selectedSongIds;
        this.flaggedSongIds = flaggedSongIds;
        this.enshrinedSongIds = enshrinedSongIds;
        if (StringUtils.isNotEmpty(songs)) {
            notifyDataSetChanged();
        }

    }

    /**
     * Works like the three-list form but leaves enshrinedSongIds unchanged.
     */
    public void setSongStatus(List<String> selectedSongIds, List<String> flaggedSongIds) {
        this.selectedSongIds = selectedSongIds;
        this.flaggedSongIds = flaggedSongIds;
        if (StringUtils.isNotEmpty(songs)) {
            notifyDataSetChanged();
        }

    }

    public void setEnshrinedSongIds(List<String> enshrinedSongIds) {
        this.enshrinedSongIds = enshrinedSongIds;
        if (StringUtils.isNotEmpty(songs)) {
            notifyDataSetChanged();
        }
    }


    /**
     * Replaces the results and clears every mode flag, so getItemViewType lays out singers and
     * then songs. It also collapses any expanded row.
     */
    public void setSingersAndSongs(List<Singer> singers, List<Song> songs) {
        this.singers = singers;
        this.songs = songs;
        emptyMode = suggestMode = historyMode = false;
        this.lastPosition = -1;
        notifyDataSetChanged();
    }


    /**
     * Empty or null incoming lists are skipped. If the held list is empty, the incoming list
     * itself is adopted; otherwise its items are copied onto the end. Example: holding 2 singers
     * and appending 3 gives 5, of which still only 3 rows show.
     */
    public void appendSingersAndSongs(List<Singer> singers, List<Song> songs) {
        if (StringUtils.isNotEmpty(singers)) {
            if (StringUtils.isEmpty(this.singers)) {
                this.singers = singers;
            } else {
                this.singers.addAll(new ArrayList(singers));
            }
        }
        if (StringUtils.isNotEmpty(songs)) {
            if (StringUtils.isEmpty(this.songs)) {
                this.songs = songs;
            } else {
                this.songs.addAll(new ArrayList(songs));
            }
        }
        emptyMode = suggestMode = historyMode = false;
        this.lastPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Clearing singers makes the list start with song rows at position 0.
     */
    public void setSongs(List<Song> songs) {
        this.songs = songs;
        this.singers = null;
        emptyMode = suggestMode = historyMode = false;
        this.lastPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Drops singers, so afterwards every row is a song and getSong maps position n to
     * songs.get(n).
     */
    public void appendSongs(List<Song> songs) {
        if (this.songs == null) {
            this.songs = songs;
        } else {
            this.songs.addAll(songs);
        }
        this.singers = null;
        emptyMode = suggestMode = historyMode = false;
        this.lastPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Suggestion mode shows a single row whatever the list size, and lastPosition is not touched
     * here.
     */
    public void setSuggestKeywords(List<String> suggestKeywords) {
        this.suggestMode = true;
        this.suggestKeywords = suggestKeywords;
        emptyMode = historyMode = false;
        notifyDataSetChanged();
    }

    /**
     * Setting the listener also switches to empty mode, so this call is what shows the one-row
     * empty state.
     */
    public void setEmptyStateListener(OnEmptyStateListener emptyStateListener) {
        this.emptyStateListener = emptyStateListener;
        emptyMode = true;
        suggestMode = historyMode = false;
        notifyDataSetChanged();
    }


    /**
     * Returns to suggestion mode with the keywords already held, without replacing them.
     */
    public void showSuggest() {
        emptyMode = false;
        suggestMode = true;
        historyMode = false;
        notifyDataSetChanged();
    }

    /**
     * History mode shows one row per keyword plus a final clear-history row; with a null list,
     * getItemCount returns 0.
     */
    public void setHistoryKeywords(List<SearchKeyword> historyKeywords) {
        this.historyMode = true;
        this.historyKeywords = historyKeywords;
        emptyMode = suggestMode = false;
        notifyDataSetChanged();
    }

    public void setHistoryKeywordListener(OnHistoryKeywordListener onHistoryKeywordListener) {
        this.historyKeywordListener = onHistoryKeywordListener;
    }

    public void setSongActionListener(SongActionCallback songActionListener) {
        this.songActionListener = songActionListener;
    }

    public void setMoreSingerListener(OnMoreSingerListener moreSingerListener) {
        this.moreSingerListener = moreSingerListener;
    }

    public void setSingerClickListener(OnSingerClickListener singerClickListener) {
        this.singerClickListener = singerClickListener;
    }

    public void setClearHistoryListener(OnClearHistoryListener clearHistoryListener) {
        this.clearHistoryListener = clearHistoryListener;
    }

    public void setSongCheckListener(OnSongCheckListener songCheckListener) {
        this.songCheckListener = songCheckListener;
    }

    public void setKeywordClickListener(OnKeywordClickListener keywordClickListener) {
        this.keywordClickListener = keywordClickListener;
    }


    /**
     * Each type inflates its own layout without attaching it to the parent, which RecyclerView
     * requires; unlisted types fall through to SongSearchListAdapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SONG) {
            return new SongViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_song, parent, false), songActionListener);
        }

        if (viewType == TYPE_SUGGEST) {
            return new SearchSuggestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_suggest, parent, false));
        }

        if (viewType == TYPE_EMPTY_STATE) {
            return new EmptyListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_song_empty, parent, false), emptyStateListener);
        }

        if (viewType == TYPE_HISTORY_KEYWORD) {
            return new HistoryKeywordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_history, parent, false));
        }

        if (viewType == TYPE_SINGER) {
            return new SingerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_singer, parent, false), requestManager);
        }
        if (viewType == TYPE_MORE_SINGER) {
            return new MoreSingerLinkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_more_goods_link, parent, false), moreSingerListener);
        }
        if (viewType == TYPE_OPERATE) {
            return new OperateButtonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_operate_button, parent, false), clearHistoryListener);
        }

        return super.onCreateViewHolder(parent, viewType);
    }


    /**
     * The superclass binds first. The item click is then cleared so rows of types that set none do
     * not keep one from an earlier bind, and song, history and singer rows get a fresh one.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(null);
        if (holder instanceof SongViewHolder) {
            Song song = getSong(position);
            ((SongViewHolder) holder).bindSong(song, enshrinedSongIds, selectedSongIds, flaggedSongIds);
            holder.itemView.setOnClickListener(new SongItemClickListener(this, position, song));
        } else if (holder instanceof SearchSuggestViewHolder) {
            ((SearchSuggestViewHolder) holder).bindKeywords(suggestKeywords, keywordClickListener);
        } else if (holder instanceof HistoryKeywordViewHolder) {
            SearchKeyword historyKeyword = getHistoryKeyword(position);
            ((HistoryKeywordViewHolder) holder).bindKeyword(historyKeyword);
            holder.itemView.setOnClickListener(new SearchKeywordClickListener(this, historyKeyword));
        } else if (holder instanceof SingerViewHolder) {
            Singer singer = getSinger(position);
            ((SingerViewHolder) holder).bindSinger(singer);
            holder.itemView.setOnClickListener(new TableRecordClickListener(this, singer));
        } else if (holder instanceof MoreSingerLinkViewHolder) {
            // This row type appears only while StringUtils.isNotEmpty(singers) holds, and the link
            // shows only above three singers. Example: with exactly 3 singers the row is present
            // but the link is hidden.
            Logger.d("singers.size()=" + singers.size());
            ((MoreSingerLinkViewHolder) holder).setMoreLinkVisible(singers.size() > 3);
        }

    }

    /**
     * Singer rows start at position 0, so the position indexes singers directly.
     */
    private Singer getSinger(int position) {
        return singers.get(position);
    }

    /**
     * The clear-history row at index historyKeywords.size() never reaches here, because it is an
     * OperateButtonViewHolder.
     */
    private SearchKeyword getHistoryKeyword(int position) {
        return historyKeywords.get(position);
    }

    /**
     * Skips the visible singer rows (at most 3) and the more-singers row. Example: 5 singers give
     * 3 singer rows and the more row at position 3, so position 4 maps to songs.get(0); with no
     * singers, position 4 is songs.get(4).
     */
    private Song getSong(int position) {
        Song song;
        if (StringUtils.isNotEmpty(singers)) {
            int singerRows = singers.size() <= 3 ? singers.size() : 3;
            //减去歌手行和“更多”链接
            song = songs.get(position - singerRows - 1);
        } else {
            song = songs.get(position);
        }
        return song;
    }

    /**
     * Example: 5 singers and 10 songs give 3 + 1 + 10 = 14 rows, and 4 history keywords give 5.
     * Empty and suggestion modes always give 1.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (emptyMode) {
            count = 1;
        } else if (historyMode) {
            Logger.d("isHistoryKeywordList.....");
            count = historyKeywords != null ? historyKeywords.size() + 1 : 0; //“清除历史纪录”按钮
        } else if (suggestMode) {
            count = 1;
        } else {
            if (StringUtils.isNotEmpty(singers)) {
                count += (singers.size() <= 3 ? singers.size() : 3); //歌手
                count += 1; //'更多' 链接
            }

            count += songs != null ? songs.size() : 0;
        }

        return count;
    }

    /**
     * In results mode, positions below min(singers, 3) are singers, the next one is the
     * more-singers row, and the rest are songs. Example: with 2 singers, positions 0 and 1 are
     * singers, 2 is the more row, and 3 onward are songs.
     */
    @Override
    public int getItemViewType(int position) {
        int itemViewType = TYPE_EMPTY_STATE;

        if (suggestMode) {
            itemViewType = TYPE_SUGGEST;
        } else if (historyMode) {
            //需要最后多一个“清除历史纪录”按钮
            itemViewType = position == historyKeywords.size() ? TYPE_OPERATE : TYPE_HISTORY_KEYWORD;
        } else if (emptyMode) {
            itemViewType = TYPE_EMPTY_STATE;
        } else if (StringUtils.isNotEmpty(singers)) {
            int maxSingers = singers.size() <= 3 ? singers.size() : 3;
            if (position < maxSingers) {
                itemViewType = TYPE_SINGER;
            } else if (position == maxSingers) {
                itemViewType = TYPE_MORE_SINGER;
            } else {
                itemViewType = TYPE_SONG;
            }
        } else {
            itemViewType = TYPE_SONG;
        }


        return itemViewType;
    }


    /**
     * This row is shown alone in empty mode, and its button asks the listener for more songs.
     */
    public class EmptyListViewHolder extends RecyclerView.ViewHolder {

        private final OnEmptyStateListener needMoreSongListener;


        public EmptyListViewHolder(View itemView, OnEmptyStateListener emptyStateListener) {
            super(itemView);
            // ButterKnife.bind fills the fields and wires the @OnClick methods through the
            // matching ViewBinder, so it must run before the holder is used.
            ButterKnife.bind(this, itemView);
            this.needMoreSongListener = emptyStateListener;
        }

        @OnClick(R.id.needMoreSongButton)
        public void onNeedMoreSongClick() {
            // The listener captured at creation may be null, in which case the click is ignored.
            if (needMoreSongListener != null) {
                needMoreSongListener.onNeedMoreSongs();
            }
        }
    }

    /**
     * This is the single row of suggestion mode; every suggested keyword appears as a clickable
     * chip inside one FlowLayout.
     */
    public class SearchSuggestViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.keywordContainer)
        FlowLayout keywordContainer;


        public SearchSuggestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Chips are rebuilt only for a non-empty list, so with null or empty keywords the chips
         * from the last bind stay. removeAllViews runs first so a rebind does not duplicate chips.
         */
        public void bindKeywords(List<String> keywords, OnKeywordClickListener listener) {
            if (!StringUtils.isEmpty(keywords)) {
                keywordContainer.removeAllViews();
                for (String keyword : keywords) {
                    View tvKeyword = createKeywordView(keyword, listener);
                    keywordContainer.addView(tvKeyword);
                }
            }
        }

        /**
         * Builds one chip in code: 14sp text, spacing_7 padding on all sides, minimum width
         * size_60, centred, with horizontal margin spacing_10 and vertical margin spacing_5.
         */
        private View createKeywordView(String keyword, OnKeywordClickListener listener) {
            Context context = itemView.getContext();
            TextView tv = new TextView(itemView.getContext());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(AppUtils.getColor(context, R.color.white80));
            tv.setBackgroundResource(R.drawable.selector_bg_keyword_text);

            int keywordPadding = context.getResources().getDimensionPixelSize(R.dimen.spacing_7);
            tv.setPadding(keywordPadding, keywordPadding, keywordPadding, keywordPadding);
            tv.setMinWidth(context.getResources().getDimensionPixelSize(R.dimen.size_60));
            tv.setGravity(Gravity.CENTER);
            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            int spacing10 = context.getResources().getDimensionPixelSize(R.dimen.spacing_10);
            int spacing5 = context.getResources().getDimensionPixelSize(R.dimen.spacing_5);
            layoutParams.setMargins(spacing10, spacing5, spacing10, spacing5);
            tv.setLayoutParams(layoutParams);

            tv.setOnClickListener(new SearchSuggestClickListener(this, listener, keyword));
            tv.setText(keyword);
            return tv;
        }

    }

    /**
     * This is the row for one song, with a collapsible operate bar; its button clicks go to the
     * SongActionCallback it was built with.
     */
    public class SongViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.dividerTop)
        View dividerTop;
        @Bind(R.id.songNameView)
        TextView songNameView;
        @Bind(R.id.singerView)
        TextView singerView;
        @Bind(R.id.singButton)
        View singButton;
        @Bind(R.id.singButtonText)
        TextView singButtonText;
        @Bind(R.id.stickButton)
        Button stickButton;
        @Bind(R.id.imageFlag)
        View imageFlag;
        @Bind(R.id.photoShowButton)
        View photoShowButton;
        @Bind(R.id.enshrineButton)
        Button enshrineButton;
        @Bind(R.id.operateLayout)
        LinearLayout operateLayout;
        @Bind(R.id.dividerBottom)
        View dividerBottom;
        @Bind(R.id.songNameLayout)
        View songNameLayout;
        @Bind(R.id.divider)
        View divider;

        /**
         * Holds the song last passed to bindSong for the click handlers to read; it is set even
         * when bindSong returns early.
         */
        private Song song;
        private SongActionCallback songActionListener;

        public SongViewHolder(View itemView, SongActionCallback songActionListener) {
            super(itemView);
            this.songActionListener = songActionListener;
            ButterKnife.bind(this, itemView);
        }


        /**
         * Every branch sets both the on and off state of each view, because holders are reused for
         * other songs. Returns early when song or requestManager is null, leaving the views as
         * they were.
         */
        public void bindSong(Song song, List<String> enshrinedSongIds, List<String> selectedSongIds, List<String> flaggedSongIds) {
            this.song = song;
            if (song == null || requestManager == null) {
                return;
            }

            int screenWidth = DeviceInfo.getScreenWidth();
            songNameView.setText(song.songName);
            singerView.setText(song.songPlayer);
            // The params object is edited in place and reapplied. leftMargin is reset to 0 first
            // so an inset from a previous bind does not stick.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dividerBottom.getLayoutParams();
            layoutParams.leftMargin = 0;
            // This shifted value, one less than the adapter position, is what gets compared with
            // lastPosition.
            int currentPosition = getAdapterPosition() - 1;
            dividerTop.setVisibility(isFirstSongRow() ? View.VISIBLE : View.GONE);
            // Rows in the song range get a bottom divider inset by spacing_20, except the expanded
            // row, whose divider stays full width.
            if (isInSongRange() && lastPosition != currentPosition) {
                layoutParams.leftMargin = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.spacing_20);
            }
            dividerBottom.setLayoutParams(layoutParams);

            if (lastPosition == currentPosition) {
                divider.setVisibility(View.VISIBLE);
                operateLayout.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
                operateLayout.setVisibility(View.GONE);
            }

            // songNameLayout's selected state also serves as the flag that onSingClick reads to
            // choose between cancel and add.
            if (isInPlaylist(song, selectedSongIds)) {
                songNameLayout.setSelected(true);
                singButton.setBackgroundResource(R.drawable.selector_bg_cancel_song);
                singButtonText.setText(R.string.cancel);
                singButtonText.setCompoundDrawables(null, null, null, null);
                photoShowButton.setSelected(true);
            } else {
                songNameLayout.setSelected(false);
                singButton.setBackgroundResource(R.drawable.selector_bg_add_song);
                singButtonText.setText(R.string.add_the_song);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its intrinsic size first; without this the icon would have zero size.
                Drawable addSongDrawable = ContextCompat.getDrawable(itemView.getContext(), R.mipmap.ic_add_song);
                addSongDrawable.setBounds(0, 0, addSongDrawable.getIntrinsicWidth(), addSongDrawable.getIntrinsicHeight());
                singButtonText.setCompoundDrawables(addSongDrawable, null, null, null);
                photoShowButton.setSelected(false);
            }


            // The name is narrower while the flag image is visible. Example: on a 1080 px wide
            // screen, the cap is 570 px when flagged and 750 px otherwise.
            if (isFlagged(song, flaggedSongIds)) {
                songNameView.setMaxWidth(screenWidth * 190 / 360);
                imageFlag.setVisibility(View.VISIBLE);
            } else {
                songNameView.setMaxWidth(screenWidth * 250 / 360);
                imageFlag.setVisibility(View.GONE);
            }
            if (isEnshrined(song, enshrinedSongIds)) {
                enshrineButton.setBackgroundResource(R.drawable.selector_bg_cancel_song);
                enshrineButton.setText(R.string.cancel_enshrine);
            } else {
                enshrineButton.setBackgroundResource(R.drawable.selector_bg_add_song);
                enshrineButton.setText(R.string.enshrine);
            }
        }


        /**
         * All three checks match by songId using List.indexOf, which compares with equals.
         */
        private boolean isFlagged(Song song, List<String> flaggedSongIds) {
            return flaggedSongIds != null && flaggedSongIds.indexOf(song.songId) > -1;
        }

        private boolean isInPlaylist(Song song, List<String> selectedSongIds) {
            return selectedSongIds != null && selectedSongIds.indexOf(song.songId) > -1;
        }

        private boolean isEnshrined(Song song, List<String> enshrinedSongIds) {
            return StringUtils.isNotEmpty(enshrinedSongIds) && enshrinedSongIds.indexOf(song.songId) > -1;
        }


        /**
         * singerSongRows counts one row when hasHistory() is true, plus min(singers, 3) + 1 for
         * the singers and the more row. Example: 2 singers and no history give 3, so positions 4
         * and up count; NO_POSITION (-1) never does.
         */
        private boolean isInSongRange() {
            boolean inGroupSongRange = false;
            int itemIndex = getAdapterPosition();
            int singerSongRows = hasHistory() ? 1 : 0;
            if (StringUtils.isNotEmpty(singers)) {
                singerSongRows += (singers.size() <= 3 ? singers.size() : 3) + 1; //前面的歌手/'更多' 链接
            }
            int itemCount = getItemCount();
            inGroupSongRange = (itemIndex > singerSongRows && itemIndex < itemCount);
            return inGroupSongRange;
        }

        /**
         * True for exactly one position: min(singers, 3) + 2 with singers or 1 without, plus one
         * when hasHistory() is true. Example: 2 singers and no history give position 4.
         */
        private boolean isFirstSongRow() {
            boolean isFirstRow = false;
            int itemIndex = getAdapterPosition();
            int allRows = StringUtils.isNotEmpty(singers) ? (singers.size() <= 3 ? singers.size() : 3) + 1 + 1 : 1;
            allRows = hasHistory() ? allRows + 1 : allRows;
            isFirstRow = itemIndex == allRows;
            return isFirstRow;
        }

        /**
         * Each click handler does nothing until a song has been bound and a callback was supplied.
         */
        @OnClick(R.id.photoShowButton)
        public void onPhotoShowClick() {
            if (song != null && songActionListener != null) {
                songActionListener.onPhotoShowRequested(song);
            }

        }

        /**
         * Cancel or add is decided from the selected state that bindSong left on songNameLayout,
         * not from the id lists.
         */
        @OnClick(R.id.singButton)
        public void onSingClick() {
            if (song != null && songActionListener != null) {
                if (songNameLayout.isSelected()) {
                    songActionListener.onCancelSongRequested(song);
                } else {
                    songActionListener.onAddSongRequested(song);
                }
            }
        }

        @OnClick(R.id.stickButton)
        public void onStickClick() {
            if (song != null && songActionListener != null) {
                songActionListener.onStickSongRequested(song);
            }
        }

        @OnClick(R.id.enshrineButton)
        public void onEnshrineClick() {
            if (song != null && songActionListener != null) {
                songActionListener.onToggleEnshrineRequested(song);
            }
        }

    }

    public class HistoryKeywordViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.dividerTop)
        View dividerTop;
        @Bind(R.id.nameView)
        TextView nameView;
        @Bind(R.id.descView)
        TextView descView;
        @Bind(R.id.dividerBottom)
        View dividerBottom;

        public HistoryKeywordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * A null keyword leaves the row as it was. Description visibility is set in both branches
         * because the holder is reused.
         */
        public void bindKeyword(SearchKeyword keyword) {
            if (keyword != null) {
                if (keyword.isSinger()) {
                    descView.setVisibility(View.GONE);
                } else {
                    descView.setText(keyword.desc);
                    descView.setVisibility(View.VISIBLE);
                }

                nameView.setText(keyword.keyword);

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dividerBottom.getLayoutParams();
                layoutParams.leftMargin = 0;
                // Positions are shifted by one here too, so the top divider shows only at adapter
                // position 1. The bottom divider is inset while currentPosition is below
                // historyKeywords.size() - 1, and never with a single keyword.
                int currentPosition = getAdapterPosition() - 1;
                dividerTop.setVisibility(currentPosition == 0 ? View.VISIBLE : View.GONE);
                if (historyKeywords.size() > 1 && currentPosition < historyKeywords.size() - 1) {
                    layoutParams.leftMargin = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.spacing_20);
                }
                dividerBottom.setLayoutParams(layoutParams);
            }

        }
    }

    public class SingerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.divider)
        View divider;
        @Bind(R.id.avatarView)
        RoundedImageView avatarView;
        @Bind(R.id.singerView)
        TextView singerView;
        @Bind(R.id.dividerBottom)
        View dividerBottom;

        RequestManager glideManager;

        public SingerViewHolder(View itemView, RequestManager requestManager) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            glideManager = requestManager;
        }

        public void bindSinger(Singer singer) {
            if (singer != null) {
                // Glide shows img_avatar_default when loading singer.image fails.
                glideManager.load(singer.image)
                        .error(R.mipmap.img_avatar_default)
                        .into(avatarView);

                singerView.setText(singer.name);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dividerBottom.getLayoutParams();
                layoutParams.leftMargin = 0;


                // When history is empty, the top divider shows at adapter position 1 and the inset
                // applies while currentPosition < visibleHeaders - 1. Otherwise the divider shows
                // at adapter position 2 and the inset bound grows by one.
                int visibleHeaders = singers.size() <= 3 ? singers.size() : 3;
                int currentPosition = getAdapterPosition() - 1;
                if (StringUtils.isEmpty(history)) {
                    divider.setVisibility(currentPosition == 0 ? View.VISIBLE : View.GONE);
                    if (currentPosition < visibleHeaders - 1) {
                        layoutParams.leftMargin = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.spacing_20);
                    }
                } else {
                    divider.setVisibility(currentPosition == 1 ? View.VISIBLE : View.GONE);
                    if (currentPosition < visibleHeaders) {
                        layoutParams.leftMargin = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.spacing_20);
                    }
                }
                dividerBottom.setLayoutParams(layoutParams);
            }

        }

    }

    /**
     * This row sits right after the visible singers, and its link is hidden unless there are more
     * than three singers.
     */
    public class MoreSingerLinkViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.moreLinkView)
        TextView moreLinkView;
        private OnMoreSingerListener moreSingerListener;

        public MoreSingerLinkViewHolder(View itemView, OnMoreSingerListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.moreSingerListener = listener;
            // The link text is set once at creation, not on each bind.
            moreLinkView.setText(R.string.tip_more_singer_link);
        }

        @OnClick(R.id.moreLinkView)
        public void onMoreLinkClick() {
            if (moreSingerListener != null) {
                moreSingerListener.onMoreSingerClick();
            }
        }

        public void setMoreLinkVisible(boolean visible) {
            moreLinkView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * This is the last row of history mode; clicks go to the clear-history listener captured at
     * creation.
     */
    public class OperateButtonViewHolder extends RecyclerView.ViewHolder {
        private OnClearHistoryListener clearHistoryListener;

        public OperateButtonViewHolder(View itemView, OnClearHistoryListener clearHistoryListener) {
            super(itemView);
            this.clearHistoryListener = clearHistoryListener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.operateButton)
        public void onClearHistoryClick() {
            if (clearHistoryListener != null) {
                clearHistoryListener.onClearHistory();
            }
        }
    }

    /**
     * Each callback this file invokes directly is null-checked first, so those listeners are
     * optional.
     */
    public interface OnEmptyStateListener {
        void onNeedMoreSongs();
    }

    public interface OnMoreSingerListener {
        void onMoreSingerClick();
    }

    public interface OnSingerClickListener {
        void onSingerClick(Singer singer);
    }

    public interface OnHistoryKeywordListener {
        void onHistoryKeywordClick(SearchKeyword keyword);
    }

    public interface OnClearHistoryListener {
        void onClearHistory();
    }

    public interface OnSongCheckListener {
        void onSongChecked(Song song, boolean isBuySong);
    }

    public interface OnKeywordClickListener {
        void onKeywordClick(String keyword);

    }
}
