/*
 * Supplies SmartTabLayout with one custom tab view for each pager page, labelled with that page's
 * title.
 */
package com.miribex.uparty.module.lottery;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.miribex.uparty.R;

class UserLotteryRecordsTabViewCreator implements SmartTabLayout.TabProvider {

    final UserLotteryRecordsActivity activity;

    UserLotteryRecordsTabViewCreator(UserLotteryRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        CharSequence title = adapter.getPageTitle(position);
        // Passing false inflates the tab layout against the container for its layout params
        // without attaching it, because SmartTabLayout adds the returned view itself.
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_lottery_tab, container, false);
        TextView textView = (TextView) view.findViewById(R.id.textView);
        // The text view comes from the inflated tab layout, so each tab shows the adapter's
        // getPageTitle value for its position.
        textView.setText(title);
        return view;
    }
}
