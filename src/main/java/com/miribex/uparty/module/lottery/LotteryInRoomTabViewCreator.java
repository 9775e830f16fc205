/*
 * Builds each lottery tab for SmartTabLayout: it inflates layout_lottery_tab, puts the adapter's
 * page title in its text view and colors that text white. The fragment reference is stored, but
 * createTabView never reads it.
 */
package com.miribex.uparty.module.lottery;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.miribex.uparty.R;
import com.miribex.uparty.util.AppUtils;

class LotteryInRoomTabViewCreator implements SmartTabLayout.TabProvider {
  final LotteryInRoomFragment fragment;

  LotteryInRoomTabViewCreator(LotteryInRoomFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Inflates with attachToRoot false: the container supplies the layout params, and the tab layout
   * adds the view itself. layout_lottery_tab must contain R.id.textView.
   */
  @Override public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
    // PagerAdapter returns null from getPageTitle unless the adapter overrides it, and setText
    // with null leaves the tab blank.
    CharSequence title = adapter.getPageTitle(position);
    LayoutInflater inflater = LayoutInflater.from(container.getContext());
    View tab = inflater.inflate(R.layout.layout_lottery_tab, container, false);
    TextView tv = (TextView) tab.findViewById(R.id.textView);
    tv.setText(title);
    // The color is resolved through the container's context and always set to white, overriding
    // whatever color the layout declares.
    tv.setTextColor(AppUtils.getColor(container.getContext(), R.color.white));
    return tab;
  }
}
