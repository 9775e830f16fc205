/*
 * Callbacks a song item raises with its song: show-photo, add, toggle-enshrine, cancel and stick
 * requests, each carrying that song.
 */
package com.miribex.uparty.module.song;

import com.miribex.model.table.Song;

public abstract interface SongActionCallback
{
  public abstract void onPhotoShowRequested(Song song);
  
  public abstract void onAddSongRequested(Song song);
  
  public abstract void onToggleEnshrineRequested(Song song);
  
  public abstract void onCancelSongRequested(Song song);
  
  public abstract void onStickSongRequested(Song song);
}
