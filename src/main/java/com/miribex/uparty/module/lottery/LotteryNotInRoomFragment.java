/*
 * Shows a list of winning records with pull-to-refresh and a progress or prompt area for loading
 * and failure. onCreateView binds the views and builds the list; onActivityCreated and each pull
 * ask the presenter for winnings with 0L. The presenter answers through showWinningPage,
 * onLoadFailed or onRequestFailed. The first two end the pull, while onRequestFailed ends either
 * the pull or the list's load-more, depending on orderId. Both failure paths show the prompt with
 * a click listener for another try, and clicks on a record or its name open other activities.
 */
package com.miribex.uparty.module.lottery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.model.entity.WinRecord;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpFragment;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.DensityUtils;
import com.miribex.uparty.widgets.decoration.CommonHorizontalDecoration;
import com.miribex.uparty.widgets.pulltorefresh.PtrUpartyHeader;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class LotteryNotInRoomFragment extends BaseMvpFragment<LotteryWinningListView, LotteryPresenter<LotteryWinningListView>>
        implements LotteryWinningListView, LotteryWinningAdapter.WinningClickListener, PtrHandler {

    @Bind(R.id.listView)
    VerticalRecyclerView listView;
    @Bind(R.id.ptrFrameLayout)
    PtrClassicFrameLayout ptrFrameLayout;
    @Bind(R.id.progressView)
    ProgressBar progressView;
    @Bind(R.id.promptImage)
    ImageView promptImage;
    @Bind(R.id.promptView)
    TextView promptView;
    @Bind(R.id.promptLayout)
    LinearLayout promptLayout;
    private LotteryWinningAdapter adapter;
    /**
     * canLoadMore is the value checkCanDoRefresh returns, so pulls are allowed until it is set
     * false.
     */
    int page;
    boolean canLoadMore = true;

    public static LotteryNotInRoomFragment newInstance() {
        LotteryNotInRoomFragment fragment = new LotteryNotInRoomFragment();
        return fragment;
    }

    @Override
    public LotteryPresenter<LotteryWinningListView> createPresenter() {
        return newPresenter();
    }

    public LotteryPresenter<LotteryWinningListView> newPresenter() {
        return new LotteryPresenter<LotteryWinningListView>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lottery_not_in_room, container, false);
        ButterKnife.bind(this, view);
        // setupList reads the bound views, so it has to run after ButterKnife.bind.
        setupList();
        return view;
    }

    private void setupList() {
        // Same pull settings as the in-room screen: 800 ms to close and a 42 dp header held while
        // loading.
        ptrFrameLayout.setDurationToCloseHeader(800);
        PtrUpartyHeader header = new PtrUpartyHeader(getContext());
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(this);
        ptrFrameLayout.setOffsetToKeepHeaderWhileLoading(DeviceInfo.dpToPx(42f));

        // Starting state: spinner shown and prompt hidden until the first answer arrives.
        progressView.setVisibility(View.VISIBLE);
        promptLayout.setVisibility(View.GONE);

        listView.setHasFixedSize(true);
        // The list's own pull and load-more are off; refreshing goes through the outer frame
        // instead.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.addOnScrollListener(new ScrollOffsetListener(this));

        // The item spacing is built from 10 dp converted to pixels.
        listView.addItemDecoration(new CommonHorizontalDecoration(DensityUtils.dpToPx(getContext(), 10f)));
        adapter = new LotteryWinningAdapter();
        // This fragment receives record and name clicks through onItemClick and onNameClick.
        adapter.setWinningClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return canLoadMore;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        getPresenter().loadWinnings(0L);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().loadWinnings(0L);

    }

    @Override
    public void onRequestFailed(long orderId) {
        showErrorRes(R.string.prompt_network_unavailable);
        showRetryPrompt();
        if (orderId == 0) {
            if (ptrFrameLayout != null) {
                ptrFrameLayout.refreshComplete();
            }
        } else {
            listView.loadMoreComplete();
        }
    }

    private void showRetryPrompt() {
        promptLayout.setVisibility(View.VISIBLE);
        promptImage.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        promptView.setText(R.string.prompt_data_load_failure);
        // Replaces any listener that showLoadError set earlier on the same layout.
        promptLayout.setOnClickListener(new LotteryNotInRoomRetryListener(this));
    }

    @Override
    public void showWinningPage(List<WinRecord> winners, long orderId) {
        // The records reach the adapter only while ptrFrameLayout is bound; after onDestroyView
        // the answer is dropped. orderId is not used.
        hideProgress();
        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
            adapter.setWinners(winners);
        }
    }

    private void hideProgress() {
        progressView.setVisibility(View.GONE);
        promptLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed() {
        showLoadError();
        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
    }

    private void showLoadError() {
        progressView.setVisibility(View.GONE);
        promptLayout.setVisibility(View.VISIBLE);
        promptView.setText(R.string.prompt_data_load_failure);
        promptImage.setVisibility(View.VISIBLE);
        // Replaces any listener that showRetryPrompt set earlier on the same layout.
        promptLayout.setOnClickListener(new LotteryNotInRoomRefreshListener(this));
    }

    @OnClick(R.id.scanQRCodeButton)
    public void onScanQRCodeButtonClick() {
        scanRoomCode();
    }

    @Override
    public void onItemClick(WinRecord record) {
        LotteryRecordDetailActivity.start(getActivity(), record);
    }

    @Override
    public void onNameClick(WinRecord record) {
        // Opens the winner's records using the record's winnerUid, nickname and avatar.
        UserLotteryRecordsActivity.start(getActivity(), record.winnerUid, record.nickname, record.avatar);
    }
}
