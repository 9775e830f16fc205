package com.miribex.uparty.module.lottery;

import com.miribex.uparty.util.DeviceInfo;

class InterceptionHeightUpdater implements Runnable {
  final LotteryInRoomFragment fragment;

  InterceptionHeightUpdater(LotteryInRoomFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Sizes the layout so that after sliding up by imageHeight it still fills the screen below
   * the toolbar. Example: 1920 - 168 - 75 + 400 = 2077 px.
   */
  @Override public void run() {
    // Stretch the interception layout by the slideable height
    final android.view.ViewGroup.LayoutParams lp =
        (android.view.ViewGroup.LayoutParams) fragment.mInterceptionLayout.getLayoutParams();
    lp.height = DeviceInfo.getScreenHeight() - fragment.actionBarHeight - fragment.minHeaderHeight
        + fragment.imageHeight;
    // The params are changed in place, so a layout pass must be requested for the new height to
    // apply.
    fragment.mInterceptionLayout.requestLayout();
    fragment.syncTranslation();
  }
}
