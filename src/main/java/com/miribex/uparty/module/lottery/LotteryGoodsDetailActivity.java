/*
 * Shows one lottery goods item with a paged list of records below it. The item arrives as JSON in
 * the launch intent or in saved state; onPostCreate parses it and then shows the title, the
 * adapter details and a price label on the button. It then asks the presenter for the item's
 * records if the item is available, or for other goods if not. Record pages chain through
 * lastRecordId, which the presenter's results update and onLoadMore sends back. The button opens
 * order confirmation, unless the profile is incomplete or the mobile is unbound; in that case a
 * dialog sends the user to the matching screen.
 */
package com.miribex.uparty.module.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.miribex.model.JsonUtils;
import com.miribex.model.entity.LotteryGoods;
import com.miribex.model.entity.WinRecord;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.auth.FinishProfileActivity;
import com.miribex.uparty.module.user.MobileValidateActivity;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.dialog.CommonAlertDialog;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import java.util.List;

public class LotteryGoodsDetailActivity
        extends BaseMvpActivity
        implements XRecyclerView.LoadingListener, LotteryGoodsDetailAdapter.LotteryGoodsDetailListener,
        LotteryWinningView, LotteryRecordsView, CommonAlertDialog.ButtonListener {

    /**
     * The key is used both for the launch intent extra and for the saved-state bundle; both hold
     * the goods as JSON.
     */
    private static final String EXTRA_GOODS_DETAIL = "extra_goods";

    @Bind(R.id.titleView) TextView titleView;

    @Bind(R.id.listView) VerticalRecyclerView listView;

    @Bind(R.id.operateButton) Button operateButton;

    private LotteryGoods goods;
    private LotteryGoodsDetailAdapter adapter;
    /**
     * Zero means no record page has been shown yet. showWinningList replaces the list while it is
     * zero and appends otherwise, and onLoadMore passes it as the paging cursor.
     */
    private long lastRecordId;

    private CommonAlertDialog dialog;

    public static void start(Context context, LotteryGoods goods) {
        Intent starter = new Intent(context, LotteryGoodsDetailActivity.class)
                .putExtra(EXTRA_GOODS_DETAIL, JsonUtils.toJson(goods));
        context.startActivity(starter);
    }

    @Override @NonNull public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull public LotteryPresenter<LotteryWinningView> newPresenter() {
        return new LotteryPresenter<>();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_goods_detail);
        ButterKnife.bind(this);
        initListView();
    }

    private void initListView() {
        listView.setLayoutManager(new LinearLayoutManager(this));
        // Both refresh and load-more start disabled; showWinningList turns load-more on once a
        // page has data.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.setLoadingListener(this);
        adapter = new LotteryGoodsDetailAdapter();
        adapter.setListener(this);
        listView.setAdapter(adapter);
    }

    private void showGoodsTitle() {
        titleView.setText(goods.goodsName);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Goods are saved only after they have been parsed, so a null goods writes nothing.
        if (goods != null) {
            outState.putString(EXTRA_GOODS_DETAIL, JsonUtils.toJson(goods));
        }
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String goodString = getIntent().getStringExtra(EXTRA_GOODS_DETAIL);
        // When there is saved state, its value replaces the intent extra.
        if (savedInstanceState != null) {
            goodString = savedInstanceState.getString(EXTRA_GOODS_DETAIL);
        }

        if (StringUtils.isNotEmpty(goodString)) {
            goods = JsonUtils.fromJson(goodString, LotteryGoods.class);
        }

        // This runs after onCreate, so the adapter and bound views exist. Without goods, nothing
        // is shown or loaded.
        if (goods != null) {
            showGoodsTitle();
            adapter.setGoodsDetail(goods);
            operateButton.setText(getString(R.string.start_lottery, goods.getFormattedLotteryPrice()));

            // Available goods load their records directly. Otherwise other lottery goods are loaded
            // in their place.
            if (goods.isAvailable()) {
                ((LotteryPresenter) getPresenter()).loadLotteryRecords(goods.goodsId);
            } else {
                ((LotteryPresenter) getPresenter()).loadLotteryGoods(true);
            }
        }
    }

    @Override
    public void showGoodsList(List<LotteryGoods> goodsList) {
        adapter.setGoodsList(goodsList);
    }

    @Override
    public void showWinningList(List<WinRecord> data, long lastRecordId) {
        // An empty page turns load-more off, so scrolling stops requesting further pages.
        if (StringUtils.isNotEmptyList(data)) {
            listView.setLoadingMoreEnabled(true);
        } else {
            listView.setLoadingMoreEnabled(false);
        }
        if (listView != null) {
            listView.loadMoreComplete();
        }
        if (listView.getAdapter() != null) {
            // Example: the first page arrives while the field is 0, so it replaces the list, and
            // its cursor (say 57) is stored. The next page is then appended and moves the cursor
            // on.
            if (this.lastRecordId == 0) {
                adapter.setRecordList(data);
            } else {
                adapter.addRecords(data);
            }
            this.lastRecordId = lastRecordId;
        }
    }

    @OnClick(R.id.operateButton)
    public void onPlayLotteryGameClick() {
        // The dialog is built once and reused. Its title and button text are reset before each
        // show because the session state may have changed in between.
        if (needsUserVerification()) {
            if (dialog == null) {
                dialog = CommonAlertDialog.create((Context) this)
                        .setListener((CommonAlertDialog.ButtonListener) this);
            }
            dialog.setTitle(getProfilePromptTextRes());
            dialog.setRightButtonText(getProfileActionTextRes());
            dialog.show();
        } else {
            LotteryOrderConfirmActivity.start(this, goods);
        }
    }

    /**
     * Returns 0 when neither condition holds.
     */
    private int getProfileActionTextRes() {
        // The profile is checked before mobile binding, the same order as in
        // getProfilePromptTextRes and onRightButtonClicked.
        return UserSession.getInstance().isProfileUnset() ? R.string.go_to_complete_profile :
                UserSession.getInstance().isNotBindMobile() ? R.string.go_to_bind_mobile : 0;
    }

    private int getProfilePromptTextRes() {
        return UserSession.getInstance().isProfileUnset() ? R.string.prompt_buy_lottery_while_user_profile_is_uncompleted :
                UserSession.getInstance().isNotBindMobile() ? R.string.prompt_buy_lottery_while_user_is_unbind_mobile : 0;
    }

    /**
     * True when the profile is unset or no mobile is bound; only then does the button show the
     * prompt instead of ordering.
     */
    private boolean needsUserVerification() {
        return UserSession.getInstance().isProfileUnset() || !UserSession.getInstance().isBindMobile();
    }

    @Override public void onLeftButtonClicked(CommonAlertDialog dlg) {
        dlg.dismiss();
    }

    @Override public void onRightButtonClicked(CommonAlertDialog dlg, Object payload) {
        // Sends the user to finish the profile first, and to mobile validation only once the
        // profile is set; the dialog is dismissed either way.
        if (UserSession.getInstance().isProfileUnset()) {
            FinishProfileActivity.start(this);
        } else if (UserSession.getInstance().isNotBindMobile()) {
            MobileValidateActivity.start(this);
        }
        dlg.dismiss();
    }

    // LotteryGoodsDetailListener
    @Override public void onLotteryRuleClick() {
        LotteryRuleActivity.start(this);
        // Slides the rule screen in from the bottom with no exit animation for this screen.
        overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    @Override public void onMoreRecordsClick() {
        AllLotteryRecordListActivity.launch(this);
    }

    @Override public void onRecordClick(WinRecord record) {
        LotteryRecordDetailActivity.start(this, record);
    }

    @Override public void onRecordDetailClick(WinRecord record) {
        UserLotteryRecordsActivity.start(this, record.winnerUid, record.nickname, record.avatar);
    }

    @Override public void onRefresh() {
        // Pull-to-refresh is disabled for this list.
    }

    /**
     * Requests the page after lastRecordId for this goods. Load-more is only enabled after
     * showWinningList has received a non-empty page.
     */
    @Override public void onLoadMore() {
        ((LotteryPresenter) getPresenter()).loadMoreLotteryRecords(goods.goodsId, lastRecordId);
    }
}
