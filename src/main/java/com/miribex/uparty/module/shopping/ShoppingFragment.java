/*
 * Drives the shopping tab. When KtvRoomCache reports that the user is in a room, it shows a
 * three-column goods grid under a header with a banner, search, category rows and a floating cart
 * badge; otherwise it shows a poster and a scan-to-enter-room button. refreshPage runs on activity
 * creation and whenever the is_user_in_room preference changes, and in a room it calls
 * refreshGoods, which asks the ShoppingPresenter for categories, the first goods page and the
 * cart. Results come back through showGoodsCategories, showGoodsList and showGoodsPage, and
 * nextCursor tracks paging, with zero meaning no next page.
 */
package com.miribex.uparty.module.shopping;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderLayout;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.miribex.model.entity.GoodsCategory;
import com.miribex.model.table.BannerItem;
import com.miribex.model.table.Goods;
import com.miribex.model.table.PayGoods;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpFragment;
import com.miribex.uparty.cache.GuideSettings;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.GoodsAddedToCartEvent;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.module.guide.GuideOverlays;
import com.miribex.uparty.module.shopping.adapter.GoodsListAdapter;
import com.miribex.uparty.module.shopping.cart.PayGoodsLoader;
import com.miribex.uparty.module.shopping.view.ShoppingGoodsListView;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.BannerUtils;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.FlyAnimator;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.pulltorefresh.PtrUpartyHeader;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import debug.log.Logger;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Because this one fragment implements the preference, list-loading, fly-animation, adapter, view
 * and pull-to-refresh callbacks, each of those sources reports straight back here.
 */
public class ShoppingFragment extends BaseMvpFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener, XRecyclerView.LoadingListener, FlyAnimator.FlyEndCallback,
        GoodsListAdapter.ListActionListener,
        ShoppingGoodsListView, PtrHandler {

    @Bind(R.id.scanShoppingButton)
    FrameLayout scanShoppingButton;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.scanQRCodeView)
    TextView scanQRCodeView;
    @Bind(R.id.emptyPoster)
    ImageView emptyPoster;
    @Bind(R.id.listView)
    VerticalRecyclerView listView;
    @Bind(R.id.floatShoppingCartImage)
    ImageView floatShoppingCartImage;

    @Bind(R.id.floatBadgeView)
    TextView floatBadgeView;
    @Bind(R.id.floatShoppingCartLayout)
    FrameLayout floatShoppingCartLayout;

    @Bind(R.id.titleBar)
    RelativeLayout titleBar;

    @Bind(R.id.ptrFrameLayout)
    PtrClassicFrameLayout ptrFrameLayout;

    /**
     * Zero selects all goods; any other value makes loadGoods and onLoadMore request that category
     * only. This class reads it but never assigns it.
     */
    long categoryId;
    int pageNumber;
    /**
     * Gates pull-to-refresh together with the in-room flag in checkCanDoRefresh; it starts as
     * false and is not assigned in this class.
     */
    boolean refreshEnabled;
    private View promptLayout;
    private LinearLayout categoryLayout;
    private ProgressBar progressBar;
    private GridLayoutManager gridLayoutManager;
    private GoodsListAdapter goodsAdapter;
    View placeholderView;

    private View headerView;

    /**
     * A fresh loader is created on every refreshPage call, and it stays null until the first call,
     * which is why onStart and the cart event handler test it first.
     */
    private PayGoodsLoader cartManager;

    private SliderLayout bannerSlider;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static ShoppingFragment newInstance() {
        return new ShoppingFragment();
    }

    /**
     * Returns a new presenter on each call; createPresenter delegates here.
     */
    public ShoppingPresenter<ShoppingGoodsListView> newPresenter() {
        return new ShoppingPresenter<>();
    }


    /**
     * Cursor for the next goods page, replaced by both showGoodsList and showGoodsPage; when it is
     * 0, onLoadMore ends without sending a request.
     */
    private long nextCursor;
    private KtvRoomCache roomManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_shopping, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The matching unregisterListener call is in onDestroyView, so preference callbacks stop
        // once the views are unbound.
        KtvRoomCache.getInstance().registerListener(this);
        refreshPage();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Entering or leaving a room rebuilds the whole page, while a change in the cart count
        // only redraws the badge; other keys are ignored.
        if (TextUtils.equals(key, "is_user_in_room")) {
            refreshPage();
        } else if (TextUtils.equals(key, "cart_goods_count")) {
            updateCartBadge();
        }
    }

    private void updateCartBadge() {
        int count = KtvRoomCache.getInstance().getCartGoodsCount();
        // Does nothing while the floating cart is hidden or its views are unbound, so callers have
        // to make the layout visible first.
        if (floatShoppingCartLayout != null && floatShoppingCartLayout.getVisibility() == View.VISIBLE && floatBadgeView != null) {
            if (count > 0) {
                // Example: a count of 150 shows 99+, a count of 7 shows 7, and zero or a negative
                // count hides the badge.
                if (count > 99) {
                    floatBadgeView.setText("99+");
                } else {
                    floatBadgeView.setText(String.valueOf(count));
                }
                floatBadgeView.setVisibility(View.VISIBLE);
            } else {
                floatBadgeView.setVisibility(View.GONE);
                floatBadgeView.setText(String.valueOf(count));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsAddedToCartSuccessEventRecieved(GoodsAddedToCartEvent event) {
        // Delivered on the main thread, and only between onStart and onStop, while the fragment is
        // registered on the EventBus.
        if (cartManager != null) {
            cartManager.load();
        }
    }

    /**
     * Runs more than once per fragment, so each step either rebuilds its state or reuses views it
     * built earlier. The cast to MainActivity assumes that activity hosts this fragment, and the
     * guide is shown only when the shopping tab is selected and the guide flag is still set.
     */
    private void refreshPage() {
        cartManager = new PayGoodsLoader();
        roomManager = KtvRoomCache.getInstance();
        updateTitle();
        updateScanButton();
        initPullToRefresh();
        if (roomManager.getUserInRoom()) {
            showGoodsList();
            // The layout is made visible before updateCartBadge is called, because the badge
            // update skips a hidden cart layout.
            floatShoppingCartLayout.setVisibility(View.VISIBLE);
            updateCartBadge();
            refreshGoods();
            if (((MainActivity) getActivity()).isShoppingTabSelected() && GuideSettings.getInstance().getNeedShoppingUserGuide()) {
                GuideOverlays.showShoppingGuide(this.getActivity());
            }
        } else {
            showEmptyState();
            floatShoppingCartLayout.setVisibility(View.GONE);
        }
    }

    private void initPullToRefresh() {
        // The header takes 800 ms to close, and a refresh stays visible for at least 1000 ms, even
        // when the data arrives sooner.
        ptrFrameLayout.setDurationToCloseHeader(800);
        ptrFrameLayout.setLoadingMinTime(1000);
        // Because refreshPage can run repeatedly, the previous custom header is removed as a UI
        // handler before a new one is added, so stale headers stop receiving pull events.
        View oldHeader = ptrFrameLayout.getHeaderView();
        if (oldHeader instanceof PtrUpartyHeader) {
            ptrFrameLayout.removePtrUIHandler((PtrUpartyHeader) oldHeader);
        }
        PtrUpartyHeader header = new PtrUpartyHeader(getContext());
        header.hideTip();
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(this);
        // While loading, the header stays open at an offset of 45 dp until refreshComplete is
        // called.
        ptrFrameLayout.setOffsetToKeepHeaderWhileLoading(DeviceInfo.dpToPx(45.0F));
    }

    /**
     * Requests the first page only; later pages go through onLoadMore with nextCursor.
     */
    final void loadGoods() {
        if (categoryId == 0) {
            ((ShoppingPresenter) getPresenter()).loadGoodsList();
        } else {
            ((ShoppingPresenter) getPresenter()).loadGoodsListByCategory(categoryId);
        }
    }

    private void updateTitle() {
        if (roomManager.getUserInRoom()) {
            // The room name is formatted into the title_shopping string.
            titleView.setText(getString(R.string.title_shopping, roomManager.getRoomName()));
        } else {
            titleView.setText(R.string.tab_shopping);
        }
    }

    private void updateScanButton() {
        // The room-scan entry is shown only to users who are outside a room.
        scanQRCodeView.setVisibility(roomManager.getUserInRoom() ? View.GONE : View.VISIBLE);
    }

    private void showGoodsList() {
        listView.setVisibility(View.VISIBLE);
        emptyPoster.setVisibility(View.GONE);
        setupGoodsList();
    }

    private void setupGoodsList() {
        // The layout manager and decoration are set only once, because adding the decoration again
        // on every refreshPage would stack the item offsets.
        if (gridLayoutManager == null) {
            gridLayoutManager = new GridLayoutManager(getContext(), 3);
            gridLayoutManager.setSpanSizeLookup(new ShoppingSpanSizeLookup(this));
            listView.setLayoutManager(gridLayoutManager);
            listView.addItemDecoration(new GoodsListAdapter.GridItemDecoration(2));
        }
        // The list's own pull-refresh stays off because the outer PtrClassicFrameLayout handles
        // pulling, and load-more stays off until showGoodsList receives a non-empty first page.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.setLoadingListener(this);
        listView.setOnScrollListener(new ShoppingScrollListener(this));
        // The header is inflated once per fragment instance, and later refreshPage calls reuse it
        // together with any category rows it already holds.
        if (headerView == null) {
            headerView = LayoutInflater.from(getContext())
                    .inflate(R.layout.header_shopping, listView, false);
            bannerSlider = (SliderLayout) headerView.findViewById(R.id.bannerView);
            setupBanner();
            updateCartBadge();
            promptLayout = headerView.findViewById(R.id.promptLayout);
            // The prompt is shown by refreshGoods when the device is offline and no categories
            // have been loaded, and tapping it hands control to ShoppingRetryClickListener.
            promptLayout.setOnClickListener(new ShoppingRetryClickListener(this));
            categoryLayout = (LinearLayout) headerView.findViewById(R.id.categoryContainer);
            progressBar = (ProgressBar) headerView.findViewById(R.id.progressView);

            headerView.findViewById(R.id.searchLayout).setOnClickListener(new ShoppingSearchClickListener(this));
            // Stays visible until categories arrive in showGoodsCategories, or until refreshGoods
            // finds the device offline.
            progressBar.setVisibility(View.VISIBLE);
            listView.addHeaderView(headerView);
        }
        // A new adapter is created only when none exists, which is the first time here or after
        // showEmptyState has dropped the old one.
        if (goodsAdapter == null) {
            goodsAdapter = new GoodsListAdapter(Glide.with(this));
            goodsAdapter.setListener(this);
            listView.setAdapter(goodsAdapter);
        }
    }

    private void setupBanner() {
        // The banner list is built locally, with only bannerId set on each item.
        List<BannerItem> bannerItems = new ArrayList<>();
        BannerItem item1 = new BannerItem();
        item1.bannerId = 1;
        BannerItem item2 = new BannerItem();
        item2.bannerId = 2;
        bannerItems.add(item1);
        bannerItems.add(item2);
        BannerUtils.showBannerItems(getContext(),
                bannerSlider,
                bannerItems);
    }

    private void showEmptyState() {
        // Dropping the adapter also makes showGoodsList ignore results that arrive late, and the
        // next setupGoodsList then creates a fresh adapter.
        if (listView != null) {
            listView.setVisibility(View.GONE);
            listView.removeAllViews();
        }
        if (goodsAdapter != null) {
            goodsAdapter = null;
        }
        Glide.with(this)
                .load(R.drawable.img_shopping_poster)
                .centerCrop()
                .into(emptyPoster);
        emptyPoster.setVisibility(View.VISIBLE);
        if (floatShoppingCartLayout.getVisibility() == View.VISIBLE) {
            floatShoppingCartLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // bannerSlider exists only once the header has been built, so it stays null for a user who
        // has never been in a room.
        if(bannerSlider != null){
            bannerSlider.startAutoCycle();
        }
        if (cartManager != null) {
            cartManager.load();
        }
        // Registering in onStart and unregistering in onStop limits cart events to while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the same three conditions as in
        // refreshPage are checked before the guide is shown.
        if (!hidden) {
            if (KtvRoomCache.getInstance().getUserInRoom()
                    && ((MainActivity) getActivity()).isShoppingTabSelected()
                    && GuideSettings.getInstance().getNeedShoppingUserGuide()) {
                GuideOverlays.showShoppingGuide(this.getActivity());
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if(bannerSlider != null){
            bannerSlider.stopAutoCycle();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view, which is why several later callbacks test those views
        // for null.
        ButterKnife.unbind(this);
        KtvRoomCache.getInstance().unregisterListener(this);
    }

    @Override
    public void showGoodsCategories(List<GoodsCategory> goodsCategories) {
        // The refresh header is closed first, and the spinner, prompt and category rows live in
        // the header, so they are null and skipped if no header was built.
        ptrFrameLayout.refreshComplete();
        if (promptLayout != null) {
            promptLayout.setVisibility(View.GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (categoryLayout != null) {
            fillCategories(goodsCategories);
        }
    }

    private void fillCategories(List<GoodsCategory> goodsCategories) {
        // When the list fails this check, the existing rows are left as they are.
        if (StringUtils.isNotEmpty(goodsCategories)) {
            categoryLayout.removeAllViews();
            LinearLayout currentRow = null;
            // at most seven categories, the eighth cell becomes "more"
            if (goodsCategories.size() >= 8) {
                goodsCategories = goodsCategories.subList(0, 7);
            }
            Logger.info("goodsCategories.size()=" + goodsCategories.size());
            for (int i = 0; i < goodsCategories.size(); ++i) {
                // Each row holds four cells: index i goes into row i / 4, and a new row starts
                // whenever i % 4 is 0, so index 5 becomes the second cell of row 1.
                int row = i / 4;
                if (i % 4 == 0) {
                    currentRow = createCategoryRow(row);
                    categoryLayout.addView(currentRow);
                }

                GoodsCategory goodsCategory = goodsCategories.get(i);
                currentRow.addView(createCategoryCell(currentRow, goodsCategory));
            }
            // Completes the second row to four cells: with 7 categories the last slot becomes the
            // More cell, and with 5 or 6 the row is padded with 8 minus size blank cells (6 gives
            // 2 blanks) so the widths match the first row. With four or fewer categories, the
            // single row is left unpadded.
            if (goodsCategories.size() == 7) {
                currentRow.addView(createMoreCell(currentRow));
            } else if (goodsCategories.size() > 4) {
                for (int i = 0; i < (8 - goodsCategories.size()); ++i) {
                    currentRow.addView(createEmptyCell());
                }
            }
        }
    }

    private View createEmptyCell() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        // A width of 0 with weight 1 gives every cell an equal share of the row width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    private View createMoreCell(LinearLayout currentRow) {
        View itemView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_goods_category, currentRow, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        itemView.setLayoutParams(layoutParams);
        TextView nameText = (TextView) itemView.findViewById(R.id.nameView);
        nameText.setText(R.string.more);
        nameText.setOnClickListener(new ShoppingMoreCategoriesClickListener(this));
        return itemView;
    }

    private View createCategoryCell(LinearLayout currentRow, GoodsCategory goodsCategory) {
        View itemView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_goods_category, currentRow, false);
        itemView.setTag(goodsCategory);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        itemView.setLayoutParams(layoutParams);
        TextView nameText = (TextView) itemView.findViewById(R.id.nameView);
        // categoryName must not be null here. A name longer than four characters is cut to four
        // characters plus an ellipsis, and a line break is then inserted after the second
        // character, so a six-character name becomes two characters, a newline, two more
        // characters and the ellipsis; a name of two characters or fewer stays on one line.
        StringBuffer sb = new StringBuffer(goodsCategory.categoryName);
        if (sb.length() > 4) {
            sb.setLength(4);
            sb.append("…");
        }

        if (sb.length() > 2) {
            sb.insert(2, '\n');
        }
        nameText.setText(sb);
        // Both the cell and its label carry the category as a tag for use by the click listener.
        nameText.setTag(goodsCategory);
        nameText.setOnClickListener(new ShoppingCategorySelectListener(this));
        return itemView;
    }

    private LinearLayout createCategoryRow(int row) {
        LinearLayout currentRow = new LinearLayout(getContext());
        LinearLayout.LayoutParams linearLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every row after the first gets a top padding of spacing_10, which separates it from the
        // row above.
        if (row > 0) {
            currentRow.setPadding(0, AppUtils.getDimenPixelSize(getContext(), R.dimen.spacing_10), 0, 0);
        }
        currentRow.setOrientation(LinearLayout.HORIZONTAL);
        currentRow.setLayoutParams(linearLayoutParams);
        return currentRow;
    }

    @Override
    public void showGoodsList(List<Goods> goodsList, long cursor) {
        // The refresh header closes even when the page is dropped; results are applied only while
        // an adapter exists, and a non-empty first page turns load-more on while an empty one
        // turns it off.
        ptrFrameLayout.refreshComplete();
        if (goodsAdapter != null) {
            //判断是否有更多
            if (listView != null) {
                if (StringUtils.isNotEmpty(goodsList)) {
                    listView.setLoadingMoreEnabled(true);
                } else {
                    listView.setLoadingMoreEnabled(false);
                }
            }
            nextCursor = cursor;
            goodsAdapter.setGoods(goodsList);
        }
    }

    @Override
    public void showGoodsPage(List<Goods> goodsList, long cursor) {
        // End-of-list is signalled only when the previous cursor was nonzero and this page came
        // back empty; after that the cursor is replaced either way.
        if (listView != null) {
            listView.loadMoreComplete();
            //是否有更多
            if (nextCursor != 0) {
                if (StringUtils.isEmpty(goodsList)) {
                    listView.noMoreLoading();
                }
            }
        }
        nextCursor = cursor;
        if (StringUtils.isNotEmpty(goodsList) && goodsAdapter != null) {
            goodsAdapter.addGoods(goodsList);
        }
    }

    @OnClick(R.id.scanQRCodeView)
    public void scanEnterRoom() {
        scanRoomCode();
    }

    @OnClick(R.id.scanShoppingButton)
    public void scanShopping() {
        scanGoodsCode();
    }

    @Nullable
    @OnClick(R.id.floatShoppingCartLayout)
    public void onFloatShoppingCartClick() {
        ShoppingCartActivity.start(getActivity());
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // A zero cursor means there is no next page, so the footer is closed without a request;
        // otherwise the request picks by category the same way loadGoods does.
        if (nextCursor == 0) {
            listView.loadMoreComplete();
        } else {
            if (categoryId == 0) {
                ((ShoppingPresenter) getPresenter()).loadMoreGoods(nextCursor);
            } else {
                ((ShoppingPresenter) getPresenter()).loadMoreGoodsByCategory(categoryId, nextCursor);
            }
        }
    }

    @Override
    public void onItemClick(Goods goods) {
        if (goods != null) {
            if (goods.isCombo()) {
                GoodsComboDetailActivity.startWithGoods(getActivity(), goods);
            } else {
                GoodsDetailActivity.start(getActivity(), goods);
            }
        }
    }

    @Override
    public void onAddGoodsClick(View sourceView, View addButton, Goods goods) {
        if (goods != null) {
            //商品数量
            if (cartManager.isAtCartLimit(goods.goodsId)) {
                showErrorRes(R.string.prompt_goods_is_add_to_max);
            } else {
                //未达到最大值，可以添加
                addButton.setEnabled(false);
                ((ShoppingPresenter) getPresenter()).addGoodsCountToCart(PayGoods.fromGoods(UserSession.getInstance().getUserId(), goods));
                //播放飞入购物车动画
                ImageView targetImageView = floatShoppingCartImage;
                new FlyAnimator(getContext(), targetImageView, sourceView)
                        .startFly(this, goods.image);
                // The Handler binds to the current looper, which is the main thread because this
                // runs from a click.
                new Handler().postDelayed(new ShoppingEnableViewRunnable(this, addButton), 1000);
            }
        }
    }

    @Override
    public void onFlyEnd() {

    }

    @Override
    public void onDone() {
        // Closes the load-more footer; the null check covers calls that arrive after unbind.
        if (listView != null) {
            listView.loadMoreComplete();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pulling is allowed only while the user is in a room and refreshEnabled is true.
        return KtvRoomCache.getInstance().getUserInRoom() && refreshEnabled;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        refreshGoods();
    }

    /**
     * Needs the header built by setupGoodsList, because the offline branch touches categoryLayout,
     * progressBar and promptLayout without null checks. When offline, it closes the refresh
     * header, shows a network error, and, if no category rows were ever filled, replaces the
     * spinner with the retry prompt. When online, it requests categories, the first goods page and
     * the cart, in that order.
     */
    final void refreshGoods() {
        if (((ShoppingPresenter) getPresenter()).isOffline()) {
            ptrFrameLayout.refreshComplete();
            showErrorRes(R.string.prompt_network_unavailable);
            if (categoryLayout.getChildCount() == 0) {
                progressBar.setVisibility(View.GONE);
                promptLayout.setVisibility(View.VISIBLE);
            }
        } else {
            ((ShoppingPresenter) getPresenter()).loadGoodsCategories();
            loadGoods();
            ((ShoppingPresenter) getPresenter()).loadCart(false);
        }
    }
}
