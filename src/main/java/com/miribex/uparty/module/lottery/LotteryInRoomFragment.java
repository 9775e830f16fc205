/*
 * Shows the in-room lottery screen: a banner, a flipping strip of winner notices, and two tabbed
 * goods-list pages in a ViewPager, all inside a pull-to-refresh frame. onActivityCreated calls
 * setupViews, which wires the refresh frame and pager, measures the header area and asks the
 * presenter for winnings. The presenter answers through showWinningPage or onLoadFailed, and both
 * call refreshComplete while the view is bound. The header area moves by translating
 * mInterceptionLayout within -imageHeight to 0, with updateScroll feeding OverScroller positions
 * into setTranslation, and a pull is allowed only while that translation truncates to 0. The host
 * must be a MainActivity, because start-up code casts the activity to it.
 */
package com.miribex.uparty.module.lottery;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.OverScroller;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.view.ViewHelper;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.miribex.model.entity.WinRecord;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpFragment;
import com.miribex.uparty.cache.GuideSettings;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.module.guide.GuideOverlays;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.NotificationFlipperView;
import com.miribex.uparty.widgets.pulltorefresh.PtrUpartyHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class LotteryInRoomFragment extends BaseMvpFragment<LotteryWinningLoadView, LotteryPresenter<LotteryWinningLoadView>>
        implements LotteryWinningLoadView, PtrHandler {

    @Bind(R.id.bannerView)
    ImageView bannerView;
    @Bind(R.id.messageContainer)
    NotificationFlipperView messageContainer;
    @Bind(R.id.tabLayout)
    SmartTabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.ptrFrameLayout)
    PtrClassicFrameLayout ptrFrameLayout;

    @Bind(R.id.infoLayout)
    View infoLayout;
    @Bind(R.id.pagerWrapper)
    FrameLayout pagerWrapper;
    @Bind(R.id.header)
    FrameLayout header;
    @Bind(R.id.container)
    TouchInterceptionFrameLayout mInterceptionLayout;

    /**
     * Pixel size read from resources in initLayoutDimensions, like notifyHeight and headerHeight
     * below.
     */
    private int tabHeight;

    private LotteryTabAdapter tabAdapter;
    /**
     * Built with the fragment, before any view exists; it is handed to mInterceptionLayout only in
     * initLayoutDimensions.
     */
    private TouchInterceptionFrameLayout.TouchInterceptionListener interceptionHandler = new TouchInterceptionHandler(this);
    private int notifyHeight;
    private int headerHeight;
    /**
     * Also the largest upward shift of the container, since updateScroll keeps the translation
     * within -imageHeight to 0.
     */
    int imageHeight;
    /**
     * Marks that no pointer is being tracked; activePointerId starts with this value.
     */
    private static final int INVALID_POSITION = -1;

    /**
     * Touch and fling state kept package-private; within this class, only touchSlop,
     * minHeaderHeight, maxFlingVelocity, actionBarHeight and scroller are assigned, all in
     * initLayoutDimensions.
     */
    int touchSlop;
    int activePointerId = INVALID_POSITION;
    int minHeaderHeight;
    int maxFlingVelocity;
    int actionBarHeight;
    int minFlingVelocity;
    float lastTouchY;
    boolean isDragging;
    OverScroller scroller;
    VelocityTracker velocityTracker;

    public static LotteryInRoomFragment newInstance() {
        LotteryInRoomFragment fragment = new LotteryInRoomFragment();
        return fragment;
    }

    @Override
    public LotteryPresenter<LotteryWinningLoadView> createPresenter() {
        return newPresenter();
    }

    /**
     * Each call builds a new presenter; createPresenter delegates here.
     */
    public LotteryPresenter<LotteryWinningLoadView> newPresenter() {
        return new LotteryPresenter<LotteryWinningLoadView>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to container itself; binding here makes the fields ready for onActivityCreated.
        View view = inflater.inflate(R.layout.fragment_lottery_in_room, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // messageContainer is null once ButterKnife.unbind has run, hence the check; flipping
        // started here is stopped in onStop.
        if (messageContainer != null) {
            messageContainer.startFlipping();
        }
        // 抽奖界面User Guide
        if (((MainActivity)getActivity()).isLotteryTabSelected()) {

            // Repeats the guide check made in onActivityCreated, so it also runs each time the
            // fragment is started again while the lottery tab is selected.
            if (GuideSettings.getInstance().getNeedLotteryUserGuide()) {
                GuideOverlays.showLotteryGuide(getActivity());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart so the notice strip does not keep flipping while the fragment is
        // stopped.
        if (messageContainer != null) {
            messageContainer.stopFlipping();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so every bound view is available to setupViews.
        setupViews();
        // 抽奖界面User Guide
        if (((MainActivity)getActivity()).isLotteryTabSelected()) {
            if (GuideSettings.getInstance().getNeedLotteryUserGuide()) {
                GuideOverlays.showLotteryGuide(getActivity());
            }
        }
    }

    /**
     * All sizes are pixels. Example: with imageHeight 300, tabHeight 48, notifyHeight 40 and a 1
     * px divider, headerHeight is 389, so pagerWrapper gets 389 px of top padding and its pages
     * are laid out below the header, while infoLayout gets a 300 px top margin.
     */
    public void initLayoutDimensions() {
        ViewCompat.setElevation(header, AppUtils.getDimenPixelSize(getContext(), R.dimen.toolbar_elevation));
        minHeaderHeight = DeviceInfo.dpToPx(73f);
        actionBarHeight = DeviceInfo.getActionBarHeight();
        imageHeight = AppUtils.getDimenPixelSize(getContext(), R.dimen.flexible_space_image_height);
        tabHeight = AppUtils.getDimenPixelSize(getContext(), R.dimen.tab_height);
        notifyHeight = AppUtils.getDimenPixelSize(getContext(), R.dimen.height_notify);
        headerHeight = notifyHeight + tabHeight + imageHeight + AppUtils.getDimenPixelSize(getContext(), R.dimen.height_divider);

        pagerWrapper.setPadding(0, headerHeight, 0, 0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) infoLayout.getLayoutParams();
        lp.topMargin = imageHeight;

        ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Values scaled by ViewConfiguration are already in pixels for this screen's density.
        touchSlop = vc.getScaledTouchSlop();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();

        // From here on, touch events that the container intercepts are passed to
        // interceptionHandler.
        mInterceptionLayout.setScrollInterceptionListener(interceptionHandler);
        scroller = new OverScroller(getActivity().getApplicationContext());
        // The InterceptionHeightUpdater runs on a global layout of the container, once its size is
        // known.
        ScrollUtils.addOnGlobalLayoutListener(mInterceptionLayout, new InterceptionHeightUpdater(this));
    }

    /**
     * Applies one step of the scroller's motion: while computeScrollOffset reports movement, the
     * current Y is clamped to -imageHeight..0 and becomes the container's translation. Example
     * with imageHeight 300: -120 stays -120, -350 becomes -300 and 20 becomes 0. Once the scroller
     * has finished, nothing changes.
     */
    final void updateScroll() {
        float currentY = 0;
        boolean scrolled;
        if (scroller.computeScrollOffset()) {
            currentY = scroller.getCurrY();
            if (-imageHeight <= currentY && currentY <= 0) {
                scrolled = true;
            } else if (currentY < -imageHeight) {
                currentY = -imageHeight;
                scrolled = true;
            } else if (0 < currentY) {
                currentY = 0;
                scrolled = true;
            } else {
                scrolled = false;
            }
        } else {
            scrolled = false;
        }

        if (scrolled) {
            setTranslation(currentY);
            // The FragmentRefreshRunnable is queued on the calling thread's looper, so it runs
            // after this call returns rather than inside it.
            new Handler().post(new FragmentRefreshRunnable(this));
        }
    }

    /**
     * Finds the view with id listView inside the current page's fragment. Returns null while that
     * fragment or its view does not exist yet, and a found view must implement Scrollable or the
     * cast throws.
     */
    final Scrollable getCurrentScrollable() {
        Fragment fragment = getCurrentFragment();
        if (fragment == null) {
            return null;
        }

        View view = fragment.getView();
        if (view == null) {
            return null;
        }
        return (Scrollable) view.findViewById(R.id.listView);
    }

    /**
     * Reads the container's current translation and sets that same value again through
     * setTranslation.
     */
    final void syncTranslation() {
        setTranslation(ViewHelper.getTranslationY(mInterceptionLayout));
    }

    /**
     * Only the container is translated; its children move with it.
     */
    final void setTranslation(float y) {
        ViewHelper.setTranslationY(mInterceptionLayout, y);
    }

    /**
     * Goes through the adapter's getItem, which returns the cached fragment for the current page
     * or creates and caches one.
     */
    private Fragment getCurrentFragment() {
        return tabAdapter.getItem(viewPager.getCurrentItem());
    }

    private void setupViews() {
        // The refresh frame and pager are set up before anything else because checkCanDoRefresh,
        // which the frame calls, reads tabAdapter and viewPager; the first winnings request comes
        // last.
        setupPtrFrame();
        setupViewPager();
        initLayoutDimensions();
        getPresenter().loadWinnings(0L);
    }

    private void setupPtrFrame() {
        // Takes 800 ms to close the header and holds it open 42 dp while loading. The header view
        // is also added as a UI handler so it gets the frame's pull and refresh events.
        ptrFrameLayout.setDurationToCloseHeader(800);
        PtrUpartyHeader header = new PtrUpartyHeader(getContext());
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(this);
        ptrFrameLayout.setOffsetToKeepHeaderWhileLoading(DeviceInfo.dpToPx(42f));
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View v, View header) {
        int currentPosition = viewPager.getCurrentItem();
        int currentY = (int) ViewHelper.getTranslationY(mInterceptionLayout);
        Fragment fragment = tabAdapter.getItem(currentPosition);
        if (fragment instanceof GoodsListOfLotteryFragment) {
            if (currentY != 0) {
                return false;
            }
            return ((GoodsListOfLotteryFragment) fragment).isCanLoadMore();
        }

        return false;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Called by the refresh frame once a pull is released past its threshold.
        refreshData();
    }

    /**
     * When offline, shows an error and ends the pull at once, because no request is sent whose
     * answer would end it. Otherwise it reloads the winnings and asks every goods page to reload.
     */
    public void refreshData() {
        if (getPresenter().isOffline()) {
            showErrorRes(R.string.prompt_network_unavailable);
            ptrFrameLayout.refreshComplete();
        } else {
            getPresenter().loadWinnings(0L);

            for (int i = 0; i < tabAdapter.getCount(); i++) {
                Fragment fragment = tabAdapter.getItem(i);
                // getItem creates and caches any page not yet made, so every page reloads, not
                // only the visible one.
                if (fragment instanceof GoodsListOfLotteryFragment) {
                    ((GoodsListOfLotteryFragment) fragment).loadGoods();
                }
            }
        }
    }

    private void setupViewPager() {
        // Uses the child fragment manager so the pages live inside this fragment.
        tabAdapter = new LotteryTabAdapter(getContext(), getChildFragmentManager());
        viewPager.setAdapter(tabAdapter);
        // With only two tabs, this limit keeps both pages alive while either one is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // The custom tab view has to be set before setViewPager, which is where the tabs are
        // built.
        tabLayout.setCustomTabView(new LotteryInRoomTabViewCreator(this));
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields become null here, which is why the presenter callbacks below check
        // ptrFrameLayout and messageContainer first.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.bannerView)
    public void onLotteryBannerClick() {
        LotteryRuleActivity.start(this.getActivity());
    }

    @Override
    public void showWinningPage(List<WinRecord> winners, long orderId) {
        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }

        // When StringUtils.isEmpty reports the list empty, the strip is hidden; otherwise the
        // strip is shown, given the records and started flipping.
        if (StringUtils.isEmpty(winners)) {
            if (messageContainer != null) {
                messageContainer.setVisibility(View.GONE);
            }
        } else if (messageContainer != null) {
            messageContainer.setVisibility(View.VISIBLE);
            messageContainer.setNotifications(winners);
            messageContainer.startFlipping();
        }
    }

    @Override
    public void onLoadFailed() {
        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
    }

    /**
     * Pages come from tabTitleIds: its length is the page count, and each title id chooses which
     * goods list is built. fragmentCache lets this fragment reach a page by its position.
     */
    public class LotteryTabAdapter extends FragmentPagerAdapter {
        public int[] tabTitleIds = new int[]{
                R.string.tab_one_yuan,
                R.string.tab_ten_yuan
        };
        /**
         * Position-to-fragment map written by both getItem and instantiateItem.
         */
        SparseArray<Fragment> fragmentCache = new SparseArray<Fragment>();
        private final Context context;

        public LotteryTabAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // On a cache miss, the new fragment is cached before the pager attaches it.
            Fragment fragment = fragmentCache.get(position);
            if (fragment == null) {
                fragment = createFragment(tabTitleIds[position]);
                fragmentCache.append(position, fragment);
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter may return a fragment the FragmentManager already holds, for
            // example after a state restore, without calling getItem. Storing it with put keeps
            // the cache pointing at the instance on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        /**
         * Returns null for any title id other than the two tab ids.
         */
        private Fragment createFragment(int titleId) {
            Fragment fragment = null;
            if (titleId == R.string.tab_one_yuan) {
                fragment = GoodsListOfLotteryFragment.newOneYuanInstance();
            } else if (titleId == R.string.tab_ten_yuan) {
                fragment = GoodsListOfLotteryFragment.newTenYuanInstance();
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Colors the text before the first 元 character, yellow on the first tab and cyan on
            // the others. Without a 元, indexOf gives -1 and setSpan throws, so every title must
            // contain one.
            String title = context.getString(tabTitleIds[position]);
            SpannableString spannableString = new SpannableString(title);
            if (position == 0) {
                spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColor(context, R.color.yellow)), 0, title.indexOf("元"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColor(context, R.color.cyan)), 0, title.indexOf("元"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }

        @Override
        public int getCount() {
            return tabTitleIds.length;
        }
    }
}
