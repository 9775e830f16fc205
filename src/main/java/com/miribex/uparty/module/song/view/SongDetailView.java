/*
 * Receives the single Song that a detail screen should display.
 */
package com.miribex.uparty.module.song.view;

import com.miribex.model.table.Song;
import com.miribex.uparty.base.BaseView;

public interface SongDetailView extends BaseView {
    void showSong(Song song);
}
