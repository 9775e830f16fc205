/*
 * A delayed task that resumes preview and decoding only if the capture handler survived the wait,
 * since onPause may clear it; errors are printed, not thrown.
 */
package com.miribex.uparty.module.scan;

class RestartPreviewRunnable implements Runnable {

    final CaptureActivity activity;

    RestartPreviewRunnable(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        if (activity.captureHandler != null) {
            try {
                activity.captureHandler.restartPreviewAndDecode();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
