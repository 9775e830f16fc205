/*
 * Contract for a search screen, which also gets paged songs and song-action callbacks through the
 * interfaces it extends.
 */
package com.miribex.uparty.module.song.view;

import com.miribex.model.table.Singer;
import com.miribex.model.table.Song;

import java.util.List;

public interface SongSearchView extends SongCollectionView, SongActionView {
    /**
     * Matching singers and songs arrive together with the total page count of the results.
     */
    void showSearchResults(List<Singer> singers, List<Song> songs, int totalPage);

    /**
     * Hot keywords and the total count arrive in their own calls, apart from the result pages.
     */
    void showHotKeywords(List<String> keywords);

    void showTotalCount(int total);
}
