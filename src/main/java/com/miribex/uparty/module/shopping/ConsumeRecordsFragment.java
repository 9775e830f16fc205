/*
 * Lists store orders for one user in pages, either the user's own billings or billings across all
 * rooms, as recordType chooses. The factories put the type and user id into the arguments.
 * onActivityCreated reads them, lets saved state override them, sets up the list and asks the
 * presenter for page 1. The presenter answers through showConsumeRecords, which replaces the list
 * for page 1 and appends later pages. onLoadMore and onRefresh request more pages using the same
 * type switch.
 */
package com.miribex.uparty.module.shopping;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.miribex.model.entity.StoreOrder;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpFragment;
import com.miribex.uparty.module.shopping.adapter.ConsumeRecordsAdapter;
import com.miribex.uparty.module.shopping.view.ShoppingListView;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import java.util.List;

/**
 * 消费记录
 */
public class ConsumeRecordsFragment extends BaseMvpFragment<ShoppingListView, ShoppingPresenter<ShoppingListView>> implements XRecyclerView.LoadingListener, ShoppingListView {

    @Bind(R.id.listView)
    VerticalRecyclerView listView;

    private ConsumeRecordsAdapter adapter;

    /**
     * This is the page last asked for or confirmed. It starts at 1, and onLoadMore advances it
     * before each request.
     */
    private int page = 1;

    @Override
    public ShoppingPresenter<ShoppingListView> createPresenter() {
        return new ShoppingPresenter<>();
    }

    private boolean initialized;

    /**
     * These values are stored under EXTRA_RECORD_TYPE; any other value loads nothing.
     */
    public static final int RECORD_TYPE_USER = 1;
    public static final int RECORD_TYPE_ALL_ROOMS = 2;
    public static final String EXTRA_RECORD_TYPE = "extra_record_type";

    private int recordType;
    private int userId;

    public static ConsumeRecordsFragment newUserRecordsInstance(int userId) {
        ConsumeRecordsFragment fragment = new ConsumeRecordsFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_RECORD_TYPE, RECORD_TYPE_USER);
        // This literal key is repeated in both factories, in onActivityCreated and in
        // onSaveInstanceState, and all of them must match.
        args.putInt("extra_user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    public static ConsumeRecordsFragment newAllRoomsRecordsInstance(int userId) {
        ConsumeRecordsFragment fragment = new ConsumeRecordsFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_RECORD_TYPE, RECORD_TYPE_ALL_ROOMS);
        args.putInt("extra_user_id",userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consume_records, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_RECORD_TYPE, recordType);
        outState.putInt("extra_user_id", userId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read first and saved state, when present, overwrites them, so a restored
        // fragment keeps what onSaveInstanceState wrote.
        if (getArguments() != null) {
            recordType = getArguments().getInt(EXTRA_RECORD_TYPE);
            userId = getArguments().getInt("extra_user_id");
        }
        if (savedInstanceState != null) {
            recordType = savedInstanceState.getInt(EXTRA_RECORD_TYPE);
            userId = savedInstanceState.getInt("extra_user_id");
        }

        // A user id of 0, which getInt also returns for a missing key, skips list setup and every
        // load.
        if (userId!=0){
            setupListView();
            if (recordType == RECORD_TYPE_USER) {
                // The initial load passes true as the third argument; refresh and load-more pass
                // false.
                getPresenter().loadUserBillings(userId, page, true);
            } else if (recordType == RECORD_TYPE_ALL_ROOMS) {
                getPresenter().loadUserRoomBillings(userId, page, true);
            }
        }
    }

    private void setupListView() {
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(new ConsumeRecordsAdapter.ItemDecoration());
        listView.setRefreshing(false);
        // Load-more stays off until showConsumeRecords receives a non-empty page.
        listView.setLoadingMoreEnabled(false);
        listView.setLoadingListener(this);
        listView.setPullRefreshEnabled(false);
        // The adapter is told whether these are the user's own records (true) or all-rooms records
        // (false).
        adapter = new ConsumeRecordsAdapter(recordType == RECORD_TYPE_USER);
        listView.setAdapter(adapter);
    }

    @Override
    public void showConsumeRecords(List<StoreOrder> entries, int page) {

        // The page number is kept only when the answer has entries.
        if (StringUtils.isNotEmpty(entries)) {
            this.page = page;
        }

        // loadMoreComplete ends the running load-more, and load-more stays enabled only while the
        // last answer had entries. For example, if page 3 comes back empty, load-more is switched
        // off and no page 4 is requested.
        if (listView != null) {
            listView.loadMoreComplete();
            listView.setLoadingMoreEnabled(StringUtils.isNotEmpty(entries));
        }

        // Page 1 comes from the initial load or from onRefresh and replaces the list; any later
        // page is appended.
        if (page == 1) {
            adapter.setRecords(entries);
        } else {
            adapter.appendRecords(entries);
        }
    }

    @Override
    public void showEmptyCart() {
        // adapter exists only after setupListView, which runs only when userId is non-zero.
        if (adapter != null) {
            adapter.setNotInRoom(true);
        }
    }

    @Override
    public void onRefresh() {
        // 下拉刷新
        if (recordType == RECORD_TYPE_USER) {
            // Refresh always asks for page 1, so its answer replaces the list; page keeps its old
            // value until a non-empty answer sets it.
            getPresenter().loadUserBillings(userId, 1, false);
        } else if (recordType == RECORD_TYPE_ALL_ROOMS) {
            getPresenter().loadUserRoomBillings(userId, 1, false);
        }
    }

    @Override
    public void onLoadMore() {
        // 上拉加载
        if (recordType == RECORD_TYPE_USER) {
            // The field is incremented before the request, so the page number asked for is also
            // the one stored.
            getPresenter().loadUserBillings(userId, ++page, false);
        } else if (recordType == RECORD_TYPE_ALL_ROOMS) {
            getPresenter().loadUserRoomBillings(userId, ++page, false);
        }
    }
}
