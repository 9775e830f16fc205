/*
 * Shows the user's songs in two swipeable tabs, each a SongListFragment. onCreate reuses the
 * consume records layout, gives the pager its fragment adapter and hooks the tab strip to the
 * pager. TAB_TITLES supplies both the tab titles and the page count, and position decides which
 * fragment factory is used.
 */
package com.miribex.uparty.module.song;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.module.song.action.SongPresenter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * 已点列表：“已点”、“已唱”两个 SongListFragment 分页。
 */
public class SongListActivity extends BaseMvpActivity {
    /**
     * Its length is the page count, and each title's index is the position getItem uses.
     */
    private static final String[] TAB_TITLES = {"已点", "已唱"};

    public static void start(Context context) {
        context.startActivity(new Intent(context, SongListActivity.class));
    }

    /**
     * Typed for BaseView, since this screen itself receives no song data.
     */
    @NonNull @Override public SongPresenter<BaseView> newPresenter() {
        return new SongPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same title, tab strip and pager as the consume records screen.
        setContentView(R.layout.activity_consume_records);
        ((TextView) findViewById(R.id.titleView)).setText("已点歌曲");
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // getSupportFragmentManager lets the pager keep its fragments in this activity's fragment
        // manager.
        viewPager.setAdapter(new SongListTabAdapter(getSupportFragmentManager()));
        SmartTabLayout tabLayout = (SmartTabLayout) findViewById(R.id.tabLayout);
        // The tab provider is set before setViewPager, which builds the tabs from the pager
        // adapter's titles.
        tabLayout.setCustomTabView(new SongListTabViewCreator(this));
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Static, so the adapter holds no reference to the activity.
     */
    static class SongListTabAdapter extends FragmentPagerAdapter {
        SongListTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets the added list and every other position the favourite list, matching
            // the two titles. FragmentPagerAdapter calls this only when it has no fragment for
            // that position yet.
            return position == 0 ? SongListFragment.newAddedInstance() : SongListFragment.newFavoriteInstance();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Read by SongListTabViewCreator for each tab's text.
            return TAB_TITLES[position];
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }
}
