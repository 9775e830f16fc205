package com.miribex.uparty.module.song.view;

import com.miribex.model.table.Song;
import com.miribex.uparty.base.BaseView;

/**
 * Callbacks for each action that can be taken on one song.
 */
public interface SongActionView extends BaseView {

    void onAddSong(Song song);

    void onTopSong(Song song);

    void onDeleteSong(Song song);

    void onPlaySong(Song song);

    void onCollectSong(Song song);

    void onShareSong(Song song);

}
