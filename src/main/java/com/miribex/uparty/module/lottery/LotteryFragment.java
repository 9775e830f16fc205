/*
 * Shows one of two child fragments in fragmentContainer, depending on whether KtvRoomCache reports
 * the user as in a room. Both the first display and later changes go through switchFragment.
 * switchFragment reads roomKeeper to pick a tag, reuses a child fragment already under that tag or
 * creates one, and replaces the container's content with it. The fragment registers as a
 * preference listener on the cache. A change to the "is_user_in_room" key re-runs the switch, so
 * the shown child follows the user's room state.
 */
package com.miribex.uparty.module.lottery;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpFragment;
import com.miribex.uparty.cache.KtvRoomCache;
import debug.log.Logger;

public class LotteryFragment extends BaseMvpFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener, LotteryEmptyView {

    @Bind(R.id.titleView) TextView titleView;

    @Bind(R.id.fragmentContainer) FrameLayout fragmentContainer;

    /**
     * getFragmentTag reads this field, so it must be set before any switchFragment call;
     * initRoomKeeper sets it in onCreateView.
     */
    private KtvRoomCache roomKeeper;

    public static LotteryFragment newInstance() {
        LotteryFragment fragment = new LotteryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public LotteryPresenter<LotteryEmptyView> newPresenter() {
        return new LotteryPresenter<>();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_lottery, container, false);
        ButterKnife.bind(this, root);
        KtvRoomCache.getInstance().registerListener(this);
        initRoomKeeper();
        return root;
    }

    private void initRoomKeeper() {
        roomKeeper = KtvRoomCache.getInstance();
        titleView.setText(R.string.tab_lottery);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KtvRoomCache.getInstance().unregisterListener(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the room-state key triggers a swap; every other key is ignored.
        if (TextUtils.equals(key, "is_user_in_room")) {
            roomKeeper = KtvRoomCache.getInstance();
            switchFragment();
        }
    }

    /**
     * commitAllowingStateLoss lets the swap commit even when the change arrives after the state
     * has been saved, for example while the app is in the background. The cost is that the swap
     * may not survive a state restore.
     */
    private void switchFragment() {
        final String targetTag = getFragmentTag();
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment targetFragment = findOrCreateFragment(fragmentManager, targetTag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentContainer, targetFragment, targetTag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The tag is the chosen child's class name, e.g. LotteryInRoomFragment's name when the user is
     * in a room; createFragment compares against that same name.
     */
    private String getFragmentTag() {
        Logger.info("getFragmentTag..........");
        Logger.info("ktvRoomKeeper.isUserInRoom()=" + roomKeeper.getUserInRoom());
        return roomKeeper.getUserInRoom()
                ? LotteryInRoomFragment.class.getName()
                : LotteryNotInRoomFragment.class.getName();
    }

    private Fragment findOrCreateFragment(FragmentManager fragmentManager, String fragmentTag) {
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
        // Reusing a child fragment already under the tag avoids a second instance of the same
        // screen.
        return fragment == null ? createFragment(fragmentTag) : fragment;
    }

    private Fragment createFragment(String fragmentTag) {
        // Any tag other than the in-room class name yields the not-in-room fragment.
        return TextUtils.equals(fragmentTag, LotteryInRoomFragment.class.getName()) ?
                LotteryInRoomFragment.newInstance() : LotteryNotInRoomFragment.newInstance();
    }

    /**
     * This runs after onCreateView, so roomKeeper and the container already exist when the first
     * switchFragment builds the initial child.
     */
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        switchFragment();
        KtvRoomCache.getInstance().registerListener(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        KtvRoomCache.getInstance().unregisterListener(this);
    }

    @OnClick(R.id.actionView)
    public void onLotteryBannerClick(){
        AllLotteryRecordListActivity.launch(getActivity());
    }
}
