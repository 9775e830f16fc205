/*
 * Shows a list of songs in a RecyclerView, one row per song, or a single placeholder row when the
 * list is null or empty. Callers replace the song list and three id lists (sung, flagged,
 * enshrined); each row's look comes from checking its song's songId against those lists, and photo
 * mode overrides the sung and flagged checks. selectedPosition is shared with the row holders: the
 * holder bound at that position shows its operate layout, and every song-list setter resets it to
 * -1. Row buttons forward the bound Song to the SongActionCallback, and each row tap goes to an
 * ItemToggleClickListener built with this adapter and the row position.
 */
package com.miribex.uparty.module.song.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.module.song.SongActionCallback;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class CustomSongListAdapter extends RecyclerView.Adapter{

    private List<Song> songs;

    private SongActionCallback songActionListener;
    private List<String> sungSongIds;
    private List<String> flaggedSongIds;

    private List<String> enshrinedSongIds;
    /**
     * -1 matches no bound position, so no row is expanded; holders read this field directly
     * because they are inner classes.
     */
    int selectedPosition = -1;

    /**
     * setPhotoMode does not refresh, so a change shows only when rows are next bound.
     */
    private boolean photoMode;

    public static final int VIEW_TYPE_ITEM = 1;
    /**
     * The empty type is used only while songs is null or empty, when the count is 1 and the sole
     * row is the placeholder.
     */
    public static final int VIEW_TYPE_EMPTY = 99;

    public CustomSongListAdapter(){ }
    /**
     * Keeps the caller's list itself, so later removeSong and addSongs calls change that same
     * list.
     */
    public CustomSongListAdapter(List<Song> songs){
        this.songs = songs;
    }

    public void setSongs(List<Song> songs){
        this.songs = songs;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void setSongsWithIdLists(List<Song> songs, List<String> sungSongIds, List<String> flaggedSongIds){
        this.songs = songs;
        this.sungSongIds = sungSongIds;
        this.flaggedSongIds = flaggedSongIds;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Callers must trigger a refresh themselves after changing the mode, for example through one
     * of the update methods.
     */
    public void setPhotoMode(boolean isPhotoMode){
        photoMode = isPhotoMode;
    }

    public void setSongsWithEnshrinedIds(List<Song> songs, List<String> enshrineSongIds){
        this.enshrinedSongIds = enshrineSongIds;
        this.songs = songs;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Matching is by songId with equals, so a different Song object with the same id is removed; a
     * null list is ignored, and each match resets the selection and refreshes all rows.
     */
    public void removeSong(Song song){
        if(songs != null){
            for(int i = 0; i < songs.size(); i++){
                Song existingSong = songs.get(i);
                if(existingSong.songId.equals(song.songId)){
                    songs.remove(existingSong);
                    selectedPosition = -1;
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * A null or empty argument is ignored; if the current list is empty the given list is adopted
     * as is, otherwise its entries are appended to the existing list, which therefore must be
     * mutable. For example, 3 current songs plus 2 new ones give 5 rows.
     */
    public void addSongs(List<Song> songs){
        if(!StringUtils.isEmpty(songs)){
            if(StringUtils.isEmpty(this.songs)){
                this.songs = songs;
            }else{
                this.songs.addAll(songs);
            }
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }

    public void updateSungAndFlaggedIds(List<String> sungIds, List<String> flaggedIds){
        sungSongIds = sungIds;
        flaggedSongIds = flaggedIds;
        // With no songs only the placeholder row shows, and it does not depend on the id lists, so
        // the refresh is skipped.
        if(StringUtils.isNotEmpty(songs)){
            notifyDataSetChanged();
        }
    }

    public void updateAllIds(List<String> sungSongIds, List<String> flaggedSongIds, List<String> enshrinedSongIds){
        this.sungSongIds = sungSongIds;
        this.flaggedSongIds = flaggedSongIds;
        this.enshrinedSongIds = enshrinedSongIds;
        // Unlike the single-list update methods, this refreshes even when there are no songs.
        notifyDataSetChanged();

    }

    public void updateEnshrinedIds(List<String> enshrinedIds){
        this.enshrinedSongIds = enshrinedIds;
        if(StringUtils.isNotEmpty(songs)){
            notifyDataSetChanged();
        }
    }

    public void setEmptySongs(){
        // Goes through setSongs, so the selection is reset and rows are refreshed as with any
        // other list.
        setSongs(Song.createSampleSongs());
    }

    public void setSongActionListener(SongActionCallback songActionListener){
        this.songActionListener = songActionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder stores the listener current at creation time, so a later
        // setSongActionListener call does not reach holders that already exist.
        RecyclerView.ViewHolder favoriteSongViewHolder = null;
        if(VIEW_TYPE_EMPTY == viewType){
            favoriteSongViewHolder =  new EmptyListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_empty_list, parent, false));
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_favorite_song, parent, false);
            favoriteSongViewHolder =  new FavoriteSongViewHolder(view, songActionListener);
        }
        return favoriteSongViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders carry no data, so only song rows are bound.
        if(holder instanceof  FavoriteSongViewHolder){
            Song song = songs.get(position);
            boolean isLast = position == getItemCount() - 1;
            ((FavoriteSongViewHolder) holder).bind(song, position, isLast, enshrinedSongIds, sungSongIds, flaggedSongIds, photoMode);
            // A new listener is made on every bind so that it carries the position this holder now
            // shows.
            holder.itemView.setOnClickListener(new ItemToggleClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // an empty list still shows one item: the empty view
        return StringUtils.isEmpty(songs) ? 1 : (songs == null ? 0 : songs.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, not on the position.
        return StringUtils.isEmpty(songs) ? VIEW_TYPE_EMPTY : VIEW_TYPE_ITEM;
    }

    private class EmptyListViewHolder extends RecyclerView.ViewHolder{
        public EmptyListViewHolder(View view){
            super(view);

        }

    }

    /**
     * Declared non-static so bind can read the adapter's selectedPosition.
     */
    public class FavoriteSongViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.indexView)
        TextView indexView;
        @Bind(R.id.songNameView)
        TextView songNameView;
        @Bind(R.id.singButtonText)
        TextView singButtonText;
        @Bind(R.id.singButton)
        FrameLayout singButton;
        @Bind(R.id.imageFlag)
        TextView imageFlag;
        @Bind(R.id.singerView)
        TextView singerView;
        @Bind(R.id.infoLayout)
        RelativeLayout infoLayout;
        @Bind(R.id.photoShowButton)
        FrameLayout photoShowButton;
        @Bind(R.id.stickButton)
        Button stickButton;
        @Bind(R.id.enshrineButton)
        Button enshrineButton;
        @Bind(R.id.operateLayout)
        LinearLayout operateLayout;
        @Bind(R.id.divider)
        View divider;
        @Bind(R.id.dividerBottom)
        View dividerBottom;

        private SongActionCallback songActionListener;
        private Song song; // 当前歌曲

        public FavoriteSongViewHolder(View view, SongActionCallback songActionListener){
            super(view);
            this.songActionListener = songActionListener;
            ButterKnife.bind(this, view);
        }

        public void bind(Song song, int position, boolean isLast, List<String> enshrinedSongIds, List<String> sungSongIds, List<String> flaggedSongIds, boolean photoMode){
            this.song = song;
            if(song != null){
                // Pattern "#00" pads to at least two digits, for example position 3 shows "03" and
                // 12 shows "12"; it uses getAdapterPosition rather than the position argument.
                indexView.setText(new DecimalFormat("#00").format(getAdapterPosition()));
                songNameView.setText(song.songName);
                singerView.setText(song.songPlayer);

                // addRule with BELOW replaces any earlier anchor for that verb, so a recycled row
                // switches cleanly between sitting under the operate layout and under the info
                // layout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)dividerBottom.getLayoutParams();
                if(selectedPosition == position){
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.operateLayout);
                    operateLayout.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                }else{
                    operateLayout.setVisibility(View.GONE);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.infoLayout);
                    divider.setVisibility(View.GONE);
                }
                dividerBottom.setLayoutParams(layoutParams);

                // The selected state set on infoLayout here is what onSingClick later reads to
                // choose between a cancel request and an add request.
                if(isAdded(song, sungSongIds, photoMode)){
                    infoLayout.setSelected(true);
                    singButton.setBackgroundResource(R.drawable.selector_bg_cancel_song);
                    singButtonText.setText(R.string.cancel);
                    // Clears the add icon a recycled row may still show from an earlier binding.
                    singButtonText.setCompoundDrawables(null,null,null,null);
                    photoShowButton.setSelected(true);
                }else{
                    infoLayout.setSelected(false);
                    singButton.setBackgroundResource(R.drawable.selector_bg_add_song);
                    singButtonText.setText(R.string.add_the_song);
                    Drawable leftDrawable = ContextCompat.getDrawable(itemView.getContext(), R.mipmap.ic_add_song);
                    // setCompoundDrawables draws with the drawable's own bounds, so without
                    // setting them to its intrinsic size the icon would have zero size.
                    leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
                    singButtonText.setCompoundDrawables(leftDrawable, null, null, null);
                    photoShowButton.setSelected(false);
                }

                if(isFlagged(song, flaggedSongIds, photoMode)){
                    // Multiplying before dividing keeps the integer result accurate: on a 1080 px
                    // wide screen a flagged name is capped at 1080*160/360 = 480 px, while an
                    // unflagged one (next branch) gets 1080*205/360 = 615 px, leaving room for the
                    // flag.
                    songNameView.setMaxWidth(DeviceInfo.getScreenWidth()*160/360);
                    imageFlag.setVisibility(View.VISIBLE);
                }else{
                    songNameView.setMaxWidth(DeviceInfo.getScreenWidth()*205/360);
                    imageFlag.setVisibility(View.GONE);
                }

                if(isInList(song, enshrinedSongIds)){
                    enshrineButton.setBackgroundResource(R.drawable.selector_bg_cancel_song);
                    enshrineButton.setText(R.string.cancel_enshrine);
                }else{
                    enshrineButton.setBackgroundResource(R.drawable.selector_bg_add_song);
                    enshrineButton.setText(R.string.enshrine);
                }
            }
        }

        /**
         * In photo mode the song's own isPhotoShow() decides and the flagged list is ignored;
         * otherwise a null list means not flagged.
         */
        private boolean isFlagged(Song song, List<String> flaggedSongIds, boolean isPhotoMode){
            return isPhotoMode ? song.isPhotoShow() : (flaggedSongIds != null && flaggedSongIds.indexOf(song.songId) > -1);
        }

        private boolean isInList(Song song, List<String> songIds){
            // indexOf compares with equals, so ids must match as strings; a null list counts as
            // not containing the song.
            return songIds != null && songIds.indexOf(song.songId) > -1;
        }

        private boolean isAdded(Song song, List<String> sungSongIds, boolean isPhotoMode){
            // Photo mode treats every song as added, so every row shows the cancel state there.
            return isPhotoMode || (sungSongIds != null && sungSongIds.indexOf(song.songId) > -1);
        }

        /**
         * Reports onPhotoShowRequested whatever the row's current added state.
         */
        @OnClick(R.id.photoShowButton)
        public void onPhotoShowClick(){
            // Before the first bind song is null, and with no listener there is nowhere to report,
            // so the click does nothing.
            if(song != null && songActionListener != null){
                songActionListener.onPhotoShowRequested(song);
            }
        }

        @OnClick(R.id.singButton)
        public void onSingClick(){
            if(song != null && songActionListener != null){
                // Because isAdded is always true in photo mode, this branch always sends a cancel
                // request in that mode.
                if(infoLayout.isSelected()){
                    songActionListener.onCancelSongRequested(song);
                }else{
                    songActionListener.onAddSongRequested(song);
                }
            }
        }

        @OnClick(R.id.stickButton)
        public void onStickClick(){
            // Forwards the currently bound song; the holder does not change its own look here.
            if(song != null && songActionListener != null){
                songActionListener.onStickSongRequested(song);
            }
        }

        @OnClick(R.id.enshrineButton)
        public void onEnshrineClick(){
            // Only reports the request; the button text changes when the caller passes new
            // enshrined ids and the rows are bound again.
            if(song != null && songActionListener != null){
                songActionListener.onToggleEnshrineRequested(song);
            }
        }

    }

}
