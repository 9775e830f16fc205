/*
 * Button handler for the order screen's alert dialog: the left button dismisses it, clears the
 * activity's reference and finishes the activity, while the right button only dismisses it.
 */
package com.miribex.uparty.module.lottery;

import com.miribex.uparty.widgets.dialog.CommonAlertDialog;

class LotteryOrderConfirmDialogListener implements CommonAlertDialog.ButtonListener {
  final LotteryOrderConfirmActivity activity;

  LotteryOrderConfirmDialogListener(LotteryOrderConfirmActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLeftButtonClicked(CommonAlertDialog dialog) {
    activity.alertDialog.dismiss();
    // Cleared before finish, so nothing reaches the dismissed dialog through this field
    // afterwards.
    activity.alertDialog = null;
    activity.finish();
  }

  @Override
  public void onRightButtonClicked(CommonAlertDialog dialog, Object extra) {
    activity.alertDialog.dismiss();
  }
}
