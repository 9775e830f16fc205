/*
 * Shows one user's lottery records as a paged vertical list in one of two modes chosen by the
 * factory method: plain records or winning records. setupList reads the mode and user id from the
 * arguments, builds the adapter and asks the presenter for the first page. Pages arrive through
 * showWinningPage, and onLoadMore asks for later pages with the cursor stored from the previous
 * page. Adapter clicks open the lottery tab or the comment screen, and a WinningCommentEvent from
 * the event bus writes the new comment into the matching row.
 */
package com.miribex.uparty.module.lottery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.miribex.model.entity.WinRecord;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpFragment;
import com.miribex.uparty.event.WinningCommentEvent;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.decoration.CommonHorizontalDecoration;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class LotteryRecordsFragment extends BaseMvpFragment
        implements XRecyclerView.LoadingListener,
        LotteryRecordsAdapter.LotteryRecordActionListener,
        LotteryWinningLoadView {

    /**
     * Bundle keys for the arguments written by the two factory methods and read back in setupList.
     */
    private static final String ARG_USER_ID = "arg_user_id";
    private static final String ARG_LIST_TYPE = "arg_list_type";

    /**
     * List modes; any other value makes setupList and onLoadMore request nothing.
     */
    private static final int LIST_TYPE_FIRST = 1;
    private static final int LIST_TYPE_SECOND = 2;

    @Bind(R.id.listView)
    VerticalRecyclerView listView;
    private LotteryRecordsAdapter adapter;
    /**
     * Cursor for the next page; it is 0 both before the first page arrives and after the last one,
     * so showWinningPage reads 0 as "replace the list" and as "no more pages".
     */
    private long nextCursor;
    private int listType;
    private int userId;

    public static boolean isFirstType(int listType) {
        return listType == LIST_TYPE_FIRST;
    }

    public static boolean isSecondType(int listType) {
        return listType == LIST_TYPE_SECOND;
    }

    /**
     * Both factories store the mode and user id in the arguments; setupList reads them, so the
     * fragment should be created through one of these.
     */
    public static Fragment newFirstTypeInstance(int userId) {
        Fragment fragment = new LotteryRecordsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LIST_TYPE, LIST_TYPE_FIRST);
        args.putInt(ARG_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newSecondTypeInstance(int userId) {
        Fragment fragment = new LotteryRecordsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LIST_TYPE, LIST_TYPE_SECOND);
        args.putInt(ARG_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public LotteryPresenter<LotteryWinningLoadView> newPresenter() {
        return new LotteryPresenter<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lottery_records, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupList();
        // Registered only after setupList has built the adapter, because the event handler writes
        // into the adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setupList() {
        // getArguments() must be non-null here; a fragment created without a factory fails with a
        // NullPointerException.
        listType = getArguments().getInt(ARG_LIST_TYPE);
        userId = getArguments().getInt(ARG_USER_ID);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(new CommonHorizontalDecoration(DeviceInfo.dpToPx(10.0F)));
        // Pull refresh stays off; load more starts off and is switched on by showWinningPage once
        // a page with records arrives.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.setLoadingListener(this);
        adapter = new LotteryRecordsAdapter(listType);
        adapter.setActionListener(this);
        listView.setAdapter(adapter);
        if (isFirstType(listType)) {
            ((LotteryPresenter) getPresenter()).loadUserLotteryRecords(userId);
        } else if (isSecondType(listType)) {
            ((LotteryPresenter) getPresenter()).loadUserLotteryWinningRecords(userId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onBuyClick() {
        MainActivity.startAtLotteryTab(getContext());
    }

    @Override
    public void onWinningCommentClick(WinRecord record) {
        AddWinningCommentActivity.launch(getActivity(), record);
    }

    /**
     * With the stored cursor at 0 the page replaces the list, otherwise it is appended, and then
     * the new cursor is stored. For example, the first page returns cursor 57, so the list is set
     * and 57 kept; onLoadMore asks from 57, that page is appended, and if it returns 0 the list
     * shows that nothing more can be loaded.
     */
    @Override
    public void showWinningPage(List<WinRecord> records, long nextCursor) {
        if (listView != null) {
            listView.loadMoreComplete();
        }
        if (StringUtils.isNotEmpty(records) && listView != null) {
            listView.setLoadingMoreEnabled(true);
        }
        if(this.nextCursor == 0) {
            adapter.setRecords(records);
        } else {
            adapter.appendRecords(records);
        }
        this.nextCursor = nextCursor;
        if (this.nextCursor == 0) {
            listView.noMoreLoading();
        }
    }

    @Override
    public void onLoadFailed() {

    }

    @Subscribe
    public void onWinningCommentAddedSuccessEvent(WinningCommentEvent event) {
        // A recordId of 0 is skipped; any other id is passed to the adapter together with the new
        // comment.
        if(event.recordId != 0) {
            adapter.setWinningComment(event.recordId, event.comment);
        }
    }
    /******************** 上拉下拉相关 *********************/
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Requests the page after nextCursor for the current mode; the result again arrives
        // through showWinningPage.
        if (isFirstType(listType)) {
            ((LotteryPresenter) getPresenter()).loadUserLotteryRecordsFrom(userId, nextCursor);
        } else if (isSecondType(listType)) {
            ((LotteryPresenter) getPresenter()).loadUserLotteryWinningRecordsFrom(userId, nextCursor);
        }
    }
}
