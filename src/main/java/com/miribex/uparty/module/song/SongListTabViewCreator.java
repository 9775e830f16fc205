/*
 * Supplies each SmartTabLayout tab view for the song list activity by inflating the tab layout and
 * setting its text view to the adapter's page title for that position.
 */
package com.miribex.uparty.module.song;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.miribex.uparty.R;

class SongListTabViewCreator
  implements SmartTabLayout.TabProvider
{
  final SongListActivity activity;
  
  SongListTabViewCreator(SongListActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public View createTabView(ViewGroup container, int position, PagerAdapter adapter)
  {
    CharSequence title = adapter.getPageTitle(position);
    // Passing attachToRoot false makes inflate return the tab view itself instead of the
    // container, and leaves adding it to the tab strip.
    View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_lottery_tab, container, false);
    ((TextView)view.findViewById(R.id.textView)).setText(title);
    return view;
  }
}
