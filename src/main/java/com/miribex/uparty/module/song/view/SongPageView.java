/*
 * Paged song delivery and song actions, plus showSongPage, whose last argument is the total page
 * count rather than a page number.
 */
package com.miribex.uparty.module.song.view;

import com.miribex.model.table.Song;

import java.util.List;

public interface SongPageView extends SongCollectionView, SongActionView {
    void showSongPage(List<Song> songs, int totalPage);
}
