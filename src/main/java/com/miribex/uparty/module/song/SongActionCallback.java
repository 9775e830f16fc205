package com.miribex.uparty.module.song;

import com.miribex.model.table.Song;

/**
 * Callbacks for the actions that can be taken on a single song.
 */
public abstract interface SongActionCallback
{
  public abstract void onSongAdded(Song paramSong);
  
  public abstract void onSongDeleted(Song paramSong);
  
  public abstract void onSongPlayed(Song paramSong);
  
  public abstract void onSongSelected(Song paramSong);
  
  public abstract void onSongTopped(Song paramSong);
}
