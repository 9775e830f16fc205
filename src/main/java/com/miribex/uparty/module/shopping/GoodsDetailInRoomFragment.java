/*
 * Shows a goods item's detail while the user is in a room, with an add-to-cart button, a cart
 * count badge and a list of suggested goods. onActivityCreated reads the goods from its arguments
 * or saved state, builds the list, and asks the presenter for suggestions and the cart. Three
 * methods add to the cart: the add button, an item's add image and the detail dialog. Each checks
 * cartLimiter first and then calls addGoodsCountToCart. A GoodsAddedToCartEvent from EventBus
 * reloads the limiter, and the badge follows the cart count kept in KtvRoomCache.
 */
package com.miribex.uparty.module.shopping;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.miribex.model.JsonUtils;
import com.miribex.model.table.Goods;
import com.miribex.model.table.PayGoods;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpFragment;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.GoodsAddedToCartEvent;
import com.miribex.uparty.module.shopping.cart.PayGoodsLoader;
import com.miribex.uparty.module.shopping.adapter.GoodsDetailInfoAdapter;
import com.miribex.uparty.module.shopping.view.GoodsListView;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.FlyAnimator;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.util.ToastUtils;
import com.miribex.uparty.widgets.RoundedImageView;
import com.miribex.uparty.widgets.dialog.GoodsDetailDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class GoodsDetailInRoomFragment extends BaseMvpFragment implements SharedPreferences.OnSharedPreferenceChangeListener,
        FlyAnimator.FlyEndCallback, GoodsDetailInfoAdapter.DetailActionListener,
        GoodsListView, GoodsDetailDialog.OnAddClickListener {
    /**
     * The goods travels as JSON in the arguments so a recreated fragment can rebuild it.
     */
    public static GoodsDetailInRoomFragment newInstance(Goods currentGoods) {
        GoodsDetailInRoomFragment fragment = new GoodsDetailInRoomFragment();
        Bundle args = new Bundle();
        args.putString("extra_goods", JsonUtils.toJson(currentGoods));
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public ShoppingPresenter<GoodsListView> newPresenter() {
        return new ShoppingPresenter<>();
    }

    @Bind(R.id.badgeView)
    TextView badgeView;
    @Bind(R.id.shoppingCarButton)
    FrameLayout shoppingCarButton;
    @Bind(R.id.shoppingCarImage)
    View shoppingCarImage;
    @Bind(R.id.addButton)
    Button addButton;
    @Bind(R.id.listView)
    RecyclerView listView;

    private Goods goods;
    /**
     * Created in setupList; the null checks elsewhere cover any call made before that.
     */
    private PayGoodsLoader cartLimiter;
    private GoodsDetailInfoAdapter adapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_detail_in_ktv_room, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Listens for add-to-cart events only while started, and reloads the limit data each time the
     * fragment becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        if (cartLimiter != null) {
            cartLimiter.load();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Mirrors onStart: the limit data is cleared while stopped and loaded again on the next
        // start.
        if (cartLimiter != null) {
            cartLimiter.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onActivityCreated; after unbind badgeView is null, so
        // refreshBadge must not run past this point.
        KtvRoomCache.getInstance().unregisterListener(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (goods != null) {
            outState.putString("extra_goods", JsonUtils.toJson(goods));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state takes precedence over the arguments; both may be missing, leaving goods
        // null.
        String goodsJson = getArguments() == null ? null : getArguments().getString("extra_goods");
        if (savedInstanceState != null) {
            goodsJson = savedInstanceState.getString("extra_goods");
        }
        if (StringUtils.isNotEmpty(goodsJson)) {
            goods = JsonUtils.fromJson(goodsJson, Goods.class);
        }

        setupList();
        // Registered with each view, and removed with it in onDestroyView.
        KtvRoomCache.getInstance().registerListener(this);
    }

    /**
     * Needs a non-null goods, since goods.goodsId is read, and bound views, since refreshBadge
     * writes to badgeView.
     */
    private void setupList() {
        cartLimiter = new PayGoodsLoader();
        refreshBadge();

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GoodsDetailInfoAdapter();
        // The original-price setting reflects the room state at setup time only.
        adapter.setShowOriginalPrice(KtvRoomCache.getInstance().getUserInRoom());
        adapter.setGoods(goods);
        adapter.setListener(this);
        listView.setAdapter(adapter);

        ((ShoppingPresenter) getPresenter()).loadGoodsInDetail(goods.goodsId);
        ((ShoppingPresenter) getPresenter()).loadCart(false);
    }

    /**
     * Presenter callback for the suggested goods; storeId is not used.
     */
    @Override
    public void showGoodsList(List<Goods> goodsList, long storeId) {
        adapter.setSuggestGoods(goodsList);
    }

    @OnClick(R.id.shoppingCarButton)
    public void onShoppingCarClick() {
        ShoppingCartActivity.start(getActivity());
    }

    @OnClick(R.id.addButton)
    public void addGoodsToCart() {
        if (goods != null) {
            // When isAtCartLimit is true, the max-count prompt is shown instead of adding.
            if (cartLimiter.isAtCartLimit(goods.goodsId)) {
                showErrorRes(R.string.prompt_goods_is_add_to_max);
            } else {
                addButton.setClickable(false);
                playAddToCartAnimation();
                ((ShoppingPresenter) getPresenter()).addGoodsCountToCart(PayGoods.fromGoods(UserSession.getInstance().getUserId(), goods));
                new Handler().postDelayed(new InRoomAddButtonRunnable(this), 1000L);
            }
        }
    }

    /**
     * Builds a 30 dp image placed at the add button's position in the window as the start of a
     * flight toward shoppingCarImage, showing goods.image.
     */
    private void playAddToCartAnimation() {
        ImageView flyImage = new ImageView(getContext());
        int size = DeviceInfo.dpToPx(30.0F);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(size, size);
        int[] location = new int[2];
        addButton.getLocationInWindow(location);
        flyImage.setX(location[0]);
        flyImage.setY(location[1]);
        flyImage.setLayoutParams(layoutParams);
        FlyAnimator flyAnimator = new FlyAnimator(getContext(), shoppingCarImage);
        flyAnimator.setFlyImage(flyImage);
        flyAnimator.startFly(this, goods.image);
    }

    /**
     * Same limit check as the add button, but the tapped view is disabled and given to
     * InRoomEnableRunnable after 1000 ms, and the animation starts from the tapped image.
     */
    @Override
    public void onAddClick(RoundedImageView image, View view, Goods goods) {
        if (cartLimiter.isAtCartLimit(goods.goodsId)) {
            showErrorRes(R.string.prompt_goods_is_add_to_max);
        } else {
            view.setEnabled(false);
            ((ShoppingPresenter) getPresenter()).addGoodsCountToCart(PayGoods.fromGoods(UserSession.getInstance().getUserId(), goods));
            new FlyAnimator(getContext(), shoppingCarImage, image).startFly(this, goods.image);
            new Handler().postDelayed(new InRoomEnableRunnable(this, view), 1000L);
        }
    }

    /**
     * Nothing happens when the animation ends; the cart count comes from the add event instead.
     */
    @Override
    public void onFlyEnd() {

    }

    @Override
    public void onItemClick(View view, Goods goods) {
        showDetailDialog(goods);
    }

    /**
     * Created lazily on the first item click and reused; the listener is set again before each
     * show.
     */
    private GoodsDetailDialog detailDialog;

    private void showDetailDialog(Goods goods) {
        if (detailDialog == null) {
            detailDialog = GoodsDetailDialog.create(getActivity());
        }
        detailDialog.setListener(this);
        detailDialog.showGoods(goods);
    }

    /**
     * No animation plays on this path; the dialog is dismissed only once the request is sent, and
     * at the limit it stays open with the prompt.
     */
    @Override
    public void onAddClick(GoodsDetailDialog dialog, Goods goods) {
        if (cartLimiter.isAtCartLimit(goods.goodsId)) {
            showErrorRes(R.string.prompt_goods_is_add_to_max);
        } else {
            ((ShoppingPresenter) getPresenter()).addGoodsCountToCart(PayGoods.fromGoods(UserSession.getInstance().getUserId(), goods));
            dialog.dismiss();
        }
    }

    /**
     * Reloads the limiter so that the next isAtCartLimit check sees the new cart contents.
     */
    @Subscribe
    public void onGoodsAddToCartSuccess(GoodsAddedToCartEvent event) {
        ToastUtils.showToast(getContext(), R.string.prompt_goods_added_to_cart_success);
        if (cartLimiter != null) {
            cartLimiter.load();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // TextUtils.equals also accepts a null key, so that case needs no guard.
        if (TextUtils.equals(key, "cart_goods_count")) {
            refreshBadge();
        }
    }

    /**
     * Example: a count of 0 hides the badge, 5 shows "5", and 150 shows "99+".
     */
    private void refreshBadge() {
        int count = KtvRoomCache.getInstance().getCartGoodsCount();
        if (count > 0) {
            badgeView.setVisibility(View.VISIBLE);
            if (count > 99) {
                badgeView.setText("99+");
            } else {
                badgeView.setText(String.valueOf(count));
            }
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }
}
