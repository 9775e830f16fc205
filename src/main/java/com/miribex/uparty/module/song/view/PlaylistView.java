package com.miribex.uparty.module.song.view;

import com.miribex.model.entity.DicItem;
import com.miribex.uparty.base.BaseView;

import java.util.List;

/**
 * Receives playlists and history separately; showEmpty handles the case with no data.
 */
public interface PlaylistView extends BaseView {
    void showPlaylists(List<DicItem> playlists);
    void showHistory(List<DicItem> history);
    void showEmpty();
}
