/*
 * Song-action callbacks plus a list of songs delivered with a position index.
 */
package com.miribex.uparty.module.song.view;

import com.miribex.model.table.Song;

import java.util.List;

public interface SongListView extends SongActionView {
    void showSongList(List<Song> songs, int position);
}
