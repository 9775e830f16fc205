package com.miribex.uparty.module.song;

/**
 * Marker interface joining the song list and song action view contracts; declares nothing itself.
 */
public interface SongSearchView extends com.miribex.uparty.module.song.view.SongListView, com.miribex.uparty.module.song.view.SongActionView {

}
