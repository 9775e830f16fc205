package com.miribex.uparty.module.song;

/**
 * Marker interface joining the song collection and song action view contracts; declares nothing itself.
 */
public interface OrderSongListView extends com.miribex.uparty.module.song.view.SongCollectionView, com.miribex.uparty.module.song.view.SongActionView {

}
