/*
 * Base screen for one combo's detail and its WeChat payment. The combo and the pay order travel as
 * JSON under two keys, taken from the intent or, after recreation, from the saved state.
 * onPostCreate decodes them and hands the combo to onComboLoaded for subclasses to draw.
 * requestPayment asks the presenter for a pay order, which comes back through onLoginSuccess. Pay
 * results arrive as ModeSelector events: isSecond shows loading and re-checks after two seconds,
 * and other modes go to the prompt logic. The view callback close opens the success page and
 * finishes.
 */
package com.miribex.uparty.module.song;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.miribex.uparty.base.BasePresenter;
import com.miribex.model.JsonUtils;
import com.miribex.model.entity.Combo;
import com.miribex.model.entity.ModeSelector;
import com.miribex.model.entity.Room;
import com.miribex.model.entity.WxPayParams;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.event.KtvRoomClearingEvent;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.song.action.SongPresenter;
import com.miribex.uparty.module.song.view.RoomCodeCompositeView;
import com.miribex.uparty.util.StringUtils;

import debug.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * KTV套包详情基类
 */
public class KtvComboDetailActivity extends BaseMvpActivity implements RoomCodeCompositeView {
  /**
   * Null until onPostCreate decodes one. requestPayment does nothing while it is null, and
   * onSaveInstanceState writes it under the same key that onPostCreate reads.
   */
  protected Combo combo;
  /**
   * Filled from the intent or the saved state, then replaced on each onLoginSuccess. Its current
   * value is the one handed to scheduleResultCheck.
   */
  protected WxPayParams payOrder;

  @NonNull @Override public BasePresenter createPresenter() {
    return newPresenter();
  }

  @NonNull public SongPresenter<RoomCodeCompositeView> newPresenter() {
    return new SongPresenter<RoomCodeCompositeView>();
  }

  /**
   * Pay results and room events arrive from creation to destruction, also while WeChat is on top.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    String comboInExtra = getIntent().getStringExtra("extra_ktv_combo");
    String payOrderInExtra = getIntent().getStringExtra("extra_wechat_pay");
    // Saved state takes priority over the intent. A recreated activity reads both values only from
    // the bundle, so a key missing there leaves that field null even if the intent carries it.
    if (savedInstanceState != null) {
      comboInExtra = savedInstanceState.getString("extra_ktv_combo");
      payOrderInExtra = savedInstanceState.getString("extra_wechat_pay");
    }
    // Blank or missing JSON skips decoding, so the field keeps its previous value, which is null
    // for a new instance.
    if (StringUtils.isNotBlank(comboInExtra)) {
      combo = JsonUtils.fromJson(comboInExtra, Combo.class);
    }
    if (StringUtils.isNotBlank(payOrderInExtra)) {
      payOrder = JsonUtils.fromJson(payOrderInExtra, WxPayParams.class);
    }
    // Called even when no combo was decoded, so overrides must accept null.
    onComboLoaded(combo);
  }

  /**
   * 套包数据恢复后调用，子类用于刷新界面
   */
  protected void onComboLoaded(Combo combo) {

  }

  /**
   * Unregistering here pairs with the register in onCreate. Events posted after this point no
   * longer reach this instance.
   */
  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Only non-null values are written. onPostCreate reads the same two keys back after recreation.
   */
  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (combo != null) {
      outState.putString("extra_ktv_combo", JsonUtils.toJson(combo));
    }
    if (payOrder != null) {
      outState.putString("extra_wechat_pay", JsonUtils.toJson(payOrder));
    }
  }

  //----------------------------------------------------------------------------------------------
  //  ActionListener
  //----------------------------------------------------------------------------------------------

  @Override public void onLoginSuccess(WxPayParams payParams, long userId) {
    hideLoading();
    payOrder = payParams;
  }

  //----------------------------------------------------------------------------------------------
  //  Reactive Responsive
  //----------------------------------------------------------------------------------------------

  @Subscribe(threadMode = ThreadMode.MAIN) public void onPayResultReceived(ModeSelector modeSelector) {
    Logger.info("=========================> 收到微信付款结果:" + modeSelector.mode);
    // Only isSecond starts the delayed re-check, using whatever payOrder holds at that moment.
    // Every other mode clears loading and goes through showPayResultPrompt.
    if (modeSelector.isSecond()) {
      showLoading();
      scheduleResultCheck(payOrder);
    } else {
      hideLoading();
      showPayResultPrompt(modeSelector);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onGotKtvRoomIsClearingEvent(KtvRoomClearingEvent event) {
    showErrorRes(R.string.prompt_ktv_room_is_clearing);
  }

  /**
   * 延迟查询是否付费成功
   */
  protected void scheduleResultCheck(WxPayParams payParams) {
    // new Handler() binds to the calling thread's looper. The caller here is a MAIN-thread
    // subscriber, so ComboDetailRefreshTask runs on the UI thread 2000 ms later, built with this
    // activity.
    new Handler().postDelayed(new ComboDetailRefreshTask(this), 2000L);
  }

  //----------------------------------------------------------------------------------------------
  //  Presentation View
  //----------------------------------------------------------------------------------------------

  protected void requestPayment() {
    if (combo != null) {
      // The room id comes from the cached room info, not from the combo. The presenter receives
      // both the room id and the combo id.
      Room room = KtvRoomCache.getInstance().getRoomInfo();
      ((SongPresenter) getPresenter()).generateComboPayOrder(room.roomId, combo.comboId);
    }
  }

  /**
   * hideLoading clears the loading state shown on the isSecond path before the screen finishes.
   * The success page is started first, so it takes this screen's place.
   */
  @Override public void close() {
    ComboPayResultActivity.startPaySuccess(this, combo);
    hideLoading();
    finish();
  }

  protected void showPayResultPrompt(ModeSelector modeSelector) {
    // isFirst shows the cancel prompt and isThird shows the failure prompt and the failure result
    // page, over this one so the user can buy again. Any other mode shows nothing here.
    if (modeSelector.isThird()) {
      showErrorRes(R.string.prompt_pay_failure);
      ComboPayResultActivity.startPayFailure(this, combo);
    } else if (modeSelector.isFirst()) {
      showErrorRes(R.string.prompt_pay_cancel);
    }
  }
}
