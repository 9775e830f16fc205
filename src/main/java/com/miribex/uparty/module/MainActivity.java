/*
 * Hosts the app's four tabs (song, shopping, lottery, user) as fragments and runs a repeating
 * room-info sync while the user is in a room. Tab clicks and new intents go through selectTab,
 * which hides every tab fragment, then adds or shows the chosen one under its tab id as tag and
 * records it in currentTab. The sync timer starts from onPostCreate and from changes to the
 * is_user_in_room preference, and stops on that change and in onDestroy. currentTab and
 * syncDuration survive recreation through saved instance state. A close-room bill dialog is shown
 * on resume and on each ConsumeInfoEvent.
 */
package com.miribex.uparty.module;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.event.ConsumeInfoEvent;
import com.miribex.uparty.event.RoomConsumeEvent;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.lottery.LotteryFragment;
import com.miribex.uparty.module.shopping.ConsumeRecordsActivity;
import com.miribex.uparty.module.shopping.ShoppingFragment;
import com.miribex.uparty.module.song.SongFragment;
import com.miribex.uparty.module.user.UserFragment;
import com.miribex.uparty.photopicker.config.PhotoPickerHelper;
import com.miribex.uparty.service.UPartyService;
import com.miribex.uparty.sync.KtvRoomInfoSyncTask;
import com.miribex.uparty.util.CityRepository;
import com.miribex.uparty.util.ImageLoaderManager;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.WarnPrompt;
import com.miribex.uparty.widgets.dialog.CloseKtvRoomDialog;

import debug.log.Logger;

import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主要页面
 */
public class MainActivity extends BaseMvpActivity<MainView, MainPresenter> implements
        SharedPreferences.OnSharedPreferenceChangeListener, MainView, CloseKtvRoomDialog.ActionListener {

    /**
     * Tab ids double as fragment tags, so findFragmentByTag can locate an existing tab fragment.
     */
    private static final String TAB_SONG = "tab_song";
    private static final String TAB_SHOPPING = "tab_shopping";
    private static final String TAB_LOTTERY = "tab_lottery";
    private static final String TAB_USER = "tab_user";

    /**
     * Keys for the launch intent extra and for saved instance state; EXTRA_CURR_TAB serves both.
     */
    private static final String EXTRA_CURR_TAB = "extra_curr_tab";
    private static final String EXTRA_SYNC_DURATION = "extra_sync_duration";

    @Bind(R.id.songTab)
    FrameLayout songTab;

    @Bind(R.id.shoppingTab)
    FrameLayout shoppingTab;

    @Bind(R.id.lotteryTab)
    FrameLayout lotteryTab;

    @Bind(R.id.userTab)
    FrameLayout userTab;

    /**
     * syncTask and syncTimer are created by startSyncTask and both nulled by stopSyncTask, because
     * a cancelled TimerTask or Timer cannot be reused.
     */
    private KtvRoomInfoSyncTask syncTask;

    private Timer syncTimer;

    /**
     * Id of the selected tab; null until a tab is chosen or restored, which selectInitialTab
     * treats as the song tab.
     */
    private String currentTab;

    /**
     * Sync period in milliseconds passed to Timer.schedule; 0 means not yet fetched.
     */
    private long syncDuration;

    /**
     * Built on first need and reused for every later alert.
     */
    private CloseKtvRoomDialog closeKtvRoomDialog;

    /**
     * 启动点歌界面
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Carries the tab id in EXTRA_CURR_TAB; onNewIntent reads it when an existing instance
     * receives the intent.
     */
    public static void startAtShoppingTab(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .putExtra(EXTRA_CURR_TAB, TAB_SHOPPING);
        context.startActivity(intent);
    }

    public static void startAtLotteryTab(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .putExtra(EXTRA_CURR_TAB, TAB_LOTTERY);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public MainPresenter buildPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before onPostCreate runs selectInitialTab, which toggles the tab
        // views' selected state.
        ButterKnife.bind(this);
        // Registers this activity as the preference listener so onSharedPreferenceChanged fires;
        // paired with the unregister in onDestroy.
        KtvRoomCache.getInstance().registerListener(this);
        // Enables the @Subscribe handlers below; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        UPartyService.startUserInfoInit(this);
        PhotoPickerHelper.syncPhotos();
    }

    @Override
    protected boolean shouldAdjustTitleBar() {
        return true;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ImageLoaderManager.clearCache();
    }

    /**
     * 开始房间信息同步任务
     */
    private void startSyncTask() {

        Logger.log("开始房间信息同步任务..............");

        // A period restored from saved state skips the lookup; only 0 triggers it.
        if (syncDuration == 0) {
            syncDuration = KtvRoomInfoSyncTask.getPeriod();
        }

        Logger.log("syncDuration=" + syncDuration);

        // If the period is still 0 after the lookup, nothing is scheduled.
        if (syncDuration != 0) {

            if (syncTask == null) {

                syncTask = new KtvRoomInfoSyncTask();
            }

            if (syncTimer == null) {

                syncTimer = new Timer();
            }

            // First run after 2000 ms, then every syncDuration ms; for example, 30000 repeats
            // every 30 seconds. Timer rejects a task that was already scheduled, so the task must
            // be fresh each time.
            syncTimer.schedule(syncTask, 2000, syncDuration);
        }
    }

    private void stopSyncTask() {

        Logger.log("取消房间信息同步任务..............");

        if (syncTask != null) {

            // Cancel both task and timer; purge drops cancelled tasks from the queue, and nulling
            // lets startSyncTask build new ones.
            syncTask.cancel();
            syncTask = null;
        }

        if (syncTimer != null) {

            syncTimer.cancel();
            syncTimer.purge();
            syncTimer = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer ends its background thread along with the activity.
        stopSyncTask();
        KtvRoomCache.getInstance().unregisterListener(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Also shows the bill of a room that closed while this screen was not showing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showCloseRoomAlert();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // TextUtils.equals also handles a null key.
        if (TextUtils.equals(key, "is_user_in_room")) {

            boolean isUserInRoom = KtvRoomCache.getInstance().getUserInRoom();

            Logger.log("isUserInRoom=" + isUserInRoom);

            // Stopping first discards the old task so startSyncTask builds a fresh one; entering a
            // room restarts sync, leaving one leaves it stopped.
            stopSyncTask();
            if (isUserInRoom) {
                startSyncTask();
            }

        } else if (TextUtils.equals(key, "rest_time")) {

            KtvRoomCache.getInstance().getRestTime();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            // A new intent without the extra sets currentTab to null, so selectInitialTab falls
            // back to the song tab.
            currentTab = intent.getStringExtra(EXTRA_CURR_TAB);
        }

        selectInitialTab();
    }

    protected void selectInitialTab() {

        // For example, a restored currentTab of tab_lottery reopens the lottery tab, while null or
        // empty opens the song tab.
        if (StringUtils.isNotEmpty(currentTab)) {
            selectTab(currentTab);
        } else {
            selectTab(TAB_SONG);
        }
    }

    /**
     * Fragments are hidden, not removed, so each tab keeps its instance and state across switches.
     */
    private void selectTab(String tabId) {

        updateTabSelection(tabId);

        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment fragment = fragmentManager.findFragmentByTag(tabId);

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Hiding runs in the same transaction as the add or show, so the switch commits as one
        // step.
        hideAllFragments(fragmentManager, transaction);

        if (fragment == null) {

            fragment = createFragment(tabId);

            // Tagged with tabId so the next selectTab finds this instance instead of creating
            // another.
            transaction.add(R.id.fragmentContainer, fragment, tabId);

        } else {

            transaction.show(fragment);
        }

        transaction.commit();

        // The is...Selected methods read this value.
        currentTab = tabId;
    }

    private void updateTabSelection(String tabId) {

        // Clearing all four first leaves exactly one tab selected for a known id, and none for any
        // other id.
        songTab.setSelected(false);
        shoppingTab.setSelected(false);
        lotteryTab.setSelected(false);
        userTab.setSelected(false);

        highlightTab(tabId);
    }

    private void highlightTab(String tabId) {

        if (TAB_SONG.equals(tabId)) {

            songTab.setSelected(true);
        } else if (TAB_SHOPPING.equals(tabId)) {

            shoppingTab.setSelected(true);
        } else if (TAB_LOTTERY.equals(tabId)) {

            lotteryTab.setSelected(true);
        } else if (TAB_USER.equals(tabId)) {

            userTab.setSelected(true);
        }
    }

    /**
     * Maps each of the four tab ids to a new fragment; any other id yields null.
     */
    private Fragment createFragment(String tabId) {

        Fragment fragment = null;

        if (TAB_SONG.equals(tabId)) {

            fragment = SongFragment.newInstance();

        } else if (TAB_SHOPPING.equals(tabId)) {

            fragment = ShoppingFragment.newInstance();

        } else if (TAB_LOTTERY.equals(tabId)) {

            fragment = LotteryFragment.newInstance();

        } else if (TAB_USER.equals(tabId)) {

            fragment = UserFragment.newInstance();
        }

        return fragment;
    }

    private void hideAllFragments(FragmentManager fragmentManager, FragmentTransaction transaction) {

        // Tabs never opened have no fragment under their tag and are skipped.
        Fragment songFragment = fragmentManager.findFragmentByTag(TAB_SONG);
        Fragment shoppingFragment = fragmentManager.findFragmentByTag(TAB_SHOPPING);
        Fragment lotteryFragment = fragmentManager.findFragmentByTag(TAB_LOTTERY);
        Fragment userFragment = fragmentManager.findFragmentByTag(TAB_USER);

        if (songFragment != null) {
            transaction.hide(songFragment);
        }

        if (shoppingFragment != null) {
            transaction.hide(shoppingFragment);
        }

        if (lotteryFragment != null) {
            transaction.hide(lotteryFragment);
        }

        if (userFragment != null) {
            transaction.hide(userFragment);
        }
    }

    public boolean isSongTabSelected() {
        return TAB_SONG.equals(currentTab);
    }

    public boolean isShoppingTabSelected() {
        return TAB_SHOPPING.equals(currentTab);
    }

    public boolean isLotteryTabSelected() {
        return TAB_LOTTERY.equals(currentTab);
    }

    @OnClick(R.id.songTab)
    public void onSongTabClick() {
        selectTab(TAB_SONG);
    }

    @OnClick(R.id.shoppingTab)
    public void onShoppingTabClick() {
        selectTab(TAB_SHOPPING);
    }

    @OnClick(R.id.lotteryTab)
    public void onLotteryTabClick() {
        selectTab(TAB_LOTTERY);
    }

    @OnClick(R.id.userTab)
    public void onUserTabClick() {
        selectTab(TAB_USER);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onPostCreate, so a recreated activity reopens the same tab and keeps the
        // known sync period.
        outState.putString(EXTRA_CURR_TAB, currentTab);
        outState.putLong(EXTRA_SYNC_DURATION, syncDuration);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (savedInstanceState != null) {

            currentTab = savedInstanceState.getString(EXTRA_CURR_TAB);

            syncDuration = savedInstanceState.getLong(EXTRA_SYNC_DURATION, 0);
        }

        // Starts sync if the cached state already says the user is in a room; the preference
        // listener only reacts to later changes.
        if (KtvRoomCache.getInstance().getUserInRoom()) {
            startSyncTask();
        }

        // Runs after the restore above, so currentTab already holds any saved tab.
        selectInitialTab();

        CityRepository.loadCitiesAsync();
    }

    /**
     * Delivered on the main thread, so the dialog can be shown even when the event is posted from
     * a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseKtvRoomEventGot(ConsumeInfoEvent consumeInfoEvent) {
        showCloseRoomAlert();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomConsumeEventGot(RoomConsumeEvent roomConsumeEvent) {
        WarnPrompt.show(this, getString(R.string.room_time_warn));
    }

    /**
     * Shows the saved bill of the room that closed, until the user confirms it.
     */
    private void showCloseRoomAlert() {
        if (UserSession.getInstance().isNeedShowCloseRoomAlert()) {
            // Built once; later alerts only refresh its bill before showing.
            if (closeKtvRoomDialog == null) {
                closeKtvRoomDialog = CloseKtvRoomDialog.create(this).setListener(this);
            }
            closeKtvRoomDialog.setRoomBill(UserSession.getInstance().getRoomConsume());
            closeKtvRoomDialog.show();
        }
    }

    @Override
    public void onConfirm(CloseKtvRoomDialog dialog) {
        UserSession.getInstance().saveRoomConsumeSettings(false, null);
    }

    @Override
    public void onCheckResumeRecord(CloseKtvRoomDialog dialog) {
        ConsumeRecordsActivity.startWithRoomConsume(this);
    }

}
