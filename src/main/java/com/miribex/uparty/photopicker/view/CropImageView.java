/*
 * Draws the image under crop boxes and lets the active box be dragged. The image matrix maps
 * bitmap pixels to the screen, and each box is kept in bitmap pixels and mapped through that
 * matrix when drawn. Touch movement is divided by the matrix scale to move the box in bitmap
 * pixels, clamped to the bitmap's edges. setImageBitmap resets the matrix, so fitToScreen has to
 * run after it to size the image.
 */
package com.miribex.uparty.photopicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示待裁剪的图片和裁剪框：图片按 fitToScreen 居中缩放，拖动选中的框移动它，框外变暗
 */
public class CropImageView extends ImageView {

    /** Told when the view lets go of a bitmap, so the owner can recycle it. */
    public interface BitmapCallback {
        void recycleBitmap(Bitmap bitmap);
    }

    /** A crop rectangle in bitmap pixels. */
    public static class CropBox {
        public final RectF rect;
        /**
         * Only an active box gets a border and can be dragged.
         */
        boolean active;

        public CropBox(RectF rect) {
            this.rect = rect;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }

    public final List<CropBox> cropBoxes = new ArrayList<>();

    private final Paint outsidePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private BitmapCallback bitmapCallback;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is what makes setImageMatrix take effect.
        setScaleType(ScaleType.MATRIX);
        outsidePaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The bitmap shown before is handed to the callback. */
    public void setImageBitmap(Bitmap bitmap, BitmapCallback callback) {
        Bitmap old = this.bitmap;
        this.bitmap = bitmap;
        this.bitmapCallback = callback;
        // Starts the new bitmap at 1:1.
        setImageMatrix(new Matrix());
        super.setImageBitmap(bitmap);
        // Nothing is handed over when the same bitmap is set again or there is no callback.
        if (old != null && old != bitmap && callback != null) {
            callback.recycleBitmap(old);
        }
    }

    /** The zoom of the image matrix; 1 until fitToScreen. */
    public float getScale() {
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        // fitToScreen scales both axes equally, so the X scale stands for both.
        return values[Matrix.MSCALE_X];
    }

    /** Scales the bitmap to fit the view, centred. */
    public void fitToScreen() {
        // Before layout the width is 0 and there is nothing to fit to.
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        // For example, a 2000x1000 bitmap in a 1000x1000 view gets scale 0.5 and is shown at
        // 1000x500, moved down 250 to centre it.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    /** Drops the bitmap and the boxes. */
    public void reset() {
        cropBoxes.clear();
        bitmap = null;
        // Unlike setImageBitmap, this hands nothing to the callback.
        super.setImageBitmap(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (CropBox box : cropBoxes) {
            RectF onScreen = new RectF();
            getImageMatrix().mapRect(onScreen, box.rect);
            canvas.save();
            Path outside = new Path();
            outside.addRect(onScreen, Path.Direction.CW);
            // INVERSE_WINDING fills everything outside the box, darkening the area that will be
            // cut away.
            outside.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(outside, outsidePaint);
            canvas.restore();
            if (box.active) {
                canvas.drawRect(onScreen, borderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CropBox box = null;
        // If several boxes are active, the last one wins.
        for (CropBox each : cropBoxes) {
            if (each.active) {
                box = each;
            }
        }
        if (box == null || bitmap == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float scale = getScale();
            // Screen movement divided by the scale gives bitmap pixels; for example, a 20 px drag
            // at scale 0.5 moves the box 40 bitmap pixels.
            float dx = (event.getX() - lastX) / scale;
            float dy = (event.getY() - lastY) / scale;
            // Clamping keeps the box inside the bitmap: with left 10, right 500 and a bitmap width
            // of 600, dx is held between -10 and 100.
            dx = Math.max(-box.rect.left, Math.min(bitmap.getWidth() - box.rect.right, dx));
            dy = Math.max(-box.rect.top, Math.min(bitmap.getHeight() - box.rect.bottom, dy));
            box.rect.offset(dx, dy);
            invalidate();
        }
        // Recorded on every event, so the first move is measured from the down position.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
