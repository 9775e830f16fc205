/*
 * Drives the song tab: a profile header, a room info panel that slides and fades, a banner, search
 * entry points, a short list of suggested songs with per-row add, photo, stick and favorite
 * actions, and lottery and goods strips. Cached user and room state comes from the UserSession and
 * KtvRoomCache singletons. The fragment registers with both of them, and onSharedPreferenceChanged
 * updates the views by key. The SongPresenter loads data and answers through the GoodsSongView
 * callbacks such as showGoods, showGoodsList, showPagedSongs and the various onXSuccess methods.
 * Most views switch between an in-room mode and a not-in-room mode, and setupViews runs again
 * whenever that flag changes. The photo flow stores the chosen song in selectedSong, goes through
 * the album (request 1001) or the camera (permission 100, then request 1002), and uploads in
 * onActivityResult.
 */
package com.miribex.uparty.module.song;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.miribex.model.JsonUtils;
import com.miribex.model.entity.LotteryGoods;
import com.miribex.model.entity.Room;
import com.miribex.model.entity.RoomBanner;
import com.miribex.model.table.Goods;
import com.miribex.model.table.Photo;
import com.miribex.model.table.Song;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpFragment;
import com.miribex.uparty.event.AppEvents;
import com.miribex.uparty.cache.GuideSettings;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.module.auth.FinishProfileActivity;
import com.miribex.uparty.module.guide.GuideOverlays;
import com.miribex.uparty.module.lottery.LotteryGoodsDetailActivity;
import com.miribex.uparty.module.scan.CaptureActivity;
import com.miribex.uparty.module.shopping.GoodsComboDetailActivity;
import com.miribex.uparty.module.shopping.GoodsDetailActivity;
import com.miribex.uparty.module.song.action.SongPresenter;
import com.miribex.uparty.module.song.adapter.SuggestGoodsAdapter;
import com.miribex.uparty.module.song.adapter.SuggestLotteryGoodAdapter;
import com.miribex.uparty.module.song.view.GoodsSongView;
import com.miribex.uparty.module.user.ModifyNicknameActivity;
import com.miribex.uparty.module.user.ProfileActivity;
import com.miribex.uparty.photopicker.PhotoPickerActivity;
import com.miribex.uparty.sync.SongListSyncTask;
import com.miribex.uparty.util.CameraIntentHelper;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.DensityUtils;
import com.miribex.uparty.util.FlyImageAnimator;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.PhotoCaptureHelper;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.CircleImageView;
import com.miribex.uparty.widgets.MoreInfoTagView;
import com.miribex.uparty.widgets.UPScrollView;
import com.miribex.uparty.widgets.dialog.CommonAlertDialog;
import com.miribex.uparty.widgets.dialog.ImageChooseDialog;
import com.miribex.uparty.widgets.dialog.SendBarrageDialog;
import com.miribex.uparty.widgets.pulltorefresh.PtrUpartyHeader;

import debug.log.Logger;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment itself is the listener for both list adapters, the more tags, all three dialogs,
 * the pull-to-refresh frame, the row buttons and the preference changes. Each callback is
 * dispatched by the id of the view or by the dialog that triggered it.
 */
public class SongFragment extends BaseMvpFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener
        , SuggestGoodsAdapter.OnGoodsClickListener, SuggestLotteryGoodAdapter.OnLotteryGoodActionListener
        , GoodsSongView, MoreInfoTagView.OnMoreClickListener, CommonAlertDialog.ButtonListener
        , ImageChooseDialog.OnImageSourceListener, SendBarrageDialog.OnOperateListener
        , PtrHandler {
    /**
     * The bound fields have no access modifier because the view binder in this package assigns
     * them directly. They are filled in onCreateView and set back to null in onDestroyView, so any
     * delayed or async callback must check them for null first.
     */
    @Bind(R.id.titleBar)
    ViewGroup titleBar;
    @Bind(R.id.contentLayout)
    ViewGroup contentLayout;
    @Bind(R.id.tipView)
    TextView tipView;
    @Bind(R.id.avatarView)
    CircleImageView avatarView;
    @Bind(R.id.avatarItem)
    View avatarItem;
    @Bind(R.id.nicknameView)
    TextView nicknameView;
    @Bind(R.id.roomUserCountView)
    TextView roomUserCountView;

    @Bind(R.id.nameLayout)
    View roomNameLayout;
    @Bind(R.id.restTimeView)
    TextView restTimeView;
    @Bind(R.id.changeRoomButton)
    TextView changeRoomButton;
    @Bind(R.id.renewButton)
    TextView renewButton;
    @Bind(R.id.roomInfoLayout)
    RelativeLayout roomInfoLayout;
    @Bind(R.id.bannerLayout)
    ViewGroup bannerLayout;
    @Bind(R.id.searchSongView)
    FrameLayout searchSongView;
    @Bind(R.id.searchSongLayout)
    View searchSongLayout;
    @Bind(R.id.sendBarrageButton)
    FrameLayout sendBarrageButton;
    @Bind(R.id.sendBarrageLayout)
    View sendBarrageLayout;
    @Bind(R.id.lastSuggestionTag)
    MoreInfoTagView lastSuggestionTag;
    @Bind(R.id.lastSuggestSongListView)
    LinearLayout lastSuggestSongListView;
    @Bind(R.id.lotteryTag)
    MoreInfoTagView lotteryTag;
    @Bind(R.id.lotteryGoodsListView)
    RecyclerView lotteryGoodsListView;
    @Bind(R.id.goodsTag)
    MoreInfoTagView goodsTag;
    @Bind(R.id.goodsListView)
    RecyclerView goodsListView;
    @Bind(R.id.scanQRCodeView)
    ImageView scanQRCodeView;
    @Bind(R.id.roomNameView)
    TextView roomNameView;
    @Bind(R.id.songControllerNotInRoom)
    ImageView songControllerNotInRoom;
    @Bind(R.id.songController)
    TextView songController;
    @Bind(R.id.badgeView)
    TextView songCountBadgeView;
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.imageView2)
    ImageView imageView2;
    @Bind(R.id.imageView3)
    ImageView imageView3;
    @Bind(R.id.imageView4)
    ImageView imageView4;
    @Bind(R.id.imageView5)
    ImageView imageView5;
    @Bind(R.id.scanQRCodeImage)
    ImageView scanQRCodeImage;
    @Bind(R.id.scanLayout)
    RelativeLayout scanLayout;
    @Bind(R.id.scrollView)
    UPScrollView scrollView;
    @Bind(R.id.dividerTop)
    View dividerTop;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.scanCenterLayout)
    LinearLayout scanCenterLayout;
    @Bind(R.id.dividerCenter)
    View divider1;

    @Bind(R.id.ptrFrameLayout)
    PtrFrameLayout ptrFrameLayout;

    /**
     * A snapshot of the room from KtvRoomCache. It is read again at the start of every preference
     * change, so updateRoomInfo always works with the latest cached value.
     */
    private Room roomInfo;

    /**
     * Tracks the camera capture across startActivityForResult and across state save and restore,
     * so that result 1002 can still be resolved into a photo URI.
     */
    private PhotoCaptureHelper cameraHelper = new PhotoCaptureHelper();
    private SuggestLotteryGoodAdapter lotteryGoodsAdapter;
    private SuggestGoodsAdapter goodsAdapter;
    private SendBarrageDialog sendBarrageDialog;

    private CommonAlertDialog scanCodeDialog;

    /**
     * Kept so that animateRoomInfo can see whether a slide is still running and ignore a new
     * request until it ends.
     */
    private ValueAnimator roomInfoAnimator;

    // 房间信息动画进行中
    boolean roomInfoAnimating;
    // 房间信息是否处于显示状态
    boolean roomInfoShowing;
    int roomInfoBaseTopMargin;
    int lastScrollDeltaY;
    FlyImageAnimator flyImageAnimator;

    /**
     * Local copies of the cached id lists. bindSongItem reads them to choose each row's button
     * states, and they are replaced when the matching preference key changes.
     */
    private List<String> addedSongIds;
    private List<String> flaggedSongIds;
    private List<String> favoriteSongIds;

    /**
     * The suggested song whose action bar is expanded, or null when every row is collapsed. At
     * most one row is expanded at a time.
     */
    Song currentSong;
    /**
     * The song that a photo show targets. It is set when the photo button is tapped, saved in
     * onSaveInstanceState and restored in onActivityCreated, and read when the photo result comes
     * back.
     */
    private Song selectedSong;

    /**
     * The in-room flag as it was last seen. onSharedPreferenceChanged compares it with the new
     * value to detect the step from not-in-room to in-room.
     */
    private boolean inRoom;

    private ImageChooseDialog imageChooseDialog;

    /**
     * The timer and its task are created together in startRefreshTimer and cleared together in
     * stopRefreshTimer. A non-null timer means that syncing is already scheduled.
     */
    private Timer timer;
    private SongListSyncTask refreshTimerTask;
    /**
     * Each decoration is created once and added once. Adding a fresh one on every showGoods call
     * would stack the spacing on every reload.
     */
    private SuggestGoodsAdapter.ItemDecoration goodsItemDecoration;
    private SuggestLotteryGoodAdapter.ItemDecoration lotteryItemDecoration;

    /**
     * The current banner slider, kept so that its auto cycling can be stopped before it is
     * replaced.
     */
    SliderLayout bannerSlider;

    /**
     * Both are assigned in onActivityCreated. Methods that read them, such as the refresh check,
     * the click handlers and setupViews, assume that it has already run.
     */
    private UserSession userManager;
    KtvRoomCache roomManager;

    public SongFragment() {
    }

    @Override
    public MvpPresenter createPresenter() {
        return newSongPresenter();
    }

    /**
     * The arguments bundle is empty but is set anyway, so the fragment carries arguments the same
     * way as one that has them.
     */
    public static SongFragment newInstance() {
        SongFragment fragment = new SongFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public SongPresenter<GoodsSongView> newSongPresenter() {
        return new SongPresenter<GoodsSongView>();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // cameraHelper state and the song are saved, and restored in onActivityCreated, so the
        // photo results can still be resolved and uploaded after the fragment is recreated.
        cameraHelper.saveState(outState);
        // The key selected_song must match the one read back in onActivityCreated.
        outState.putString("selected_song", JsonUtils.toJson(selectedSong));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, which the fragment manager
        // adds itself. Binding right away makes every bound field usable from onActivityCreated
        // on.
        View rootView = inflater.inflate(R.layout.fragment_song, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Only below KitKat, and only when the inflated view contains a titleBar, the bar's padding is
     * removed. If the field is not bound yet, the bar is looked up directly.
     */
    @Override
    protected void adjustTitleBar() {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && getView().findViewById(R.id.titleBar) != null) {
            if (titleBar == null) {
                titleBar = (ViewGroup) getView().findViewById(R.id.titleBar);
            }
            titleBar.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Order matters here. The caches and the id lists must be loaded, and any saved camera state
     * and song restored, before setupViews reads them. Passing true requests the room info
     * slide-in on first display.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userManager = UserSession.getInstance();
        userManager.registerListener(this);

        roomManager = KtvRoomCache.getInstance();
        roomManager.registerListener(this);
        roomInfo = roomManager.getRoomInfo();
        inRoom = roomManager.getUserInRoom();

        addedSongIds = roomManager.getAddedSongIds();
        flaggedSongIds = roomManager.getPhotoShowSongs();
        favoriteSongIds = roomManager.getFavoriteSongIds();

        if (savedInstanceState != null) {
            cameraHelper.restoreState(savedInstanceState);
            selectedSong = JsonUtils.fromJson(savedInstanceState.getString("selected_song"), Song.class);
        }
        setupViews(true);
    }

    /**
     * Every launch through this method is reported to cameraHelper right after it starts, which
     * lets the helper remember the capture request that belongs to result 1002.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        cameraHelper.onStartActivityForResult(intent, null, requestCode);
    }

    /**
     * Listeners are removed before the views go away so that a late preference change cannot reach
     * views that are gone. The barrage dialog is dismissed and dropped, and unbinding comes last,
     * after which every bound field is null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        userManager.unregisterListener(this);
        roomManager.unregisterListener(this);

        if (sendBarrageDialog != null) {
            sendBarrageDialog.dismiss();
            sendBarrageDialog = null;
        }

        if (flyImageAnimator != null) {
            flyImageAnimator.removeFlyImage(this);
        }
        ButterKnife.unbind(this);
    }

    /**
     * Returns early when the fragment is not attached, because every branch uses resources or
     * views. roomInfo is refreshed for every key before the key decides what to update.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (!isAdded()) {
            return;
        }

        roomInfo = KtvRoomCache.getInstance().getRoomInfo();
        // A change to the avatar, the nickname or the profile state redraws the whole header, and
        // the header update also refreshes the tip.
        if (TextUtils.equals(key, "user_avatar") || TextUtils.equals(key, "user_nickname")
                || TextUtils.equals(key, "profile_state")) {
            updateProfile();
        } else if (TextUtils.equals(key, "is_bind_mobile")) {
            updateTip();
        } else if (TextUtils.equals(key, "room_info")) {
            updateRoomInfo(false);
        } else if (TextUtils.equals(key, "added_song_ids")) {
            addedSongIds = KtvRoomCache.getInstance().getAddedSongIds();
            flaggedSongIds = KtvRoomCache.getInstance().getPhotoShowSongs();
            updateSongCountBadge(addedSongIds);
            refreshSongButtons();
        } else if (TextUtils.equals(key, "favorite_song_ids")) {
            favoriteSongIds = KtvRoomCache.getInstance().getFavoriteSongIds();
            refreshSongButtons();
        } else if (TextUtils.equals(key, "user_count")) {
            roomUserCountView.setText(String.valueOf(roomManager.getUserCount()));
        } else if (TextUtils.equals(key, "is_user_in_room")) {
            Logger.info("user in room status changed =" + roomManager.getUserInRoom());
            final boolean status = inRoom;
            inRoom = roomManager.getUserInRoom();
            setupViews(!status && inRoom);
            if (KtvRoomCache.getInstance().getUserInRoom()) {
                if (isResumed() && timer == null) {
                    startRefreshTimer();
                }
            } else {
                KtvRoomCache.getInstance().setAddedSongs(null);
                KtvRoomCache.getInstance().setFavoriteSongs(null);
                stopRefreshTimer();
            }
        }
    }

    /**
     * Paired with onStop: each SliderLayout found among the banner children resumes cycling,
     * syncing starts when the user is in a room, and the fragment registers for EventBus events
     * such as the guide-finished event.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (bannerLayout != null) {
            for (int i = 0; i < bannerLayout.getChildCount(); i++) {
                View view = bannerLayout.getChildAt(i);
                if (view instanceof SliderLayout) {
                    ((SliderLayout) view).startAutoCycle();
                }
            }
        }
        if (KtvRoomCache.getInstance().getUserInRoom()) {
            startRefreshTimer();
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each time the tab becomes visible, the user guide is offered again, but only in a room, only
     * while the guide is still pending, and only when the song tab is the selected tab in
     * MainActivity.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (roomManager.getUserInRoom() && GuideSettings.getInstance().getNeedSongUserGuide()
                    && ((MainActivity) getActivity()).isSongTabSelected()) {
                showGuide();
            }
        }
    }

    /**
     * Undoes onStart in reverse: it stops event delivery and banner cycling, cancels any view
     * animation on the room panel, and stops syncing.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (bannerLayout != null) {
            for (int i = 0; i < bannerLayout.getChildCount(); i++) {
                View view = bannerLayout.getChildAt(i);
                if (view instanceof SliderLayout) {
                    ((SliderLayout) view).stopAutoCycle();
                }
            }
        }
        if (roomInfoLayout != null) {
            roomInfoLayout.animate().cancel();
        }

        stopRefreshTimer();
    }

    /**
     * The first sync runs right away because the delay is 0, and later syncs repeat every
     * SongListSyncTask.getPeriod() milliseconds. The task and the timer are created only when they
     * are missing.
     */
    private void startRefreshTimer() {
        if (refreshTimerTask == null) {
            refreshTimerTask = new SongListSyncTask();
        }
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(refreshTimerTask, 0, SongListSyncTask.getPeriod());
    }

    /**
     * Both the task and the timer are cancelled and set to null, so the next start builds fresh
     * ones. A Java TimerTask that has been cancelled cannot be scheduled again.
     */
    private void stopRefreshTimer() {
        if (refreshTimerTask != null) {
            refreshTimerTask.cancel();
            refreshTimerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Runs on creation and again at each room-membership change, so every init step must work when
     * it is repeated on the same views. The guide is posted 500 ms later, and the posted code
     * checks first that the views are still bound and the fragment is still attached.
     */
    private void setupViews(boolean hasInfoAnimation) {
        initRefreshHeader();
        initBackgroundImages();
        refreshViews(hasInfoAnimation);
        updateSearchLayout();
        initDividerAndScroll();
        initLastSuggestion();
        initLotteryList();
        initGoodsList();
        updateSongController();

        lotteryTag.setOnMoreClickListener(this);
        goodsTag.setOnMoreClickListener(this);
        lastSuggestionTag.setOnMoreClickListener(this);

        if (roomManager.getUserInRoom() && GuideSettings.getInstance().getNeedSongUserGuide()
                && ((MainActivity) getActivity()).isSongTabSelected()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (sendBarrageLayout == null || !isAdded()) {
                        return;
                    }
                    showGuide();
                }
            }, 500);
        }
    }

    /**
     * The header closes over 800 ms, and a refresh stays visible for at least 1000 ms. During
     * loading the header is held 45 dp open. The fragment is the PtrHandler that decides when a
     * pull may start.
     */
    private void initRefreshHeader() {
        ptrFrameLayout.setDurationToCloseHeader(800);
        ptrFrameLayout.setLoadingMinTime(1000);
        PtrUpartyHeader header = new PtrUpartyHeader(getContext());
        header.hideTip();
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(this);
        ptrFrameLayout.setOffsetToKeepHeaderWhileLoading(DeviceInfo.dpToPx(45));
    }

    /**
     * A pull starts a refresh only in a room and only when the scroll view is at its very top. For
     * example, a scrollY of 10 returns false, so the gesture scrolls the content instead.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return roomManager.getUserInRoom() && scrollView.getScrollY() == 0;
    }

    /**
     * Starts six loads in parallel. Only showPagedSongs calls refreshComplete, so the header
     * closes when the suggested-song list arrives, whatever happens with the other five.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        ((SongPresenter) getPresenter()).loadLastSuggestSongs(1, 6, false);
        ((SongPresenter) getPresenter()).loadLotteryGoods(false);
        ((SongPresenter) getPresenter()).loadSuggestGoods();
        ((SongPresenter) getPresenter()).loadAddedSongs(false);
        ((SongPresenter) getPresenter()).loadFavoriteSongs(false);
        ((SongPresenter) getPresenter()).loadUserKtvRoomInfo(false);
    }

    /**
     * The dividers and scan controls swap by room state. scanLayout always starts invisible and is
     * then shown gradually through the alpha changes in the scroll listener.
     */
    private void initDividerAndScroll() {
        boolean isUserInRoom = roomManager.getUserInRoom();
        divider.setVisibility(isUserInRoom ? View.GONE : View.VISIBLE);
        dividerTop.setVisibility(isUserInRoom ? View.VISIBLE : View.GONE);
        scanQRCodeView.setVisibility(isUserInRoom ? View.GONE : View.VISIBLE);
        scanCenterLayout.setVisibility(!isUserInRoom ? View.VISIBLE : View.GONE);
        scanLayout.setVisibility(View.INVISIBLE);
        // The keyboard is hidden when a touch first goes down. Returning false leaves the event to
        // the scroll view, so scrolling still works.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    View view = getView();
                    if (view != null) {
                        if (view.getWindowToken() != null) {
                            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                }
                return false;
            }
        });
        scrollView.setScrollViewListener(new UPScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(UPScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The room panel's alpha follows the scroll offset, and the scan layout's alpha is
                // the complement. For example, with a panel height of 200 and y = 50, the panel
                // gets 0.25 and the scan layout gets 0.75.
                if (roomManager.getUserInRoom() && roomInfoLayout != null) {
                    int height = roomInfoLayout.getHeight();
                    float alpha = y * 1.0f / height;
                    Logger.warn("alpha=" + alpha);
                    roomInfoLayout.setAlpha(alpha);
                    scanLayout.setAlpha(1 - alpha);
                }
            }
        });
        Logger.warn("滚动到顶部...");
        // Starts every setup at the top, so the alpha above matches a scroll offset of 0.
        scrollView.scrollTo(0, 0);
    }

    private void initBackgroundImages() {
        ImageHelper.loadDefaultResource(this, imageView1, R.drawable.bg_song_1);
        ImageHelper.loadDefaultResource(this, imageView2, R.drawable.bg_song_2);
        ImageHelper.loadDefaultResource(this, imageView3, R.drawable.bg_song_3);
        ImageHelper.loadDefaultResource(this, imageView4, R.drawable.bg_song_4);
        ImageHelper.loadDefaultResource(this, imageView5, R.drawable.bg_song_5);
    }


    /**
     * One listener serves all three more tags, and the tag's view id picks the destination. The
     * lottery and goods tags open MainActivity at the matching tab.
     */
    @Override
    public void onMoreTagClick(View v) {
        if (v.getId() == R.id.lotteryTag) {
            MainActivity.startAtLotteryTab(getActivity());
        } else if (v.getId() == R.id.goodsTag) {
            MainActivity.startAtShoppingTab(getActivity());
        } else if (v.getId() == R.id.lastSuggestionTag) {
            OrderSongListActivity.startLastSuggestSongs(getActivity(), getString(R.string.title_last_suggest));
        }
    }

    /**
     * In a room, the controller is shown and the added and favorite lists are requested. The badge
     * is drawn right away from whatever list is cached now and is updated again when the
     * added-song key changes.
     */
    private void updateSongController() {
        if (roomManager.getUserInRoom()) {
            songController.setVisibility(View.VISIBLE);
            songControllerNotInRoom.setVisibility(View.GONE);
            ((SongPresenter) getPresenter()).loadAddedSongs(false);
            ((SongPresenter) getPresenter()).loadFavoriteSongs(false);
        } else {
            songController.setVisibility(View.GONE);
            songControllerNotInRoom.setVisibility(View.VISIBLE);
        }
        updateSongCountBadge(addedSongIds);
    }

    /**
     * A horizontal list whose height depends on room state: 168 dp in a room, with more shown and
     * goods loaded, or 140 dp outside one, with goods hidden in the adapter. Padding starts at 0
     * and is added only once goods arrive.
     */
    private void initGoodsList() {
        goodsListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        goodsListView.setHasFixedSize(true);
        goodsAdapter = new SuggestGoodsAdapter(false, Glide.with(this));
        goodsAdapter.setListener(this);
        goodsListView.setAdapter(goodsAdapter);
        goodsListView.setPadding(0, 0, 0, 0);

        ViewGroup.LayoutParams params = goodsListView.getLayoutParams();
        if (roomManager.getUserInRoom()) {
            params.height = DeviceInfo.dpToPx(168);
            goodsListView.setLayoutParams(params);
            goodsTag.showMore();
            ((SongPresenter) getPresenter()).loadSuggestGoods();
        } else {
            params.height = DeviceInfo.dpToPx(140);
            goodsListView.setLayoutParams(params);
            goodsTag.hideMore();
            goodsAdapter.setShowGoods(false);
        }
    }

    @Override
    public void onGoodsClick(Goods goods) {
        if (goods != null) {
            if (goods.isCombo()) {
                GoodsComboDetailActivity.startWithGoods(getActivity(), goods);
            } else {
                GoodsDetailActivity.start(getActivity(), goods);
            }
        }
    }

    @Override
    public void onPosterClick() {
        MainActivity.startAtShoppingTab(getActivity());
    }

    /**
     * This is the presenter's callback, so it checks for null in case the view was already
     * unbound. The list's current width becomes the item width, a 10 dp padding is applied, and
     * the decoration is added only the first time.
     */
    @Override
    public void showGoods(List<Goods> goodsList) {
        if (goodsListView != null) {
            int padding = DeviceInfo.dpToPx(10);
            int width = goodsListView.getWidth();
            goodsAdapter.setItemWidth(width);
            goodsAdapter.setShowFooter(true);
            if (goodsItemDecoration == null) {
                goodsItemDecoration = new SuggestGoodsAdapter.ItemDecoration();
                goodsListView.addItemDecoration(goodsItemDecoration);
            }
            goodsListView.setPadding(padding, padding, padding, padding);
            goodsAdapter.updateGoods(goodsList);
        }
    }

    /**
     * Same shape as initGoodsList but without a height change: outside a room, the adapter is
     * collapsed and more is hidden, and inside one, lottery goods are loaded.
     */
    private void initLotteryList() {
        lotteryGoodsListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        lotteryGoodsListView.setHasFixedSize(true);
        lotteryGoodsAdapter = new SuggestLotteryGoodAdapter(false, Glide.with(this));
        lotteryGoodsListView.setAdapter(lotteryGoodsAdapter);
        lotteryGoodsAdapter.setListener(this);
        lotteryGoodsListView.setPadding(0, 0, 0, 0);
        if (roomManager.getUserInRoom()) {
            lotteryTag.showMore();
            ((SongPresenter) getPresenter()).loadLotteryGoods(false);
        } else {
            lotteryTag.hideMore();
            lotteryGoodsAdapter.setExpanded(false);
        }
    }

    /**
     * The list is cut to its first three items. A list of five shows items 0 to 2, and a list of
     * three or fewer is passed through as it is.
     */
    @Override
    public void showGoodsList(List<LotteryGoods> lotteryGoodsList) {
        if (lotteryGoodsListView != null) {
            int padding = DeviceInfo.dpToPx(10);
            int width = lotteryGoodsListView.getWidth();
            lotteryGoodsAdapter.setItemWidth(width);
            if (lotteryItemDecoration == null) {
                lotteryItemDecoration = new SuggestLotteryGoodAdapter.ItemDecoration();
                lotteryGoodsListView.addItemDecoration(lotteryItemDecoration);
            }
            lotteryGoodsListView.setPadding(padding, padding, padding, padding);
            if (StringUtils.hasItems(lotteryGoodsList) && lotteryGoodsList.size() > 3) {
                lotteryGoodsList = lotteryGoodsList.subList(0, 3);
            }
            lotteryGoodsAdapter.setGoods(lotteryGoodsList);
        }
    }

    @Override
    public void onGoodsClick(LotteryGoods lotteryGoods) {
        if (lotteryGoods != null) {
            LotteryGoodsDetailActivity.start(getActivity(), lotteryGoods);
        }
    }

    @Override
    public void onMoreClick() {
        MainActivity.startAtLotteryTab(getActivity());
    }

    /**
     * The suggested songs load in either room state, and only the more link depends on being in a
     * room.
     */
    private void initLastSuggestion() {
        if (roomManager.getUserInRoom()) {
            lastSuggestionTag.showMore();
            lastSuggestionTag.setOnMoreClickListener(this);
        } else {
            lastSuggestionTag.hideMore();
        }
        ((SongPresenter) getPresenter()).loadLastSuggestSongs(1, 6, false);
    }

    /**
     * Always ends a pull-to-refresh first. An empty list shows the prompt layout: with
     * hasWhileOrders it shows the no-record text without an image, and otherwise it shows a
     * failure prompt whose tap reloads the list. A non-empty list replaces all the rows.
     */
    @Override
    public void showPagedSongs(List<Song> songList, boolean hasWhileOrders) {
        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
        if (lastSuggestSongListView != null) {
            lastSuggestSongListView.removeAllViews();
            final View progressView = getView().findViewById(R.id.progressView);
            progressView.setVisibility(View.GONE);
            final View promptLayout = getView().findViewById(R.id.promptLayout);
            TextView promptView = (TextView) getView().findViewById(R.id.promptView);
            ImageView promptImage = (ImageView) getView().findViewById(R.id.promptImage);
            if (StringUtils.isEmptyList(songList)) {
                if (promptLayout != null) {
                    promptLayout.setVisibility(View.VISIBLE);
                    promptView.setVisibility(View.VISIBLE);
                    if (hasWhileOrders) {
                        promptImage.setVisibility(View.GONE);
                        promptView.setText(R.string.tip_no_record);
                    } else {
                        promptImage.setVisibility(View.VISIBLE);
                        promptView.setText(R.string.prompt_data_load_failure);
                        promptLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressView.setVisibility(View.VISIBLE);
                                promptLayout.setVisibility(View.GONE);
                                ((SongPresenter) getPresenter()).loadLastSuggestSongs(1, 6, false);
                            }
                        });
                    }
                }
            } else {
                promptLayout.setVisibility(View.GONE);
                promptView.setVisibility(View.GONE);
                addLastSuggestSongs(songList);
            }
        }
    }

    /**
     * Redraws each tagged row from the current state. Only the row whose song id matches
     * currentSong shows its action bar and its divider, all other rows are collapsed, and the
     * button states are rebound from the cached id lists.
     */
    final void refreshSongButtons() {
        if (lastSuggestSongListView != null) {
            if (lastSuggestSongListView.getChildCount() > 0) {
                for (int i = 0; i < lastSuggestSongListView.getChildCount(); i++) {
                    View view = lastSuggestSongListView.getChildAt(i);
                    if (view.getTag() != null && view.getTag() instanceof Song) {
                        Song song = (Song) view.getTag();
                        if (currentSong != null && currentSong.songId.equals(song.songId)) {
                            // Rows other than the last use dividerBottom, and the last row uses
                            // divider. With six rows, rows 0 to 4 toggle dividerBottom and row 5
                            // toggles divider.
                            if (i < lastSuggestSongListView.getChildCount() - 1) {
                                view.findViewById(R.id.dividerBottom).setVisibility(View.VISIBLE);
                            } else {
                                view.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                            }
                            view.findViewById(R.id.operateLayout).setVisibility(View.VISIBLE);
                        } else {
                            if (i < lastSuggestSongListView.getChildCount() - 1) {
                                view.findViewById(R.id.dividerBottom).setVisibility(View.INVISIBLE);
                            } else {
                                view.findViewById(R.id.divider).setVisibility(View.INVISIBLE);
                            }
                            view.findViewById(R.id.operateLayout).setVisibility(View.GONE);
                        }
                        bindSongItem(song, view);
                    }
                }
            }
        }
    }

    /**
     * Builds one row per song from the adapter_suggest_song layout. Each row and each of its
     * buttons carries the Song as its tag, which the click handling reads back.
     */
    private void addLastSuggestSongs(List<Song> songList) {
        for (int i = 0; i < songList.size(); i++) {
            Song song = songList.get(i);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.adapter_suggest_song, lastSuggestSongListView, false);
            // Only the first five rows show their divider. In a list of six, the sixth row's
            // divider is invisible but still takes up space.
            view.findViewById(R.id.divider).setVisibility(i < 5 ? View.VISIBLE : View.INVISIBLE);
            view.findViewById(R.id.operateLayout).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.songNameView)).setText(song.songName);
            ((TextView) view.findViewById(R.id.singerView)).setText(getString(R.string.singer_in_suggest_song, song.songPlayer));
            view.setTag(song);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 展开或收起歌曲操作栏
                    Song clickedSong = (Song) v.getTag();
                    // Compares the Song objects themselves: tapping the expanded row collapses it,
                    // and tapping any other row moves the expansion to that row.
                    currentSong = currentSong == clickedSong ? null : clickedSong;
                    refreshSongButtons();
                }
            });
            bindSongItem(song, view);


            // The four action buttons share the fragment's onClick, which tells them apart by view
            // id and finds the song through the tag.
            view.findViewById(R.id.singButton).setTag(song);
            view.findViewById(R.id.singButton).setOnClickListener(this);
            view.findViewById(R.id.photoShowButton).setTag(song);
            view.findViewById(R.id.photoShowButton).setOnClickListener(this);
            view.findViewById(R.id.stickButton).setTag(song);
            view.findViewById(R.id.stickButton).setOnClickListener(this);
            view.findViewById(R.id.enshrineButton).setTag(song);
            view.findViewById(R.id.enshrineButton).setOnClickListener(this);
            lastSuggestSongListView.addView(view);
        }
    }

    /**
     * Sets a row's buttons from three cached lists: added songs switch the sing button to cancel,
     * favorites switch the favorite button to cancel, and flagged songs show the image flag. The
     * stick button is always reset to unselected.
     */
    private void bindSongItem(Song song, View view) {
        TextView singButton = ((TextView) view.findViewById(R.id.singButton));
        FrameLayout photoShowButton = ((FrameLayout) view.findViewById(R.id.photoShowButton));

        if (StringUtils.hasItems(addedSongIds) && addedSongIds.indexOf(song.songId) > -1) {
            view.setSelected(true);
            singButton.setText(R.string.cancel);
            singButton.setBackgroundResource(R.drawable.selector_bg_suggest_cancel_song);
            singButton.setCompoundDrawables(null, null, null, null);
            photoShowButton.setSelected(true);
        } else {
            view.setSelected(false);
            singButton.setBackgroundResource(R.drawable.selector_bg_suggest_add_song);
            Drawable icon = AppUtils.getDrawable(getContext(), R.mipmap.ic_add_song);
            // Compound drawables need bounds before they are drawn. Here the icon's own intrinsic
            // size is used.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            singButton.setCompoundDrawables(icon, null, null, null);
            singButton.setText(R.string.add_the_song);
            photoShowButton.setSelected(false);
        }
        view.findViewById(R.id.stickButton).setSelected(false);
        TextView enshrineButton = (TextView) view.findViewById(R.id.enshrineButton);
        if (StringUtils.hasItems(favoriteSongIds) && favoriteSongIds.indexOf(song.songId) > -1) {
            enshrineButton.setText(R.string.cancel_enshrine);
            enshrineButton.setBackgroundResource(R.drawable.selector_bg_cancel_song);
        } else {
            enshrineButton.setBackgroundResource(R.drawable.selector_bg_add_song);
            enshrineButton.setText(R.string.enshrine);
        }

        View imageFlag = view.findViewById(R.id.imageFlag);
        TextView songNameView = (TextView) view.findViewById(R.id.songNameView);
        // Whenever any song is flagged, every row narrows its name by screen width minus 180 dp
        // instead of minus 140 dp, to leave room for the flag. On a 1080 px screen at 3 px per dp,
        // that is 540 px instead of 660 px.
        if (StringUtils.hasItems(flaggedSongIds)) {
            boolean result = flaggedSongIds.contains(song.songId);
            songNameView.setMaxWidth(DeviceInfo.getScreenWidth() - DeviceInfo.dpToPx(180));
            imageFlag.setVisibility(result ? View.VISIBLE : View.GONE);
        } else {
            songNameView.setMaxWidth(DeviceInfo.getScreenWidth() - DeviceInfo.dpToPx(140));
            imageFlag.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is built once and reused. The isShowing check stops a second show call while it
     * is already open.
     */
    private void showScanDialog() {
        if (scanCodeDialog == null) {
            scanCodeDialog = CommonAlertDialog.create(getActivity())
                    .setTitle(R.string.prompt_scan_ktv_room_code)
                    .setRightButtonText(R.string.scan_qrcode).setListener(this);
        }
        if (!scanCodeDialog.isShowing()) {
            scanCodeDialog.show();
        }
    }

    @Override
    public void onLeftButtonClicked(CommonAlertDialog dialog) {
        dialog.dismiss();
    }

    /**
     * The right button is the scan action: it closes the dialog and opens the room scanner.
     */
    @Override
    public void onRightButtonClicked(CommonAlertDialog dialog, Object data) {
        dialog.dismiss();
        CaptureActivity.startRoomScan(getActivity());
    }

    /**
     * In a room, the search layout sits below dividerCenter and the banner is built one second
     * later. Outside a room, the banner is hidden and the search layout sits below
     * scanCenterLayout. The rule change takes effect through setLayoutParams at the end.
     */
    private void updateSearchLayout() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchSongLayout.getLayoutParams();
        if (roomManager.getUserInRoom()) {
            bannerLayout.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
            params.addRule(RelativeLayout.BELOW, R.id.dividerCenter);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bannerLayout == null || !isAdded()) {
                        return;
                    }
                    // 用本地图片生成轮播图
                    if (bannerSlider != null) {
                        // The old slider stops cycling before it is removed, so only the new one
                        // keeps running.
                        bannerSlider.stopAutoCycle();
                    }
                    bannerLayout.removeAllViews();
                    bannerSlider = new SliderLayout(getContext());
                    for (RoomBanner banner : buildBannerItems()) {
                        TextSliderView sliderView = new TextSliderView(getContext());
                        // Each slide's caption is the banner's parameters.sex string, and its
                        // image is the drawable URI built in the banner builders.
                        sliderView.description(banner.parameters.sex).image(banner.imageUrl);
                        bannerSlider.addSlider(sliderView);
                    }
                    bannerLayout.addView(bannerSlider);
                }
            }, 1000);
        } else {
            bannerLayout.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            params.addRule(RelativeLayout.BELOW, R.id.scanCenterLayout);
        }
        searchSongLayout.setLayoutParams(params);
    }

    /**
     * Always returns two local banners in a fixed order.
     */
    final List<RoomBanner> buildBannerItems() {
        List<RoomBanner> roomBanners = new ArrayList<>();
        roomBanners.add(buildSingerBanner());
        roomBanners.add(buildHitSongBanner());
        return roomBanners;
    }

    private RoomBanner buildSingerBanner() {
        RoomBanner banner = new RoomBanner();
        banner.imageUrl = ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.img_song_banner_1));
        banner.parameters = new RoomBanner.BannerParameter();
        banner.parameters.sex = "我是歌手";
        return banner;
    }

    private RoomBanner buildHitSongBanner() {
        RoomBanner banner = new RoomBanner();
        banner.imageUrl = ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.img_song_banner_2));
        banner.parameters = new RoomBanner.BannerParameter();
        banner.parameters.sex = "中国好歌曲";
        return banner;
    }

    /**
     * Redraws the profile header and then the room panel. The flag only controls whether the panel
     * slides in.
     */
    private void refreshViews(boolean hasInfoAnimation) {
        updateProfile();
        updateRoomInfo(hasInfoAnimation);
    }

    /**
     * Sets the name and remaining time when room data exists. In a room, it colors them and can
     * slide the panel in. Outside a room, or with no data, it slides the panel out if it is
     * showing. It then sets the visibility of the name row, loads the room users in a room, and
     * always redraws the user count.
     */
    private void updateRoomInfo(boolean hasInfoAnimation) {
        if (roomInfo != null) {
            roomNameView.setText(getString(R.string.ktv_room, roomManager.getRoomName()));
            restTimeView.setText(getString(R.string.the_rest_time_of_room, roomInfo.getRemainingTimeText()));
            if (roomManager.getUserInRoom()) {
                if (roomInfo.isNearlyExpired()) {
                    String restTime = restTimeView.getText().toString();
                    SpannableString restTimeText = new SpannableString(restTime);
                    // 从第7个字符开始标红剩余时间
                    restTimeText.setSpan(new ForegroundColorSpan(AppUtils.getColor(getContext(), R.color.red)), 7,
                            restTimeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    roomNameView.setTextColor(AppUtils.getColor(getContext(), R.color.red));
                    restTimeView.setText(restTimeText);
                } else {
                    restTimeView.setTextColor(AppUtils.getColor(getContext(), R.color.white));
                    roomNameView.setTextColor(AppUtils.getColor(getContext(), R.color.white));
                }
                // The slide-in is posted one second later, either when it is requested or when the
                // room is nearly expired, so a nearly expired room brings the panel back on every
                // update.
                if (hasInfoAnimation || roomInfo.isNearlyExpired()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animateRoomInfo(true);
                        }
                    }, 1000);
                }
            } else if (roomInfoShowing) {
                animateRoomInfo(false);
            }
        } else if (roomInfoShowing) {
            animateRoomInfo(false);
        }
        if (flyImageAnimator != null) {
            flyImageAnimator.removeFlyImage(this);
        }
        if (roomManager.getUserInRoom()) {
            roomNameLayout.setVisibility(View.VISIBLE);
            ((SongPresenter) getPresenter()).loadKtvRoomUsers();
        } else {
            roomNameLayout.setVisibility(View.GONE);
            // Posted to the view's queue so the scroll reset happens after the layout pass that
            // the visibility change triggers. The posted code checks first that the scroll view is
            // still bound.
            scanQRCodeView.post(new Runnable() {
                @Override
                public void run() {
                    if (scrollView != null) {
                        scrollView.scrollTo(0, 0);
                    }
                }
            });
        }
        updateUserCount();
    }

    private void updateUserCount() {
        roomUserCountView.setText(String.valueOf(roomManager.getUserCount()));
    }

    /**
     * A call made while an earlier slide is still running is ignored, so a second tap cannot
     * reverse the panel halfway through.
     */
    void animateRoomInfo(final boolean showing) {
        if (roomInfoLayout != null) {
            Logger.info("开始房间状态显示动画.......");
            if (roomInfoAnimator != null && roomInfoAnimator.isRunning()) {
                return;
            }
            // Runs 0 to the layout height over 300 ms. The direction follows the showing
            // argument. For a height of 120, hiding moves the panel 0 to -120 and showing moves
            // it -120 to 0.
            roomInfoAnimator = ValueAnimator.ofInt(0, roomInfoLayout.getHeight());
            roomInfoAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (roomInfoLayout != null) {
                        int value = (Integer) animation.getAnimatedValue();
                        roomInfoLayout.setTranslationY(!showing
                                ? -value : value - roomInfoLayout.getHeight());
                    }
                }
            });
            roomInfoAnimator.setDuration(300);
            roomInfoAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            if (!roomInfoAnimator.isRunning()) {
                roomInfoAnimator.removeAllListeners();
                // roomInfoAnimating is true only while a run is in progress. showing is recorded
                // into roomInfoShowing only when the run ends.
                roomInfoAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        roomInfoAnimating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        roomInfoAnimating = false;
                        roomInfoShowing = showing;
                    }
                });
                roomInfoAnimator.start();
            }
        }
    }

    /**
     * The nickname falls back to the default string resource when the stored nickname is empty.
     * Otherwise the session's display nickname is shown.
     */
    private void updateProfile() {
        ImageHelper.loadAvatarImageWithBackup(getContext(), avatarView, userManager.getUserAvatar());
        String displayNickname = getString(R.string.nickname);
        if (StringUtils.isNotEmpty(userManager.getUserNickname())) {
            displayNickname = userManager.getDisplayNickname().toString();
        }
        nicknameView.setText(displayNickname);

        updateTip();
    }

    /**
     * The tip gets a red 1 dp glow and is visible only while the profile is still unset.
     */
    private void updateTip() {
        int shadowRadius = DensityUtils.dipToPx(getContext(), 1);
        tipView.setShadowLayer(shadowRadius, 0, 0, AppUtils.getColor(getContext(),
                R.color.red));
        tipView.setVisibility(userManager.isProfileUnset() ? View.VISIBLE : View.GONE);
    }

    /**
     * An unset profile leads to nickname entry if a mobile number is already bound, or to the full
     * profile form if not. A completed profile opens the profile screen.
     */
    @OnClick({R.id.userProfileLayout, R.id.avatarView})
    public void onProfileClick() {
        if (userManager.isProfileUnset()) {
            if (UserSession.getInstance().isBindMobile()) {
                // 之前已经绑定手机
                ModifyNicknameActivity.startForFinishProfile(getActivity());
            } else {
                FinishProfileActivity.start(getActivity());
            }
        } else {
            ProfileActivity.start(getActivity());
        }
    }

    @OnClick({R.id.scanQRCodeView, R.id.scanLayout})
    public void onScanQRCodeViewClick() {
        scanRoomCode();
    }

    @OnClick({R.id.changeRoomButton})
    public void onChangeRoomClick() {
        ((SongPresenter) getPresenter()).callWaiter();
    }

    /**
     * A tap during a slide is ignored. Otherwise the panel moves to the opposite of its recorded
     * state.
     */
    @OnClick({R.id.roomNameView})
    public void onRoomNameLayoutClick() {
        if (!roomInfoAnimating) {
            animateRoomInfo(!roomInfoShowing);
        }
    }

    @OnClick({R.id.roomUserCountView})
    public void onRoomUserCountClick() {
        KtvRoomUsersActivity.start(getActivity());
    }

    @OnClick({R.id.renewButton})
    public void onRenewClick() {
        // 跳转至续费界面
        RenewComboListActivity.start(getActivity());
    }

    /**
     * The same pattern is used by most entry points below: open the screen in a room, or ask the
     * user to scan a room code first.
     */
    @OnClick(R.id.searchSongView)
    public void onSearchSongViewClick() {
        if (roomManager.getUserInRoom()) {
            SearchSongActivity.start(getContext());
        } else {
            showScanDialog();
        }
    }

    @OnClick(R.id.songControllerNotInRoom)
    public void onPlayerControllerNotInRoomClick() {
        showScanDialog();
    }

    @OnClick(R.id.songController)
    public void onPlayerControllerClick() {
        PlayerControllerActivity.startPlayer(getContext());
    }

    // 歌曲语种按钮
    @OnClick(R.id.searchSongByLanguageItem)
    public void onSearchSongByLanguageItemClick() {
        if (roomManager.getUserInRoom()) {
            SongLanguageCategoryListActivity.startByLanguage(getActivity());
        } else {
            showScanDialog();
        }
    }

    // 歌手类别按钮
    @OnClick(R.id.searchSongBySingerItem)
    public void onSearchSongBySingerItemClick() {
        if (roomManager.getUserInRoom()) {
            SingerTypeListActivity.start(getActivity());
        } else {
            showScanDialog();
        }
    }

    @OnClick(R.id.myFavoriteSongsItem)
    public void onFavoriteSongsItemClick() {
        FavoriteSongsActivity.start(getActivity());
    }

    // 歌曲分类按钮
    @OnClick(R.id.searchSongBySortItem)
    public void onSearchSongByCategoryItemClick() {
        if (roomManager.getUserInRoom()) {
            SongLanguageCategoryListActivity.startBySort(getActivity());
        } else {
            showScanDialog();
        }
    }

    // 热歌榜按钮
    @OnClick(R.id.hotSongsItem)
    public void onHotSongsItemClick() {
        if (roomManager.getUserInRoom()) {
            HotSongsActivity.start(getActivity());
        } else {
            showScanDialog();
        }
    }

    @OnClick(R.id.hadAddedSongsItem)
    public void hadAddedSongsItemClick() {
        if (roomManager.getUserInRoom()) {
            SongListActivity.start(getActivity());
        } else {
            showScanDialog();
        }
    }

    /**
     * Safe to call before binding or after unbinding. An empty or null list hides the badge and
     * sets its text to 0.
     */
    public void updateSongCountBadge(List<String> addedSongIds) {
        if (songCountBadgeView != null) {
            if (StringUtils.hasItems(addedSongIds)) {
                songCountBadgeView.setText(String.valueOf(addedSongIds.size()));
                songCountBadgeView.setVisibility(View.VISIBLE);
            } else {
                songCountBadgeView.setText(String.valueOf(0));
                songCountBadgeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The barrage dialog is created once and reused until onDestroyView dismisses it and drops it.
     */
    @OnClick({R.id.sendBarrageButton})
    public void onSendBarrageClick() {
        if (roomManager.getUserInRoom()) {
            if (sendBarrageDialog == null) {
                sendBarrageDialog = SendBarrageDialog.create(getActivity()).setListener(this);
            }
            sendBarrageDialog.show();
        } else {
            showScanDialog();
        }
    }

    /**
     * Marks the top-right corner with a width of 126/720 of the screen, plus the bottom of the
     * barrage layout. For example, a 1080 px wide screen gives diff 189, so the points are (891,
     * 0), (1080, 0) and (0, barrage top plus height).
     */
    final void showGuide() {
        Point[] highlightPoints = new Point[3];
        int diff = (DeviceInfo.getScreenWidth() * 126 / 720);
        int left = DeviceInfo.getScreenWidth() - diff;
        highlightPoints[0] = new Point(left, 0);
        highlightPoints[1] = new Point(DeviceInfo.getScreenWidth(), 0);
        int[] containerLocation = new int[2];
        sendBarrageLayout.getLocationInWindow(containerLocation);
        int viewHeight = sendBarrageLayout.getHeight();
        highlightPoints[2] = new Point(0, containerLocation[1] + viewHeight);
        GuideOverlays.showSongGuide(getActivity(), highlightPoints);
    }

    /**
     * When the song guide reports that it has finished, the room info is redrawn with the
     * slide-in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSongGuideFinishedEventRecieved(AppEvents appEvents) {
        if (appEvents.isFinished()) {
            updateRoomInfo(true);
        }
    }

    @Override
    public void onOperate(SendBarrageDialog dialog, String content) {
        // Empty content is rejected before anything is sent. Progress stays shown until
        // onSendBarrageSuccess or onSendBarrageFailure hides it.
        if (StringUtils.isNotEmpty(content)) {
            dialog.showProgress();
            ((SongPresenter) getPresenter()).sendBarrage(content);
        } else {
            showErrorRes(R.string.prompt_content_should_not_be_null);
        }

    }

    @Override
    public void onSendBarrageSuccess() {
        showSuccess(R.string.prompt_send_barrage_success);
        if (sendBarrageDialog != null) {
            sendBarrageDialog.hideProgress();
        }
    }

    @Override
    public void onSendBarrageFailure() {
        showErrorRes(R.string.prompt_send_barrage_failure);
        if (sendBarrageDialog != null) {
            sendBarrageDialog.hideProgress();
        }
    }

    /**
     * Only views tagged with a Song are handled. Outside a room, every action becomes the scan
     * prompt instead.
     */
    @Override
    public void onClick(View v) {
        Song song = null;
        if (v.getTag() != null && v.getTag() instanceof Song) {
            song = (Song) v.getTag();
        }
        if (song != null) {
            if (!KtvRoomCache.getInstance().getUserInRoom()) {
                // 不在房间时提示扫码
                showScanDialog();
            } else {
                switch (v.getId()) {
                    case R.id.singButton: {
                        // A song that is already in the added list goes through cancelAddedSong
                        // instead of being added again.
                        if (addedSongIds != null && addedSongIds.indexOf(song.songId) > -1) {
                            ((SongPresenter) getPresenter()).cancelAddedSong(song);
                        } else {
                            // Adding is refused when the cached list holds 100 ids or more. A null
                            // list counts as 0.
                            int addedSongSize = addedSongIds != null ? addedSongIds.size() : 0;
                            if (addedSongSize >= 100) {
                                showErrorRes(R.string.prompt_the_max_songs_to_added_is_100);
                            } else {
                                ((SongPresenter) getPresenter()).addSongToList(song);
                            }
                        }
                    }
                    break;
                    // Reads the added list fresh from the cache instead of using the field.
                    // selectedSong is set before the checks, and the photo dialog opens only when
                    // fewer than 100 songs are added and this song is not one of them.
                    case R.id.photoShowButton: {
                        selectedSong = song;
                        List<String> addedSongs = KtvRoomCache.getInstance().getAddedSongIds();
                        int addedSongSize = addedSongs != null ? addedSongs.size() : 0;
                        if (addedSongSize >= 100) {
                            showErrorRes(R.string.prompt_the_max_songs_to_added_is_100);
                        } else if (addedSongs != null && addedSongs.indexOf(song.songId) > -1) {
                            showErrorRes(R.string.prompt_song_added_while_photo_show);
                        } else {
                            if (imageChooseDialog == null) {
                                imageChooseDialog = ImageChooseDialog.create(getActivity()).setListener(this);
                            }
                            imageChooseDialog.show();
                        }
                    }
                    break;
                    // Stick and favorite go straight to the presenter. The favorite toggle depends
                    // on the presenter's view of the song's current state.
                    case R.id.stickButton:
                        ((SongPresenter) getPresenter()).stickSong(song);
                        break;
                    case R.id.enshrineButton:
                        ((SongPresenter) getPresenter()).toggleEnshrine(song);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The picker opens only if some activity can handle the gallery intent. Otherwise an error is
     * shown. Request 1001 is matched in onActivityResult.
     */
    @Override
    public void onChooseFromAlbum() {
        imageChooseDialog.dismiss();
        if (CameraIntentHelper.getGalleryIntent().resolveActivity(getContext().getPackageManager()) != null) {
            PhotoPickerActivity.start(this, 1001);
        } else {
            showErrorRes(R.string.prompt_gallery_is_not_exist);
        }
    }

    @Override
    public void onChooseFromCamera() {
        imageChooseDialog.dismiss();
        // Request code 100 links this request to the @PermissionSuccess and @PermissionFail
        // handlers below, and all three must change together.
        PermissionGen.with(this)
                .permissions(new String[]{"android.permission.CAMERA"})
                .addRequestCode(100)
                .request();
    }

    /**
     * PermissionGen maps the result to the methods annotated with the same request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Request 1002 goes through the overridden startActivityForResult, so cameraHelper records it.
     * A failure to build or start the intent shows an error instead.
     */
    @PermissionSuccess(requestCode = 100)
    public void onCameraPermissionGranted() {
        try {
            startActivityForResult(CameraIntentHelper.getCameraIntent(getActivity()), 1002);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorRes(R.string.prompt_invoke_camera_failure);
        }
    }

    @PermissionFail(requestCode = 100)
    public void onCameraPermissionDenied() {
        showErrorRes(R.string.prompt_open_camera_failure);
    }

    /**
     * Only OK results are handled. 1001 reads the picked photos from a JSON array extra, and 1002
     * asks cameraHelper for the captured photo's URI. Both upload only when a selected song
     * exists, which can be the one restored after recreation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1001: {
                    String photoJson = data.getStringExtra("extra_selected_photos");
                    if (StringUtils.isNotEmpty(photoJson)) {
                        Photo[] photos = JsonUtils.fromJson(photoJson, Photo[].class);
                        ArrayList<Photo> selectedPhotos = new ArrayList<Photo>(Arrays.asList(photos));
                        Logger.info("selectedPhotos=" + selectedPhotos);
                        if (selectedSong != null) {
                            ((SongPresenter) getPresenter()).uploadPhotos(selectedSong, selectedPhotos);
                        }
                    }
                }
                break;
                case 1002: {
                    Uri uri = CameraIntentHelper.getPhotoUri(getContext(), cameraHelper, resultCode, data);
                    if (uri != null && selectedSong != null) {
                        ((SongPresenter) getPresenter()).uploadPhotoUri(selectedSong, uri);
                    }
                }
                break;
                default:
                    break;
            }
        } else {
            Logger.warn("resultCode=" + resultCode);
        }
    }

    /**
     * The success callbacks only show a message. The row buttons change when
     * onSharedPreferenceChanged reports the added or favorite keys.
     */
    @Override
    public void onPhotoShowSuccess(Song song) {
        showSuccess(R.string.prompt_photo_show_success);
    }

    @Override
    public void onAddSongSuccess(Song song) {
        showSuccess(R.string.prompt_add_song_to_sing_list_success);
    }

    @Override
    public void onStickSongSuccess(Song song) {
        showSuccess(R.string.prompt_song_stick_success);
    }

    @Override
    public void onEnshrineSongSuccess(Song song) {
        showSuccess(R.string.prompt_song_enshrine_success);
    }

    @Override
    public void onCancelEnshrineSuccess(Song song) {
        showSuccess(R.string.prompt_song_cancel_enshrine_success);
    }

    @Override
    public void onCancelSongSuccess(Song song) {
        showSuccess(R.string.prompt_song_cancel_success);
    }

}
