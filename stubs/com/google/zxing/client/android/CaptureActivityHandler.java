// Stand-in for the ZXing client's CaptureActivityHandler (com.google.zxing.client.android): takes
// the camera's frames, decodes them with ZXing core and hands a result to the app's
// CaptureActivity.handleDecode.
package com.google.zxing.client.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * Decodes a frame at a time on this handler's thread until one holds a code. The activity's
 * drawViewfinder and handleDecode are called by name, so that the stand-ins compile apart from the
 * app.
 */
public class CaptureActivityHandler extends Handler {
    private static final int DECODE = 1;
    /** Delay before the next frame when one held no code. */
    private static final long FRAME_DELAY_MS = 500;

    private final Activity activity;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean previewing;

    public CaptureActivityHandler(Activity activity, Collection<BarcodeFormat> decodeFormats,
            Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        this.activity = activity;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        if (decodeFormats != null) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        restartPreviewAndDecode();
    }

    /** Starts taking frames again after a result. */
    public void restartPreviewAndDecode() {
        if (!previewing) {
            previewing = true;
            sendEmptyMessage(DECODE);
            callActivity("drawViewfinder", new Class<?>[0]);
        }
    }

    public void quitSynchronously() {
        previewing = false;
        removeMessages(DECODE);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what != DECODE || !previewing) {
            return;
        }
        Bitmap frame = cameraManager.takeFrame();
        Result result = frame == null ? null : decode(frame);
        if (result == null) {
            sendEmptyMessageDelayed(DECODE, FRAME_DELAY_MS);
        } else {
            previewing = false;
            callActivity("handleDecode", new Class<?>[] {Result.class, Bitmap.class, float.class}, result, frame, 1f);
        }
    }

    private Result decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void callActivity(String name, Class<?>[] types, Object... args) {
        try {
            activity.getClass().getMethod(name, types).invoke(activity, args);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
