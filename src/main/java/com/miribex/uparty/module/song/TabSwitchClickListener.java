/*
 * Shows one view and hides the other, then asks the fragment's presenter to load the last
 * suggested songs with the arguments 1, 6 and false.
 */
package com.miribex.uparty.module.song;

import android.view.View;

import com.miribex.uparty.module.song.action.SongPresenter;

class TabSwitchClickListener
  implements View.OnClickListener
{
  final SongFragment fragment;
  final View showView;
  final View hideView;
  
  TabSwitchClickListener(SongFragment fragment, View showView, View hideView)
  {
    this.fragment = fragment;
    this.showView = showView;
    this.hideView = hideView;
  }
  
  @Override
  public void onClick(View view)
  {
    this.showView.setVisibility(View.VISIBLE);
    // GONE rather than INVISIBLE, so the hidden view gives up its layout space.
    this.hideView.setVisibility(View.GONE);
    ((SongPresenter)this.fragment.getPresenter()).loadLastSuggestSongs(1, 6, false);
  }
}
