// Stand-in for the ZXing client's AmbientLightManager (com.google.zxing.client.android): the light
// sensor and the torch are devices, so nothing is switched.
package com.google.zxing.client.android;

import android.content.Context;

import com.google.zxing.client.android.camera.CameraManager;

public class AmbientLightManager {
    public AmbientLightManager(Context context) {
    }

    public void start(CameraManager cameraManager) {
    }

    public void stop() {
    }
}
