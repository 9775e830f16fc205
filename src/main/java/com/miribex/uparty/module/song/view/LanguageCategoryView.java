/*
 * Receives the language and song-category dictionary items for a category screen, or a call to
 * showEmpty when there is nothing to show.
 */
package com.miribex.uparty.module.song.view;

import com.miribex.model.entity.DicItem;
import com.miribex.uparty.base.BaseView;

import java.util.List;

public interface LanguageCategoryView extends BaseView {
    void showLanguages(List<DicItem> playlists);
    void showSongCategories(List<DicItem> history);
    void showEmpty();
}
