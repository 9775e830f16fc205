package com.miribex.uparty.module.song;

import com.miribex.model.table.Song;

/**
 * Callbacks for the actions that can be taken on a single song.
 */
public abstract interface SongActionCallback
{
  public abstract void onPhotoShowRequested(Song paramSong);
  
  public abstract void onAddSongRequested(Song paramSong);
  
  public abstract void onToggleEnshrineRequested(Song paramSong);
  
  public abstract void onCancelSongRequested(Song paramSong);
  
  public abstract void onStickSongRequested(Song paramSong);
}
