/*
 * Reports whether the camera can be used. On Android M (API 23) and later it checks only the
 * runtime CAMERA permission; on older versions it opens the camera and writes its parameters back
 * as a live probe.
 */
package com.miribex.uparty.util;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;

/**
 * 摄像头检查
 */
public class CameraChecker {
    public static boolean isCameraAvailable(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Nothing is opened here, so a granted permission yields true even if the hardware is
            // busy or absent.
            return android.support.v4.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED;
        } else {
            Camera camera = null;
            boolean result = true;
            try {
                // Camera.open() returns null when there is no back-facing camera; the
                // NullPointerException from getParameters() is then caught as well, giving false.
                camera = Camera.open();
                Camera.Parameters mParameters = camera.getParameters();
                camera.setParameters(mParameters);
            } catch (Exception e) {
                result = false;
            } finally {
                // Release runs in finally so the probe never keeps the camera locked, whether or
                // not it succeeded.
                if (camera != null) {
                    camera.release();
                }
            }
            return result;
        }
    }
}
