/*
 * Success callbacks for song actions: showing a photo, adding, sticking, enshrining, cancelling an
 * enshrine and cancelling a song. Each one hands back the affected Song.
 */
package com.miribex.uparty.module.song.view;

import com.miribex.model.table.Song;
import com.miribex.uparty.base.BaseView;

public interface SongActionView extends BaseView {

    void onPhotoShowSuccess(Song song);

    void onAddSongSuccess(Song song);

    void onStickSongSuccess(Song song);

    void onEnshrineSongSuccess(Song song);

    void onCancelEnshrineSuccess(Song song);

    void onCancelSongSuccess(Song song);

}
