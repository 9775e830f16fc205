/*
 * Image view that scales itself with pinch gestures, keeping the zoom between 1 and 3 times. Every
 * touch event goes to a ScaleGestureDetector, whose listener multiplies the running zoom by each
 * step's factor and applies the result as the view's scale.
 */
package com.miribex.uparty.widgets;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放的图片（1 到 3 倍）
 */
public class ZoomImageView extends ImageView {

    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1f;

    public ZoomImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor compounds and is then clamped: at zoom 2.5 a factor of 1.5 gives
                // 3.75, which is held at 3.
                zoom = Math.max(1f, Math.min(3f, zoom * detector.getScaleFactor()));
                // This scales the whole view around its pivot, not the image inside it.
                setScaleX(zoom);
                setScaleY(zoom);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Claims every event, including the first ACTION_DOWN, so the later events of a gesture
        // also reach the detector.
        return true;
    }
}
