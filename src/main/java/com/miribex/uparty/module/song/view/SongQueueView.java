/*
 * Combines paged song delivery with song-action callbacks and declares nothing of its own.
 */
package com.miribex.uparty.module.song.view;

public interface SongQueueView extends SongCollectionView, SongActionView {
}
