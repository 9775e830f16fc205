package com.miribex.uparty.module.song;

import android.view.View;

import com.miribex.uparty.module.song.action.SongPresenter;

/**
 * Switches between two views on click and reloads suggestions every time, even if showView was
 * already visible.
 */
class TabSwitchClickListener
  implements View.OnClickListener
{
  final SongFragment fragment;
  final View showView;
  final View hideView;
  
  TabSwitchClickListener(SongFragment paramSongFragment, View paramView1, View paramView2)
  {
    this.fragment = paramSongFragment;
    this.showView = paramView1;
    this.hideView = paramView2;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.showView.setVisibility(View.VISIBLE);
    this.hideView.setVisibility(View.GONE);
    ((SongPresenter)this.fragment.getPresenter()).loadLastSuggestSongs(1, 6, false);
  }
}
