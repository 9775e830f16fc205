// Stand-in for the ZXing client's camera manager (com.google.zxing.client.android.camera): the
// camera is a device, so what it sees is the picture file named by the system property
// "uparty.scan.image" (none by default).
package com.google.zxing.client.android.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.FileInputStream;
import java.io.IOException;

public class CameraManager {
    private final Context context;
    private boolean open;

    public CameraManager(Context context) {
        this.context = context;
    }

    public void openDriver(SurfaceHolder holder, SurfaceView surfaceView) throws IOException {
        open = true;
    }

    public void closeDriver() {
        open = false;
    }

    public boolean isOpen() {
        return open;
    }

    /** A centred square, five eighths of the screen's shorter side. */
    public Rect getFramingRect() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int side = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
        int left = (metrics.widthPixels - side) / 2;
        int top = (metrics.heightPixels - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    /** The frame the open camera sees: the named picture, or null when none is named or readable. */
    public Bitmap takeFrame() {
        String path = System.getProperty("uparty.scan.image");
        if (!open || path == null) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
