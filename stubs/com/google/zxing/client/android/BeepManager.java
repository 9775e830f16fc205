// Stand-in for the ZXing client's BeepManager (com.google.zxing.client.android): the speaker and
// the vibrator are devices, so nothing is played.
package com.google.zxing.client.android;

import android.app.Activity;

public class BeepManager {
    public BeepManager(Activity activity) {
    }

    public void updatePrefs() {
    }

    public void playBeepSoundAndVibrate() {
    }

    public void close() {
    }
}
