/*
 * Places the room-code button 40 dp below the scan area's bottom edge by setting its top margin,
 * and does nothing until the activity has a CameraManager.
 */
package com.miribex.uparty.module.scan;

import android.view.ViewGroup;

import com.miribex.uparty.util.DensityUtils;

/**
 * 将输入房间码按钮移到扫描框下方
 */
class ButtonOffsetRunnable implements Runnable {
    final CaptureActivity activity;

    ButtonOffsetRunnable(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.inputRoomCodeButton.getLayoutParams();

        if(activity.cameraManager != null){
            int top = activity.getFramingRect().bottom + DensityUtils.dpToPx(activity.getApplicationContext(), 40f);

            // Writes only on a change, since setLayoutParams requests a new layout pass.
            if (layoutParams.topMargin != top){
                layoutParams.topMargin = top;

                activity.inputRoomCodeButton.setLayoutParams(layoutParams);
            }

        }

    }
}
