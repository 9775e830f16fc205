/*
 * Forwards a click on a singer row to the SongListAdapter's singerClickListener, passing the
 * Singer captured at construction. If no listener is set when the click happens, the click is
 * ignored.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import com.miribex.model.table.Singer;

class TableRecordClickListener implements View.OnClickListener{
    final SongListAdapter adapter;
    final Singer singer;
    TableRecordClickListener(SongListAdapter adapter,Singer singer){
        this.adapter = adapter;
        this.singer = singer;
    }
    @Override
    public void onClick(View v) {
        if(adapter.singerClickListener!=null){
            adapter.singerClickListener.onSingerClick(singer);
        }
    }
}
