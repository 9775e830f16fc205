/*
 * Builds the tab views of a SmartTabLayout on the consume-records screen: for each index it asks
 * the pager adapter for that page's title, inflates R.layout.layout_lottery_tab and writes the
 * title into its TextView with id textView.
 */
package com.miribex.uparty.module.shopping;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.miribex.uparty.R;

class ConsumeRecordsTabProvider implements SmartTabLayout.TabProvider {
    final ConsumeRecordsActivity activity;

    ConsumeRecordsTabProvider(final ConsumeRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createTabView(final ViewGroup container, final int index, final PagerAdapter adapter) {
        final CharSequence title = adapter.getPageTitle(index);
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // attachToRoot is false because the tab layout adds the returned view itself; the
        // container is passed only so the layout params are resolved against it.
        View view = inflater.inflate(R.layout.layout_lottery_tab, container, false);
        TextView textView = (TextView) view.findViewById(R.id.textView);
        textView.setText(title);
        return view;
    }
}
