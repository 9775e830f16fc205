/*
 * A shopping screen with a horizontal row of goods categories above a three-column grid of goods,
 * plus a cart badge and search, scan and cart entry points. The ShoppingPresenter loads the cart,
 * categories and first goods list in onPostCreate, and answers through showGoodsCategories,
 * showGoodsList and showGoodsPage. The cursor from each reply drives paging, and the selected
 * category decides which paging call is made. Between onStart and onStop the screen listens to
 * KtvRoomCache preference changes and EventBus events, and reloads the PayGoodsLoader so that add
 * clicks can be checked against the cart limit.
 */
package com.miribex.uparty.module.shopping;

import static com.miribex.uparty.util.StringUtils.isEmpty;
import static com.miribex.uparty.util.StringUtils.isNotEmpty;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.miribex.model.entity.GoodsCategory;
import com.miribex.model.table.Goods;
import com.miribex.model.table.PayGoods;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.GoodsAddedToCartEvent;
import com.miribex.uparty.module.scan.CaptureActivity;
import com.miribex.uparty.module.shopping.adapter.GoodsCategoriesAdapter;
import com.miribex.uparty.module.shopping.adapter.GoodsListAdapter;
import com.miribex.uparty.module.shopping.cart.PayGoodsLoader;
import com.miribex.uparty.module.shopping.view.ShoppingCartView;
import com.miribex.uparty.util.FlyAnimator;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryGoodsListActivity extends BaseMvpActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener,
        XRecyclerView.LoadingListener, FlyAnimator.FlyEndCallback,
        GoodsCategoriesAdapter.OnCategorySelectedListener, GoodsListAdapter.ListActionListener,
    ShoppingCartView {
    @Bind(R.id.titleView)
    TextView titleView;

    @Bind(R.id.floatBadgeView)
    TextView badgeView;

    @Bind(R.id.categoryListView)
    RecyclerView categoryListView;

    @Bind(R.id.listView)
    VerticalRecyclerView listView;

    @Bind(R.id.floatShoppingCartImage)
    ImageView shoppingCarImage;

    @Bind(R.id.maskView)
    View maskView;

    private GoodsCategoriesAdapter categoryAdapter;
    private GoodsListAdapter goodsAdapter;
    /**
     * The cursor from the latest list or page; 0 makes onLoadMore stop without a request.
     */
    private long lastCursor;
    /**
     * The selected category, or null for all goods; onLoadMore uses it to pick the paging call.
     */
    private GoodsCategory category;
    /**
     * Created in initGoodsList, loaded in onStart and after each cart-added event, and cleared in
     * onStop.
     */
    private PayGoodsLoader cartChecker;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CategoryGoodsListActivity.class));
    }

    @NonNull
    @Override
    public ShoppingPresenter<ShoppingCartView> createPresenter() {
        return new ShoppingPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category_goods_list);
        // Must follow setContentView so the generated binder finds the views in the inflated
        // layout.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        showTitle();
        initCategoryList();
        initGoodsList();

        // Sets the badge from the cached count at creation; onStart refreshes it again.
        updateCartBadge();
    }

    private void showTitle() {
        titleView.setText(getString(R.string.title_shopping,
                KtvRoomCache.getInstance().getRoomName()));
    }

    private void initCategoryList() {
        categoryListView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        categoryListView.setHasFixedSize(true);
        categoryListView.addItemDecoration(new GoodsCategoriesAdapter.ItemDecoration(
                getApplicationContext()));
        categoryListView.setOnScrollListener(new GoodsListScrollListener(this));
        categoryAdapter = new GoodsCategoriesAdapter();
        categoryAdapter.setOnCategorySelectedListener(this);
        categoryListView.setAdapter(categoryAdapter);
    }

    private void initGoodsList() {
        cartChecker = new PayGoodsLoader();

        // Pull-to-refresh stays off. Load-more starts off and is turned on by showGoodsList, so
        // paging cannot begin before a first cursor is stored.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.setLoadingListener(this);

        // Three goods per row.
        listView.setLayoutManager(new GridLayoutManager(this, 3));
        listView.setHasFixedSize(true);
        listView.addItemDecoration(new GoodsListAdapter.GridItemDecoration(1));
        goodsAdapter = new GoodsListAdapter(com.bumptech.glide.Glide.with(this));
        goodsAdapter.setListener(this);
        listView.setAdapter(goodsAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Listening only while started keeps badge and limit updates to the visible period;
        // updateCartBadge picks up any change made while stopped.
        KtvRoomCache.getInstance().registerListener(this);
        updateCartBadge();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        if (cartChecker != null) {
            cartChecker.load();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (cartChecker != null) {
            cartChecker.clear();
        }
        KtvRoomCache.getInstance().unregisterListener(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after onCreate, so views and adapters exist before the presenter is asked for data.
        super.onPostCreate(savedInstanceState);

        ((ShoppingPresenter) getPresenter()).loadCart(false);
        ((ShoppingPresenter) getPresenter()).loadGoodsCategories();
        ((ShoppingPresenter) getPresenter()).loadGoodsList();
    }

    @OnClick(R.id.scanShoppingButton)
    public void onScanShoppingClick() {
        CaptureActivity.startGoodsScan(this);
    }

    @Override
    public void onCategorySelected(GoodsCategory goodsCategory) {
        debug.log.Logger.info("goodsCategory=" + goodsCategory);
        // Ends any pending load indicators before the list is replaced for the new selection.
        listView.loadMoreComplete();
        listView.refreshComplete();
        category = goodsCategory;
        // A null category reloads the unfiltered list; otherwise the list is loaded by the
        // category's id.
        if (goodsCategory == null) {
            ((ShoppingPresenter) getPresenter()).loadGoodsList();
        } else {
            ((ShoppingPresenter) getPresenter()).loadGoodsListByCategory(goodsCategory.categoryId);
        }
    }

    @OnClick(R.id.searchLayout)
    public void onSearchClick() {
        SearchGoodsActivity.start(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // A zero cursor stops the spinner with no request. A non-zero cursor continues from the
        // last page, within the category when one is selected.
        if (lastCursor == 0) {
            listView.loadMoreComplete();
            return;
        }

        if (category == null) {
            ((ShoppingPresenter) getPresenter()).loadMoreGoods(lastCursor);
        } else {
            ((ShoppingPresenter) getPresenter()).loadMoreGoodsByCategory(category.categoryId, lastCursor);
        }
    }

    @Override
    public void showGoodsCategories(List<GoodsCategory> categories) {
        // More than 8 categories shows the mask, e.g. 9 shows it and 8 hides it; a null or empty
        // list hides it. INVISIBLE keeps its space in the layout.
        if (isNotEmpty(categories) && categories.size() > 8) {
            maskView.setVisibility(View.VISIBLE);
        } else {
            maskView.setVisibility(View.INVISIBLE);
        }

        categoryAdapter.setCategories(categories);
    }

    @Override
    public void showGoodsPage(List<Goods> goodsList, long cursor) {
        // Stored first so the next onLoadMore continues from this page.
        lastCursor = cursor;
        if (listView != null) {
            listView.loadMoreComplete();
        }

        // An empty page while the grid already holds goods marks the end of the list; an empty
        // result on an empty grid does not.
        if (goodsAdapter.getItemCount() > 0
                && isEmpty(goodsList)
                && listView != null) {
            listView.noMoreLoading();
        }

        if (isNotEmpty(goodsList)) {
            goodsAdapter.addGoods(goodsList);
        }
    }

    @Override
    public void showGoodsList(List<Goods> goodsList, long cursor) {
        // Replaces the whole grid and enables load-more for the new list, in contrast to
        // showGoodsPage, which appends.
        lastCursor = cursor;
        if (listView != null) {
            listView.setLoadingMoreEnabled(true);
            listView.refreshComplete();
        }

        if (goodsAdapter != null) {
            goodsAdapter.setGoods(goodsList);
        }
    }

    @Override
    public void onItemClick(Goods goods) {
        if (goods == null) {
            return;
        }

        // Combos open the combo detail screen; other goods open the normal detail screen.
        if (goods.isCombo()) {
            GoodsComboDetailActivity.startWithGoods(this, goods);
        } else {
            GoodsDetailActivity.start(this, goods);
        }
    }

    @Override
    public void onAddGoodsClick(View root, View clickView, Goods goods) {
        if (goods == null) {
            return;
        }

        // When the checker reports the goods through isAtCartLimit, the add is refused with the
        // max-count prompt.
        if (cartChecker != null && cartChecker.isAtCartLimit(goods.goodsId)) {
            showErrorRes(R.string.prompt_goods_is_add_to_max);
        } else {
            // Disabled to block repeat taps; the runnable posted below gets this view 1000 ms
            // later.
            clickView.setEnabled(false);

            ((ShoppingPresenter) getPresenter()).addGoodsCountToCart(
                    PayGoods.fromGoods(UserSession.getInstance().getUserId(), goods));

            // The animation flies the goods image from the item's root toward the floating cart
            // image, with this activity passed as the end callback.
            FlyAnimator flyAnimator = new FlyAnimator(this, shoppingCarImage, root);
            flyAnimator.startFly(this, goods.image);

            new Handler().postDelayed(new EnableViewRunnable(this, clickView), 1000);
        }
    }

    @Override
    public void onFlyEnd() {

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the cart_goods_count key refreshes the badge.
        if (TextUtils.equals(key, "cart_goods_count")) {
            updateCartBadge();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsAddedToCartSuccessEventRecieved(GoodsAddedToCartEvent event) {
        // Reloading after a successful add keeps the cart-limit check in onAddGoodsClick current.
        if (cartChecker != null) {
            cartChecker.load();
        }
    }

    private void updateCartBadge() {
        int goodsCount = KtvRoomCache.getInstance().getCartGoodsCount();

        if (goodsCount > 0) {
            badgeView.setVisibility(View.VISIBLE);

            // Counts above 99 are capped in the text, e.g. 120 shows 99+ and 99 shows 99.
            if (goodsCount > 99) {
                badgeView.setText("99+");
            } else {
                badgeView.setText(String.valueOf(goodsCount));
            }
        } else {
            // A count of zero or less hides the badge; the text is still set.
            badgeView.setVisibility(View.GONE);
            badgeView.setText(String.valueOf(goodsCount));
        }
    }

    @OnClick(R.id.floatShoppingCartLayout)
    public void onShoppingCarClick() {
        ShoppingCartActivity.start(this);
    }

    @Override
    public void onDone() {
        // Called when the presenter reports it is done; it only stops the load-more spinner.
        if (listView != null) {
            listView.loadMoreComplete();
        }
    }
}
