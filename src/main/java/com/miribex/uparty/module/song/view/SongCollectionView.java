package com.miribex.uparty.module.song.view;

import com.miribex.model.table.Song;
import com.miribex.uparty.base.BaseView;

import java.util.List;

/**
 * Receives songs together with the number of their page.
 */
public interface SongCollectionView extends BaseView {
    void showSongs(List<Song> songs, int pageNumber);
}
