/*
 * Shows one user's lottery records as two LotteryRecordsFragment tabs in a ViewPager with a
 * SmartTabLayout. The user id, nickname and avatar come from the Intent built by start or
 * startForCurrentUser; saved state replaces them on recreation. onCreate binds views, inflates one
 * of two title-bar stubs and sets up the pager, and onPostCreate then reads the extras and fills
 * in the inflated title bar. Whether the id matches the signed-in user decides both the title bar
 * and the tab shown first.
 */
package com.miribex.uparty.module.lottery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.user.UserProfilePresenter;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.CircleImageView;

public class UserLotteryRecordsActivity extends BaseMvpActivity {

    @Bind(R.id.tabLayout)
    SmartTabLayout tabLayout;

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.titleBar)
    ViewStub titleBarViewStub;

    @Bind(R.id.userLotteryRecordsTitleBar)
    ViewStub userLotteryRecordsTitleBarViewStub;

    /**
     * Only one of these two views is set by setupTitleBar: titleBarView for the signed-in user,
     * userTitleBarView otherwise.
     */
    private View titleBarView;
    private View userTitleBarView;
    private LotteryRecordsTabAdapter tabAdapter;

    /**
     * These keys serve as Intent extra keys and also as Bundle keys in onSaveInstanceState.
     */
    private static final String EXTRA_USER_ID = "extra_user_id";
    private static final String EXTRA_USER_NICKNAME = "extra_user_nickname";
    private static final String EXTRA_USER_AVATAR = "extra_user_avatar";

    /**
     * Read from the extras in setupTitleBar, setupViewPager and onPostCreate, and -1 when the
     * extra is absent. Saved state replaces it on recreation.
     */
    private int userId;
    private String userNickname;
    private String userAvatar;

    @Override
    @android.support.annotation.NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * context must be an Activity, because it is cast to call overridePendingTransition so the
     * screen slides in from the bottom. The nickname and avatar feed the other-user title bar.
     */
    public static void start(Context context, int userId, String nickname, String avatar) {
        context.startActivity(new Intent(context, UserLotteryRecordsActivity.class)
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_USER_NICKNAME, nickname)
                .putExtra(EXTRA_USER_AVATAR, avatar));
        ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    /**
     * Only the id is passed, so the nickname and avatar stay null. Because the id equals the
     * session user, the self title bar is chosen and those values are never displayed.
     */
    public static void startForCurrentUser(Context context) {
        context.startActivity(new Intent(context, UserLotteryRecordsActivity.class)
                .putExtra(EXTRA_USER_ID, UserSession.getInstance().getUserId()));
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @android.support.annotation.NonNull
    public UserProfilePresenter<BaseView> buildPresenter() {
        return new UserProfilePresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_records);
        // Binding must follow setContentView so the pager and stubs exist; setupViews then
        // inflates the stub that onPostCreate fills in.
        ButterKnife.bind(this);
        setupViews();

    }

    private void setupViews() {
        setupTitleBar();
        setupViewPager();
    }

    private void setupViewPager() {
        userId = getIntent().getIntExtra(EXTRA_USER_ID, -1);
        tabAdapter = new LotteryRecordsTabAdapter(getBaseContext(), userId, getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        // With only two pages, a limit of 2 keeps both tab fragments alive while switching.
        viewPager.setOffscreenPageLimit(2);
        // Position 0 is tab_lottery_records and position 1 is tab_lottery_winning_records,
        // matching the order of tabTitles.
        if (userId == UserSession.getInstance().getUserId()) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1); // direct to winning list when view other users
        }
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
        // The custom tab view must be set before setViewPager, which builds the tabs from the
        // adapter's page titles.
        tabLayout.setCustomTabView(new UserLotteryRecordsTabViewCreator(this));
        tabLayout.setViewPager(viewPager);
    }

    private void setupTitleBar() {
        userId = getIntent().getIntExtra(EXTRA_USER_ID, -1);
        // bindTitleBar repeats this comparison, and the two must agree, since each branch there
        // uses the view inflated here. A ViewStub can be inflated only once, so this must run once
        // per view creation.
        if (UserSession.getInstance().getUserId() == userId) {
            titleBarView = titleBarViewStub.inflate();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                View titleBar = titleBarView.findViewById(R.id.titleBar);
                // Below KitKat the title bar is resized after layout by posting ResizeTabRunnable
                // to it.
                titleBar.post(new ResizeTabRunnable(this, titleBar));
            }
        } else {
            userTitleBarView = userLotteryRecordsTitleBarViewStub.inflate();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // Below KitKat the close button's top margin is set to 0 and the header image is
                // made 25 dp shorter.
                View backButton = userTitleBarView.findViewById(R.id.closeButton);
                ((ViewGroup.MarginLayoutParams) backButton.getLayoutParams()).topMargin = 0;

                ImageView imageView = (ImageView) userTitleBarView.findViewById(R.id.imageView);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height -= DeviceInfo.dpToPx(25.0F);
                imageView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Requires userTitleBarView from setupTitleBar. A nickname longer than 6 characters is cut to
     * 6 plus an ellipsis, so "abcdefgh" shows as "abcdef…"; null and shorter names are set
     * unchanged.
     */
    private void bindOtherTitleBar() {
        userTitleBarView.findViewById(R.id.closeButton).setOnClickListener(new BackAnimClickListener(this));
        CircleImageView avatarView = (CircleImageView) userTitleBarView.findViewById(R.id.avatarView);
        ImageHelper.loadAvatarImageFromActivity(this, avatarView, userAvatar);
        TextView nicknameView = (TextView) userTitleBarView.findViewById(R.id.nicknameView);
        if (userNickname != null && userNickname.length() > 6) {
            nicknameView.setText(userNickname.substring(0, 6) + '…');
        } else {
            nicknameView.setText(userNickname);
        }
    }

    /**
     * Requires titleBarView from setupTitleBar. It sets the fixed lottery-records title and gives
     * the back button a FinishClickListener.
     */
    private void bindSelfTitleBar() {
        View backButton = titleBarView.findViewById(R.id.backButton);
        TextView titleView = (TextView) titleBarView.findViewById(R.id.titleView);
        titleView.setText(R.string.lottery_records);
        backButton.setOnClickListener(new FinishClickListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_USER_ID, userId);
        // The nickname and avatar are stored only when non-empty, so after a restore a missing key
        // makes onPostCreate read null for it.
        if (StringUtils.isNotEmpty(userNickname)) {
            outState.putString(EXTRA_USER_NICKNAME, userNickname);
        }
        if (StringUtils.isNotEmpty(userAvatar)) {
            outState.putString(EXTRA_USER_AVATAR, userAvatar);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so the chosen stub is already inflated. Intent extras are read
        // first and then overwritten from savedInstanceState when it exists; onSaveInstanceState
        // always writes the id.
        userId = getIntent().getIntExtra(EXTRA_USER_ID, -1);
        userNickname = getIntent().getStringExtra(EXTRA_USER_NICKNAME);
        userAvatar = getIntent().getStringExtra(EXTRA_USER_AVATAR);
        if (savedInstanceState != null) {
            userId = savedInstanceState.getInt(EXTRA_USER_ID);
            userNickname = savedInstanceState.getString(EXTRA_USER_NICKNAME);
            userAvatar = savedInstanceState.getString(EXTRA_USER_AVATAR);
        }
        bindTitleBar();
    }

    private void bindTitleBar() {
        if (UserSession.getInstance().getUserId() == userId) {
            bindSelfTitleBar();
        } else {
            bindOtherTitleBar();
        }
    }

    /**
     * Builds the two record tabs for one user id. The order of tabTitles defines each page's
     * position and title, and getCount returns its length, 2.
     */
    public static class LotteryRecordsTabAdapter extends FragmentPagerAdapter {
        public int[] tabTitles = new int[]{
                R.string.tab_lottery_records,
                R.string.tab_lottery_winning_records
        };

        private final Context context;
        private final int userId;
        SparseArray<Fragment> fragmentCache = new SparseArray<>();

        public LotteryRecordsTabAdapter(Context context, int userId, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.context = context;
            this.userId = userId;
        }

        @Override
        public Fragment getItem(int position) {
            // Looks up fragmentCache by the tab's title resource id and creates a fragment when
            // none is found. FragmentPagerAdapter calls getItem only when its FragmentManager
            // lacks that page.
            Fragment fragment = fragmentCache.get(tabTitles[position]);
            if (fragment == null) {
                fragment = createFragment(tabTitles[position]);
            }
            return fragment;
        }

        /**
         * Maps a title id to a fragment: tab_lottery_records gives newFirstTypeInstance,
         * tab_lottery_winning_records gives newSecondTypeInstance, and any other id gives null.
         */
        private Fragment createFragment(int titleResId) {
            Fragment fragment = null;
            if (titleResId == R.string.tab_lottery_records) {
                fragment = LotteryRecordsFragment.newFirstTypeInstance(userId);
            } else if (titleResId == R.string.tab_lottery_winning_records) {
                fragment = LotteryRecordsFragment.newSecondTypeInstance(userId);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Resolves the title string from tabTitles through the context passed to the
            // constructor.
            return context.getString(tabTitles[position]);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }
}
