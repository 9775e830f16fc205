/*
 * Shows consumption records in two swipeable tabs, a user tab and an all-rooms tab, each backed by
 * a ConsumeRecordsFragment for the session user. The start methods set a boolean extra, and
 * parseIntent reads it into roomConsume, which picks the opening page. onCreate parses the intent
 * before it builds the pager, so that choice is known in time. onNewIntent reuses the built pager
 * and only moves it to the chosen page, and the tab strip takes its tabs from the adapter and
 * ConsumeRecordsTabProvider.
 */
package com.miribex.uparty.module.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.user.UserProfilePresenter;

/**
 * 消费记录
 */
public class ConsumeRecordsActivity extends BaseMvpActivity<BaseView, UserProfilePresenter<BaseView>> {

    /**
     * Shared by the start methods and parseIntent; when it is absent, as with start, the user tab
     * is chosen.
     */
    private static final String EXTRA_ROOM_CONSUME = "extra_room_consume";

    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.tabLayout)
    SmartTabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private ConsumeRecordsTabAdapter tabAdapter;

    /**
     * True selects page 1 (all rooms) and false selects page 0 (user); it is read again on every
     * new intent.
     */
    private boolean roomConsume;

    @NonNull
    @Override
    public UserProfilePresenter<BaseView> newPresenter() {
        return new UserProfilePresenter<>();
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, ConsumeRecordsActivity.class));
    }

    public static void startWithRoomConsume(Context context) {
        context.startActivity(new Intent(context, ConsumeRecordsActivity.class).putExtra(EXTRA_ROOM_CONSUME, true));
    }

    public static void startWithAllRecords(Context context) {
        context.startActivity(new Intent(context, ConsumeRecordsActivity.class).putExtra(EXTRA_ROOM_CONSUME, false));
    }

    @Override
    public boolean isHomeEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before initViews, because setupViewPager picks the first page from
        // roomConsume.
        parseIntent(getIntent());
        setContentView(R.layout.activity_consume_records);
        // Binding needs the inflated layout, so it follows setContentView, and initViews then uses
        // the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The existing pager and adapter are kept and only the selected page changes, so
        // startWithRoomConsume arriving here moves to page 1.
        parseIntent(intent);
        if (roomConsume){
            viewPager.setCurrentItem(1);
        }else {
            viewPager.setCurrentItem(0);
        }
    }

    private void parseIntent(Intent intent) {
        roomConsume = intent.getBooleanExtra(EXTRA_ROOM_CONSUME, false);
    }

    private void initViews() {
        titleView.setText(R.string.consume_records);
        setupViewPager();
    }

    private void setupViewPager() {
        // The session user id goes to both fragments, and a fragment given 0 loads nothing.
        int userId = UserSession.getInstance().getUserId();

        tabAdapter = new ConsumeRecordsTabAdapter(getBaseContext(), userId, getSupportFragmentManager());

        viewPager.setAdapter(tabAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);

        if (roomConsume){
            viewPager.setCurrentItem(1);
        }else {
            viewPager.setCurrentItem(0);
        }

        viewPager.addOnPageChangeListener(new ConsumeRecordsPageChangeListener(this));

        tabLayout.setCustomTabView(new ConsumeRecordsTabProvider(this));
        // The custom tab provider is set before the pager is attached, since attaching builds the
        // tabs.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Position 0 is the user tab and position 1 the all-rooms tab. The title resource at a
     * position also chooses which fragment factory createFragment runs.
     */
    public class ConsumeRecordsTabAdapter extends FragmentPagerAdapter {

        public int[] tabTitles = {R.string.tab_user, R.string.tab_all_rooms};

        SparseArray<Fragment> fragments = new SparseArray<>();

        private final Context context;

        private int userId;

        public ConsumeRecordsTabAdapter(Context context, int userId, FragmentManager fm) {
            super(fm);
            this.context = context;
            this.userId = userId;
        }

        @Override
        public Fragment getItem(int position) {
            // fragments is keyed by title resource id, not by position. When it holds nothing for
            // that id, a new fragment is built.
            Fragment fragment = fragments.get(tabTitles[position]);
            return fragment == null ? createFragment(tabTitles[position]) : fragment;
        }

        private Fragment createFragment(int titleRes) {
            if (titleRes == R.string.tab_user) {
                return ConsumeRecordsFragment.newUserRecordsInstance(userId);
            } else if (titleRes == R.string.tab_all_rooms) {
                return ConsumeRecordsFragment.newAllRoomsRecordsInstance(userId);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return context.getString(tabTitles[position]);
        }

        @Override
        public int getCount() {
            // The count follows tabTitles, so a new title also needs a matching branch in
            // createFragment.
            return this.tabTitles.length;
        }
    }
}
