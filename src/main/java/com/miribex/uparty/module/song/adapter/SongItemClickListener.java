/*
 * Toggles the selected song in SongListAdapter through its shared lastPosition field, where -1
 * means none. It redraws the affected rows and then reports the result to songCheckListener when
 * one is set.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import com.miribex.model.table.Song;

class SongItemClickListener implements View.OnClickListener{
    final Song song;
    final int position;
    final SongListAdapter adapter;
    SongItemClickListener(SongListAdapter adapter,int position, Song song) {
        this.adapter = adapter;
        this.position = position;
        this.song = song;
    }

    @Override
    public void onClick(View v) {
        if(position==adapter.lastPosition){
            adapter.lastPosition = -1;
        }else {
            if(adapter.lastPosition!=-1){
                // Rows are notified at position+1, because adapter items sit one past the song
                // positions. Example: lastPosition 1 and a click at 4 redraw items 2 and 5.
                adapter.notifyItemChanged(adapter.lastPosition+1);
                adapter.lastPosition= position;
            }else {
                adapter.lastPosition = position;
            }
        }
        adapter.notifyItemChanged(position+1);
        if(adapter.songCheckListener!=null){
            // The flag is read after the update, so it is true when this click selected the song
            // and false when it cleared it.
            adapter.songCheckListener.onSongChecked(song,position==adapter.lastPosition);
        }
    }
}
