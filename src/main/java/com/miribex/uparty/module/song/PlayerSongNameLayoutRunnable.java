package com.miribex.uparty.module.song;

import android.os.Build;

import com.miribex.uparty.util.DensityUtils;

/**
 * Changes the song name layout only on API levels below 19. On newer levels it does nothing.
 */
class PlayerSongNameLayoutRunnable implements Runnable {
final PlayerControllerActivity activity;
PlayerSongNameLayoutRunnable(PlayerControllerActivity activity) {
this.activity = activity;
}

@Override
public void run() {
    // Below API 19 the layout has no translucent status bar, so drop the extra 25dp top padding once
    if (Build.VERSION.SDK_INT < 19) {
        // The flag stops a later run from taking another 25dp off.
        if (!activity.isPaddingChanged) {
            // For example, at density 2 a 70px top padding becomes 20px.
            int paddingTop = activity.songNameLayout.getPaddingTop() - DensityUtils.dpToPx(activity.getApplicationContext(), 25.0F);
            // Bottom padding is set to 0 here, not kept.
            activity.songNameLayout.setPadding(activity.songNameLayout.getPaddingLeft(), paddingTop, activity.songNameLayout.getPaddingRight(), 0);
            activity.isPaddingChanged = true;
        }
    }
}
}
