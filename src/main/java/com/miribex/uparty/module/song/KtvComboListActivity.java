/*
 * Lists the combos of the current KTV room and opens the matching detail screen for each kind of
 * tap. onCreate binds the views, titles the page with the cached room name, attaches the adapter
 * and a scroll listener, and registers for pay results. onPostCreate asks the presenter for the
 * combos, which come back through showCombos. Banner auto-cycling in the first visible row follows
 * onStart and onStop, and an isSecond pay result finishes this screen.
 */
package com.miribex.uparty.module.song;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.miribex.uparty.base.BasePresenter;
import com.miribex.model.entity.Combo;
import com.miribex.model.entity.ModeSelector;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.song.action.SongPresenter;
import com.miribex.uparty.module.song.adapter.KtvComboListAdapter;
import com.miribex.uparty.module.song.view.ComboListView;
import com.miribex.uparty.module.song.view.SegmentSingComboDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * KTV 套包列表页面
 */
public class KtvComboListActivity extends BaseMvpActivity
    implements KtvComboListAdapter.ComboClickListener, ComboListView {
  @Bind(R.id.titleBar) RelativeLayout titleBar;
  @Bind(R.id.titleView) TextView titleView;
  @Bind(R.id.listView) RecyclerView comboListView;

  private KtvComboListAdapter comboAdapter;
  int selectedPosition;

  @NonNull @Override public BasePresenter createPresenter() {
    return newPresenter();
  }

  public static void start(Context context) {
    context.startActivity(new Intent(context, KtvComboListActivity.class));
  }

  @NonNull public SongPresenter<ComboListView> newPresenter() {
    return new SongPresenter<>();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ktv_combo_list);
    ButterKnife.bind(this);
    initViews();
    // Registered until onDestroy: a paid combo closes this list from under its detail screen.
    EventBus.getDefault().register(this);
  }

  private void initViews() {
    // The title is the ktv_room string formatted with the room name from KtvRoomCache.
    titleView.setText(getString(R.string.ktv_room, KtvRoomCache.getInstance().getRoomName()));
    comboListView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    comboAdapter = new KtvComboListAdapter();
    comboAdapter.setClickListener(this);
    comboListView.setAdapter(comboAdapter);
    comboListView.addOnScrollListener(new ComboListScrollListener(this));
  }

  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  //----------------------------------------------------------------------------------------------
  //  Reactive Responsive
  //----------------------------------------------------------------------------------------------

  @Subscribe(threadMode = ThreadMode.MAIN) public void onKtvComboPayResult(ModeSelector modeSelector) {
    // Other modes leave the list open.
    if (modeSelector.isSecond()) {
      finish();
    }
  }

  /**
   * 停止滚动banner图片
   */
  private void pauseBanners() {
    // Only child 0 of the RecyclerView is checked. That is the first row currently attached, not
    // adapter position 0, so if the banner row has scrolled off or been recycled, no banner is
    // paused.
    View firstView = comboListView.getChildAt(0);
    // Rows without a bannerView are skipped. The view is looked up a second time for the cast.
    if (firstView != null && firstView.findViewById(R.id.bannerView) != null) {
      ((SliderLayout) firstView.findViewById(R.id.bannerView)).stopAutoCycle();
    }
  }

  /**
   * 恢复滚动banner图片
   */
  private void resumeBanners() {
    // Uses the same first-attached-row check as pauseBanners. A banner that is not in that row
    // keeps whatever cycling state it had.
    View firstView = comboListView.getChildAt(0);
    if (firstView != null && firstView.findViewById(R.id.bannerView) != null) {
      ((SliderLayout) firstView.findViewById(R.id.bannerView)).startAutoCycle();
    }
  }

  /**
   * Banners cycle only while the screen is visible. On first launch the list may have no rows yet
   * at onStart, and then nothing is resumed.
   */
  @Override protected void onStart() {
    super.onStart();
    resumeBanners();
  }

  @Override protected void onStop() {
    super.onStop();
    pauseBanners();
  }

  @Override protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    // The load runs after the base class's onPostCreate and assumes the presenter is the
    // SongPresenter from newPresenter.
    super.onPostCreate(savedInstanceState);
    ((SongPresenter) getPresenter()).loadKtvComboList();
  }

  @Override public void showCombos(List<Combo> combos) {
    // Replaces the adapter's combos with the presenter's result.
    comboAdapter.setCombos(combos);
  }

  /**
   * Each adapter click type maps to its own detail activity, and each is started with the tapped
   * combo.
   */
  @Override public void onTreatClick(Combo combo) {
    TreatComboDetailActivity.start(this, combo);
  }

  @Override public void onDrinksClick(Combo combo) {
    DrinksComboDetailActivity.start(this, combo);
  }

  @Override public void onDrinksAltClick(Combo combo) {
    SegmentDrinksComboDetailActivity.start(this, combo);
  }

  @Override public void onSegmentSingClick(Combo combo) {
    SegmentSingComboDetailActivity.start(this, combo);
  }

  @Override public void onSingClick(Combo combo) {
    SingComboDetailActivity.start(this, combo);
  }
}
