/*
 * Crops the picture at the intent's data Uri. onCreate decodes it on a background thread and posts
 * the bitmap back through handler to updateBitmap, which shows it in CropImageView and starts the
 * crop-box setup. The finish button cuts selectedBox.rect out of the bitmap, scales it down to the
 * requested maximum, writes it as JPEG to the EXTRA_OUTPUT file and returns that Uri. Cancel, back
 * and an unreadable image all end with RESULT_CANCELED.
 */
package com.miribex.uparty.photopicker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import com.miribex.uparty.R;
import com.miribex.uparty.photopicker.view.CropImageView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import butterknife.ButterKnife;

/**
 * 图片裁剪：载入 intent 的图片，放一个居中的正方形裁剪框，完成时把框内图片（不超过 setSize 给的大小）
 * 存到 extra "output" 的地址并返回它
 */
public class PhotoCropActivity extends MonitoredActivity {

    /**
     * Main-thread handler; background work reaches the views only through posts to it.
     */
    final Handler handler = new Handler();
    CropImageView imageView;
    CropImageView.CropBox selectedBox;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_crop);
        ButterKnife.bind(this);
        final Uri source = getIntent().getData();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap loaded = decode(source);
                handler.post(new BitmapUpdateRunnable(PhotoCropActivity.this, loaded));
            }
        }).start();
    }

    /** Samples the image down to at most 2048 pixels a side; null when it can't be read. */
    private Bitmap decode(Uri source) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size. The stream is reopened for the real decode
            // because the first read consumed it.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(source);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits. For example, 5000x3000 goes 1,
            // then 2 (2500 is still too big), then 4 (1250), so the result is about 1250x750.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(source);
            Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return decoded;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    void updateBitmap(Bitmap bitmap) {
        // A null bitmap means the decode failed, so the caller gets RESULT_CANCELED.
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        this.bitmap = bitmap;
        // Any bitmap the view showed before is passed to CropBitmapRecycler's recycleBitmap.
        imageView.setImageBitmap(bitmap, new CropBitmapRecycler(this));
        new Thread(new CropSetupRunnable(this)).start();
    }

    public void onBackClick() {
        onCancelButtonClick();
    }

    public void onCancelButtonClick() {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onFinishButtonClick() {
        // Nothing happens until both the image and a box exist.
        if (selectedBox == null || bitmap == null) {
            return;
        }
        Uri output = getIntent().getParcelableExtra(ImageCropRequest.EXTRA_OUTPUT);
        RectF rect = selectedBox.rect;
        // The box is in bitmap pixels, so it is cut straight from the bitmap; the int casts drop
        // any fractions.
        Bitmap cropped = Bitmap.createBitmap(bitmap, (int) rect.left, (int) rect.top,
                (int) rect.width(), (int) rect.height());
        int maxWidth = getIntent().getIntExtra(ImageCropRequest.EXTRA_MAX_WIDTH, cropped.getWidth());
        int maxHeight = getIntent().getIntExtra(ImageCropRequest.EXTRA_MAX_HEIGHT, cropped.getHeight());
        // Scaling keeps the aspect ratio. For example, a 1200x1200 crop with a 600x600 limit gets
        // scale 0.5 and becomes 600x600; Math.max keeps each side at least 1 pixel.
        if (cropped.getWidth() > maxWidth || cropped.getHeight() > maxHeight) {
            float scale = Math.min((float) maxWidth / cropped.getWidth(), (float) maxHeight / cropped.getHeight());
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        try {
            // The output is a file (ImageCropRequest is given Uri.fromFile)
            OutputStream out = new FileOutputStream(output.getPath());
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            setResult(RESULT_OK, new Intent().putExtra(ImageCropRequest.EXTRA_OUTPUT, output));
        } catch (Exception e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
        }
        // The source bitmap goes to RecycleBitmapRunnable in a later main-thread post, and the
        // field is cleared so it is not used again.
        handler.post(new RecycleBitmapRunnable(this, bitmap));
        bitmap = null;
        finish();
    }

    /** Puts one centred square box, 4/5 of the short side, on the image. */
    class CropSetupTask extends AsyncTask<Void, Void, Void> {
        final PhotoCropActivity activity = PhotoCropActivity.this;

        @Override
        protected Void doInBackground(Void... params) {
            handler.post(new InvalidateRunnable(this));
            return null;
        }

        void refreshLayout() {
            if (bitmap == null) {
                return;
            }
            // For example, a 1000x800 bitmap gives side 640, left 180 and top 80. The old boxes
            // are cleared so only this one remains.
            float side = Math.min(bitmap.getWidth(), bitmap.getHeight()) * 4 / 5f;
            float left = (bitmap.getWidth() - side) / 2;
            float top = (bitmap.getHeight() - side) / 2;
            imageView.cropBoxes.clear();
            imageView.cropBoxes.add(new CropImageView.CropBox(new RectF(left, top, left + side, top + side)));
        }
    }
}
