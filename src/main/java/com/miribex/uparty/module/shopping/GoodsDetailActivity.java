/*
 * Shows the detail page for one goods item by hosting one of two fragments, chosen by whether the
 * user is currently in a KTV room. The page is launched either with the goods serialized as JSON
 * or with only its numeric id. onCreate reads the extras, and saved state overrides them.
 * onPostCreate then either shows the fragment at once or asks the presenter to load the goods by
 * id, and the presenter hands the result back through showGoods. The back-to-main flag and the
 * room state together decide where the back key leads.
 */
package com.miribex.uparty.module.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.uparty.base.BasePresenter;
import com.miribex.model.JsonUtils;
import com.miribex.model.table.Goods;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.module.shopping.view.GoodsDetailView;
import com.miribex.uparty.util.StringUtils;

public class GoodsDetailActivity extends BaseMvpActivity implements GoodsDetailView {
    /**
     * Sends the whole goods as JSON so no load is needed, and sets the back flag to false so back
     * behaves normally.
     */
    public static void start(Context context, Goods goods) {
        Intent intent = new Intent(context, GoodsDetailActivity.class)
                .putExtra("extra_goods", JsonUtils.toJson(goods))
                .putExtra("extra_need_back_2_main", false);
        context.startActivity(intent);
    }

    /**
     * Sends only the id, so onPostCreate must load the goods through the presenter; an id of 0 or
     * below loads nothing.
     */
    public static void startById(Context context, long id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class)
                .putExtra("extra_goods_id", id)
                .putExtra("extra_need_back_2_main", false);
        context.startActivity(intent);
    }

    /**
     * Puts the same extras as start.
     */
    public static void startDetail(Context context, Goods goods) {
        Intent intent = new Intent(context, GoodsDetailActivity.class)
                .putExtra("extra_goods", JsonUtils.toJson(goods))
                .putExtra("extra_need_back_2_main", false);
        context.startActivity(intent);
    }

    /**
     * Puts the same extras as startById.
     */
    public static void startDetailById(Context context, long id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class)
                .putExtra("extra_goods_id", id)
                .putExtra("extra_need_back_2_main", false);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Typed to GoodsDetailView so the presenter can call showGoods on this activity.
     */
    @NonNull
    public ShoppingPresenter<GoodsDetailView> newPresenter() {
        return new ShoppingPresenter<>();
    }

    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.fragmentContainer)
    FrameLayout fragmentContainer;

    private long goodsId;
    private boolean needBackToMain;
    private Goods goods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);

        // Defaults: an id of 0 means no id, and the back flag becomes true when an intent lacks
        // it.
        goodsId = getIntent().getLongExtra("extra_goods_id", 0L);
        needBackToMain = getIntent().getBooleanExtra("extra_need_back_2_main", true);
        String goodsJson = getIntent().getStringExtra("extra_goods");
        // Saved state replaces all three values; goodsJson comes back null when goods was still
        // null at save time.
        if (savedInstanceState != null) {
            goodsJson = savedInstanceState.getString("extra_goods");
            goodsId = savedInstanceState.getLong("extra_goods_id");
            needBackToMain = savedInstanceState.getBoolean("extra_need_back_2_main", true);
        }
        // goods stays null when no JSON is present, which sends onPostCreate down the load-by-id
        // path.
        if (StringUtils.isNotEmpty(goodsJson)) {
            goods = JsonUtils.fromJson(goodsJson, Goods.class);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // While a load by id is pending, goods is null and is not saved, but the id is saved so
        // the load runs again after restore.
        if (goods != null) {
            outState.putString("extra_goods", JsonUtils.toJson(goods));
        }
        outState.putLong("extra_goods_id", goodsId);
        outState.putBoolean("extra_need_back_2_main", needBackToMain);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A known goods wins over the id; with neither a goods nor an id above 0, the container
        // stays empty.
        if (goods != null) {
            showDetailFragment();
        } else if (goodsId > 0L) {
            ((ShoppingPresenter) getPresenter()).loadGoodsDetail(goodsId);
        }
    }

    @Override
    public void showGoods(Goods goods) {
        this.goods = goods;
        showDetailFragment();
    }

    /**
     * Reads the room state on each call. In a room the title is the room name formatted into
     * title_shopping; otherwise it is the goods name, so goods must be non-null here. replace
     * swaps out any earlier fragment instead of stacking another one.
     */
    private void showDetailFragment() {
        Fragment fragment;
        if (KtvRoomCache.getInstance().getUserInRoom()) {
            fragment = GoodsDetailInRoomFragment.newInstance(goods);
            titleView.setText(getString(R.string.title_shopping, KtvRoomCache.getInstance().getRoomName()));
        } else {
            fragment = GoodsDetailNotInRoomFragment.newInstance(goods);
            titleView.setText(goods.goodsName);
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Only when the user is in a room and the flag is set does back open the main screen at
        // the shopping tab; in every other case the default back handling runs.
        if (KtvRoomCache.getInstance().getUserInRoom() && needBackToMain) {
            MainActivity.startAtShoppingTab(this);
        } else {
            super.onBackPressed();
        }
    }
}
