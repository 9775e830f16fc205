/*
 * Toggles the fragment's current song to the song stored in the clicked view's tag, then refreshes
 * the song buttons.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import com.miribex.model.table.Song;

class SongSelectClickListener
  implements View.OnClickListener
{
  final SongFragment fragment;
  
  SongSelectClickListener(SongFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view)
  {
    Song song = (Song)view.getTag();
    // A tap on the selected song, matched by id, clears the selection.
    if ((this.fragment.currentSong != null) && (this.fragment.currentSong.songId.equals(song.songId))) {
      this.fragment.currentSong = null;
    } else {
      this.fragment.currentSong = song;
    }
    this.fragment.refreshSongButtons();
  }
}
