/*
 * Builds intents for picking a gallery image or taking a photo, and reads back the photo's Uri
 * afterwards. The camera intent points its output at a fresh temp file in the app's photo
 * directory. When the camera result carries no data, the Uri comes from a PhotoCaptureHelper that
 * recorded that intent as it was launched. Several methods are alternative names that only forward
 * to albumIntent, getCameraIntent or getCameraUri.
 */
package com.miribex.uparty.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * 相册、拍照 intent 的构建和拍照结果的解析
 */
public class CameraIntentHelper {

    /**
     * ACTION_PICK over the external images collection lets the user choose one existing image.
     */
    public static Intent albumIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    public static Intent getGalleryIntent() {
        return albumIntent();
    }

    public static Intent createGalleryIntent() {
        return albumIntent();
    }

    /** 拍照输出到新建的图片文件 */
    public static Intent getCameraIntent(Activity activity) throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file is created before the intent is returned; an IOException from creating it
        // propagates to the caller and no intent is built.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(createImageFile(activity, ".jpg")));
        return intent;
    }

    public static Intent createCameraIntent(Activity activity) throws IOException {
        return getCameraIntent(activity);
    }

    public static Intent buildTakePhotoIntent(Activity activity) throws IOException {
        return getCameraIntent(activity);
    }

    public static File createImageFile(Context context, String suffix) throws IOException {
        File dir = FileUtils.getAppFilesDir(context, "photo");
        // createTempFile inserts random characters between prefix and suffix, so two calls in the
        // same millisecond still get distinct files.
        return File.createTempFile("IMG_" + System.currentTimeMillis(), suffix, dir);
    }

    /** 拍照成功时的图片地址：结果带回的优先，否则为启动时记下的输出地址 */
    public static Uri getCameraUri(Context context, PhotoCaptureHelper helper, int resultCode, Intent data) {
        // A cancelled or failed capture yields null, whatever data holds.
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (data != null && data.getData() != null) {
            return data.getData();
        }
        // Falls back to the Uri the helper took from the launch intent; this is null if the helper
        // never saw an intent with EXTRA_OUTPUT.
        return helper.outputUri;
    }

    public static Uri getPhotoUri(Context context, PhotoCaptureHelper helper, int resultCode, Intent data) {
        return getCameraUri(context, helper, resultCode, data);
    }

    public static Uri parseCameraResult(Context context, PhotoCaptureHelper helper, int resultCode, Intent data) {
        return getCameraUri(context, helper, resultCode, data);
    }

    public static Uri getCapturedPhotoUri(Context context, PhotoCaptureHelper helper, int resultCode, Intent data) {
        return getCameraUri(context, helper, resultCode, data);
    }
}
