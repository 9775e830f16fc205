/*
 * Remembers the EXTRA_OUTPUT Uri of the last intent passed to trackIntent or one of its forwarding
 * aliases, so that CameraIntentHelper.getCameraUri can fall back to it when the camera returns no
 * data. The Uri survives recreation only if saveState runs as the screen goes down and
 * restoreState runs with that Bundle as it comes back.
 */
package com.miribex.uparty.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * 记住最近一次启动的拍照 intent 的输出地址，界面重建时经 Bundle 保存和恢复
 */
public class PhotoCaptureHelper {

    private static final String KEY_OUTPUT_URI = "photo_capture_output_uri";

    /**
     * Package-private so CameraIntentHelper in the same package can read it; null until an intent
     * with EXTRA_OUTPUT is tracked.
     */
    Uri outputUri;

    public void trackIntent(Intent intent, Bundle options, int requestCode) {
        // Intents without EXTRA_OUTPUT, such as a gallery pick, keep the previous Uri; options and
        // requestCode are not used.
        if (intent != null && intent.hasExtra(MediaStore.EXTRA_OUTPUT)) {
            outputUri = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        }
    }

    public void onStartActivityForResult(Intent intent, Bundle options, int requestCode) {
        trackIntent(intent, options, requestCode);
    }

    public void attachRequest(Intent intent, Bundle options, int requestCode) {
        trackIntent(intent, options, requestCode);
    }

    public void recordCaptureIntent(Intent intent, Bundle options, int requestCode) {
        trackIntent(intent, options, requestCode);
    }

    public void saveState(Bundle outState) {
        // Nothing is written when no Uri is held, so a later restoreState keeps whatever value the
        // helper has.
        if (outputUri != null) {
            outState.putParcelable(KEY_OUTPUT_URI, outputUri);
        }
    }

    public void saveInstanceState(Bundle outState) {
        saveState(outState);
    }

    public void restoreState(Bundle savedState) {
        // savedState must be non-null; a Bundle without the key leaves outputUri unchanged.
        if (savedState.containsKey(KEY_OUTPUT_URI)) {
            outputUri = savedState.getParcelable(KEY_OUTPUT_URI);
        }
    }

    public void restoreInstanceState(Bundle savedState) {
        restoreState(savedState);
    }
}
