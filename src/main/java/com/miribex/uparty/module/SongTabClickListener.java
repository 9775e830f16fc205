/*
 * Forwards a debounced click on the song tab to MainActivity.onSongTabClick;
 * MainActivity$$ViewBinder creates one for the songTab view.
 */
package com.miribex.uparty.module;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SongTabClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder viewBinder;
  final MainActivity activity;

  SongTabClickListener(MainActivity$$ViewBinder viewBinder, MainActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSongTabClick();
  }
}
