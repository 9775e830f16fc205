/*
 * Lists renewal packages and shows the cached room's remaining time, drawn in red when
 * isLessThanOneHour is true. The presenter loads the list in onPostCreate and passes it to the
 * adapter through showCombos. Tapping a row opens RenewComboDetailActivity with that Combo. The
 * screen slides in from and out to the bottom, and it closes itself when an EventBus ModeSelector
 * event with isSecond true arrives.
 */
package com.miribex.uparty.module.song;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miribex.uparty.base.BasePresenter;
import com.miribex.model.entity.Combo;
import com.miribex.model.entity.ModeSelector;
import com.miribex.model.entity.Room;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.song.action.SongPresenter;
import com.miribex.uparty.module.song.adapter.RenewComboListAdapter;
import com.miribex.uparty.module.song.view.ComboListView;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.widgets.decoration.CommonHorizontalDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 续时列表页面。
 */
public class RenewComboListActivity extends BaseMvpActivity
        implements RenewComboListAdapter.ItemClickListener, ComboListView {

    @Bind(R.id.listView) RecyclerView listView;
    @Bind(R.id.titleView) TextView titleView;
    @Bind(R.id.tipView) TextView tipView;

    private RenewComboListAdapter adapter;
    /**
     * Despite its name this holds the cached Room, refreshed from KtvRoomCache on each onStart.
     */
    private Room currentCombo;

    /**
     * The slide-in animation applies only when context is an Activity, because
     * overridePendingTransition is an Activity method.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RenewComboListActivity.class));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    @Override @NonNull public BasePresenter createPresenter() {
        return newPresenter();
    }

    @NonNull public SongPresenter<ComboListView> newPresenter() {
        return new SongPresenter<>();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renew_combo_list);
        ButterKnife.bind(this);
        setupList();
        // Registered until onDestroy: a paid renewal closes this list from under its detail screen.
        EventBus.getDefault().register(this);
    }

    private void setupList() {
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setHasFixedSize(true);
        // The 10dp item spacing is converted to pixels by DeviceInfo before the decoration is
        // built.
        listView.addItemDecoration(new CommonHorizontalDecoration(DeviceInfo.dpToPx(10f), false));
        adapter = new RenewComboListAdapter();
        adapter.setItemClickListener(this);
        listView.setAdapter(adapter);
    }

    /**
     * Unregistering before super.onDestroy pairs with the register in onCreate, so EventBus keeps
     * no reference to a destroyed activity.
     */
    @Override protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ((SongPresenter) getPresenter()).loadComboListDefault();
    }

    /**
     * The remaining time is recomputed on every onStart, so returning from the detail screen shows
     * a current value.
     */
    @Override protected void onStart() {
        super.onStart();
        showRestTime();
    }

    private void showRestTime() {
        titleView.setText(R.string.renew_ktv_room);
        currentCombo = KtvRoomCache.getInstance().getRoomInfo();
        if (currentCombo != null) {
            String restTime = currentCombo.getRemainingTimeText();
            String tip = getString(R.string.tip_rest_time_in_renew_combo_list, restTime);
            SpannableString stringBuilder = new SpannableString(tip);
            // The red span covers the first occurrence of restTime in the formatted tip. For
            // example, tip "Left: 45 min" with restTime "45 min" gives start 6 and end 6 + 6 = 12.
            if (currentCombo.isLessThanOneHour()) {
                ForegroundColorSpan redColorSpan = new ForegroundColorSpan(AppUtils.getColor(this, R.color.red));
                int tempStart = tip.indexOf(restTime);
                int tempEnd = tip.indexOf(restTime);
                stringBuilder.setSpan(redColorSpan, tempStart, tempEnd + restTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tipView.setText(stringBuilder);
        }
    }

    @Override public void showCombos(List<Combo> data) {
        adapter.setCombos(data);
    }

    @Override
    public void onItemClick(Combo combo) {
        RenewComboDetailActivity.start(this, combo);
    }

    /**
     * Overriding finish makes every close, including the one triggered by EventBus, play the
     * slide-out-to-bottom animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    /**
     * Delivered on the main thread, where hideLoading and finish have to run. Loading is hidden
     * for every event, but only isSecond events close the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayResultRecieved(ModeSelector event) {
        hideLoading();
        if (event.isSecond()) {
            finish();
        }
    }
}
