/*
 * Builds the Intent that opens PhotoCropActivity. create sets the source as the data Uri and the
 * destination under EXTRA_OUTPUT, setSize optionally adds the size limits, and start launches the
 * activity for a result with REQUEST_CROP.
 */
package com.miribex.uparty.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 启动 PhotoCropActivity 裁剪图片：结果回到 requestCode 6709，裁好的图片地址在 extra "output"
 */
public class ImageCropRequest {

    public static final int REQUEST_CROP = 6709;
    public static final String EXTRA_OUTPUT = "output";
    /**
     * Read by PhotoCropActivity; when they are absent, the crop keeps its own size.
     */
    static final String EXTRA_MAX_WIDTH = "max_width";
    static final String EXTRA_MAX_HEIGHT = "max_height";

    private final Intent intent = new Intent();

    private ImageCropRequest(Uri source, Uri destination) {
        intent.setData(source);
        intent.putExtra(EXTRA_OUTPUT, destination);
    }

    public static ImageCropRequest create(Uri source, Uri destination) {
        return new ImageCropRequest(source, destination);
    }

    /** The crop is square and saved no larger than width x height. */
    public ImageCropRequest setSize(int width, int height) {
        intent.putExtra(EXTRA_MAX_WIDTH, width);
        intent.putExtra(EXTRA_MAX_HEIGHT, height);
        return this;
    }

    /**
     * Returns the same object, since every setting is already in the intent.
     */
    public ImageCropRequest build() {
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent.setClass(activity, PhotoCropActivity.class), REQUEST_CROP);
    }
}
