/*
 * Lists lottery winning records in a paged list wrapped in a pull-to-refresh header.
 * LotteryPresenter delivers pages to showWinningPage, which tracks a lastId cursor shared with the
 * refresh and load-more callbacks: while the stored cursor is zero, a page replaces the list, and
 * otherwise it is appended. Tapping a record or its winner opens the detail screen or that user's
 * records.
 */
package com.miribex.uparty.module.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.miribex.model.entity.WinRecord;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.pulltorefresh.PtrUpartyHeader;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * 中奖列表
 */
public class AllLotteryRecordListActivity extends BaseMvpActivity<LotteryWinningLoadView, LotteryPresenter<LotteryWinningLoadView>>
        implements XRecyclerView.LoadingListener, LotteryRecordListAdapter.OnRecordClickListener, LotteryWinningLoadView, PtrHandler {
    @Bind(R.id.titleBar)
    RelativeLayout titleBar;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.listView)
    VerticalRecyclerView listView;
    @Bind(R.id.ptrFrameLayout)
    PtrClassicFrameLayout ptrFrameLayout;

    private LotteryRecordListAdapter adapter;
    /**
     * Paging cursor; while it is 0, the next page delivered starts the list afresh.
     */
    private long lastId;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AllLotteryRecordListActivity.class));
    }

    @NonNull
    @Override
    public LotteryPresenter<LotteryWinningLoadView> createPresenter() {
        return new LotteryPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_lottery_record_list);
        ButterKnife.bind(this);
        setupList();
    }

    int pageIndex;
    /**
     * checkCanDoRefresh returns this flag, so the pull header starts a refresh only while it is
     * true; it starts out false.
     */
    boolean refreshEnabled;

    private void setupList() {
        titleView.setText(R.string.national_lottery_winning_records);
        setupHeader();
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setHasFixedSize(true);
        // Pull-refresh and load-more both begin switched off; showWinningPage turns load-more on
        // later.
        listView.setRefreshing(false);
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.setLoadingListener(this);

        listView.setOnScrollListener(new AllRecordScrollListener(this));
        adapter = new LotteryRecordListAdapter();
        adapter.setListener(this);
        listView.setAdapter(adapter);
    }

    private void setupHeader() {
        ptrFrameLayout.setDurationToCloseHeader(800);
        final PtrUpartyHeader header = new PtrUpartyHeader(this);
        header.hideTip();
        ptrFrameLayout.setHeaderView(header);
        // The header is also registered as a UI handler so that it follows the pull and refresh
        // states, and the 42dp offset keeps it visible while loading.
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(this);
        ptrFrameLayout.setOffsetToKeepHeaderWhileLoading(DeviceInfo.dpToPx(42.0F));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Users in a room get the cursor-based loadWinnings starting from 0; other users get
        // loadLotteryWinnings with a page size and an offset of 0.
        if (KtvRoomCache.getInstance().getUserInRoom()) {
            getPresenter().loadWinnings(0);
        } else {
            getPresenter().loadLotteryWinnings(LotteryPresenter.PAGE_SIZE, 0);
        }
    }

    @Override
    public void showWinningPage(List<WinRecord> winnings, long lastId) {
        // A page asked for from the start (cursor 0, also after a refresh) replaces the list.
        boolean firstPage = this.lastId == 0;
        // A zero cursor in the response leaves the stored one unchanged. For example, starting
        // from 0, a page with lastId 57 replaces the list and stores 57; onLoadMore then asks for
        // 57, and a reply carrying 40 is appended and stores 40.
        if (lastId != 0) {
            this.lastId = lastId;
        }

        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
        if (listView != null) {
            listView.refreshComplete();
            listView.loadMoreComplete();
        }

        // Load-more is switched on only for users in a room when the page had items; this method
        // does not switch it off.
        boolean loadMore = KtvRoomCache.getInstance().getUserInRoom() && StringUtils.hasItems(winnings);
        if (loadMore && listView != null) {
            listView.setLoadingMoreEnabled(true);
        }
        if (firstPage) {
            adapter.setRecords(winnings);
        } else {
            adapter.appendRecords(winnings);
        }
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onRequestFailed(long orderId) {
        super.onRequestFailed(orderId);
        if (listView != null) {
            listView.refreshComplete();
            listView.loadMoreComplete();
        }
    }

    @Override
    public void onItemClick(WinRecord record) {
        LotteryRecordDetailActivity.start(this, record);
    }

    @Override
    public void onUserClick(WinRecord record) {
        // Opens that winner's record list using the uid, nickname and avatar carried on the
        // record.
        UserLotteryRecordsActivity.start(this, record.winnerUid, record.nickname, record.avatar);
    }

    /**
     * This is the list-side refresh; onRefreshBegin does the same for the pull header, and both
     * always call the cursor-based loader.
     */
    @Override
    public void onRefresh() {
        lastId = 0;
        getPresenter().loadWinnings(0);
    }

    @Override
    public void onLoadMore() {
        // Continues from the stored cursor of the last page received.
        getPresenter().loadWinnings(lastId);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return refreshEnabled;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        lastId = 0;
        getPresenter().loadWinnings(0);
    }
}
