/*
 * Each constructor adds a transparent full-screen container to the Activity's decor view right
 * away. startFly then loads the image with Glide, places it in that container and runs a
 * ValueAnimator over Points with BezierEvaluator. On each frame, FlyUpdateListener moves, spins
 * and shrinks flyImage, and at the end FlyEndListener removes the container and calls endCallback.
 * The context must be an Activity, because initContainer and removeContainer both cast it. The
 * container is removed only by the end listener.
 */
package com.miribex.uparty.util;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miribex.uparty.R;

/**
 * Flies an image from its own window position to endView along a quadratic Bézier curve in a
 * full-screen overlay added to the activity's decor view, over 1000 ms.
 */
public class FlyAnimator {
    /**
     * Read on every frame by FlyUpdateListener, so it must be set before startFly.
     */
    ImageView flyImage; //需要动画的ImageView
    /**
     * Read by FlyEndListener when the animation ends, not when it is set.
     */
    FlyEndCallback endCallback; //动画结束后的回调
    float curvature = -0.0133333333f; // 二次函数的开口程度
    private Context context;
    private View endView;    //动画的终点
    private View startView;    //动画的起点
    private LinearLayout container; //作为动画的容器
    /**
     * The animator's start value: flyImage's top-left corner in window coordinates.
     */
    private Point startPoint;
    /**
     * The animator's end value: endView's top-left corner in window coordinates.
     */
    private Point endPoint;
    private ObjectAnimator animator;

    /**
     * Without startView, flyImage stays null until setFlyImage is called; otherwise startFly
     * throws IllegalArgumentException.
     */
    public FlyAnimator(Context context, View endView) {
        this.context = context;
        this.endView = endView;
        initContainer();
    }

    /**
     * startView's size and position are read in initContainer, at construction time, not when
     * startFly runs.
     */
    public FlyAnimator(Context context, View endView, View startView) {
        this.context = context;
        this.endView = endView;
        this.startView = startView;
        initContainer();
    }

    private void initContainer() {
        ViewGroup decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        container = new LinearLayout(context);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(containerParams);
        // Gives the overlay the id R.id.content_container.
        container.setId(R.id.content_container);
        container.setBackgroundResource(android.R.color.transparent);
        decorView.addView(container);
        // Puts the overlay above the decor view's other children so the flying image draws on top.
        container.bringToFront();
        if (startView != null) {
            //默认targetView设置的图片做动画
            flyImage = createFlyImage();
        }
    }

    public void setEndCallback(FlyEndCallback endCallback) {
        this.endCallback = endCallback;
    }

    /**
     * 自定义动画效果的图片
     */
    public void setFlyImage(ImageView flyImage) {
        this.flyImage = flyImage;
    }

    private ImageView createFlyImage() {
        // The image is a third of startView's size, e.g. 300x150 gives 100x50; a view not yet
        // laid out gives 0x0.
        int width = startView.getWidth() / 3;
        int height = startView.getHeight() / 3;
        // 获取控件当前位置
        int[] location1 = new int[2];
        startView.getLocationInWindow(location1);
        // Offsets by a third of the already reduced size; e.g. startView 300x150 at (30,60) gives
        // a 100x50 image placed at (30+33, 60+16) = (63,76) after integer division.
        float curX = location1[0] + width / 3;
        float curY = location1[1] + height / 3;

        // Has no drawable yet; startFly loads the image into it.
        ImageView cloneView = new ImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        cloneView.setLayoutParams(params);
        cloneView.setX(curX);
        cloneView.setY(curY);
        return cloneView;
    }

    private float calcCurveOffset(float x) {
        return curvature * x * x + 4 * x;
    }

    public void startFly(FlyEndCallback endCallback, String url) {
        if (flyImage == null) {
            throw new IllegalArgumentException("动画View不存在, 请确认是否设置了动画View");
        }
        // Replaces any callback set by setEndCallback, even when the argument is null.
        this.endCallback = endCallback;
        // Glide loads asynchronously and shows img_goods_default on failure, so the flight starts
        // without waiting for the image.
        com.bumptech.glide.Glide.with(context).
                load(url)
                .error(R.drawable.img_goods_default)
                .fitCenter()
                .into(flyImage);

        // Android's addView throws IllegalStateException for a view that already has a parent, so
        // a second startFly with the same flyImage fails here.
        container.addView(flyImage);
        //获取二者当前坐标
        int[] location1 = new int[2];
        flyImage.getLocationInWindow(location1);
        int[] location2 = new int[2];
        endView.getLocationInWindow(location2);

        float startX = location1[0] + flyImage.getWidth() / 2;
        float startY = location1[1] + flyImage.getHeight() / 2;
        float endX = location2[0] + endView.getWidth() / 3;
        float endY = location2[1] + endView.getWidth() / 3;

        //使用Path得到动画
        Path path = new Path();
        path.moveTo(startX, startY);
        path.quadTo((startX + endX) / 2, startY, endX, endY);

        startPoint = new Point(location1[0], location1[1]);
        endPoint = new Point(location2[0], location2[1]);
        // The control point is midway in x and 100 dp above the start in y, so the path arcs
        // upward. E.g. start (0,800), end (600,100) and 100 dp = 300 px give control (300,500); at
        // t = 0.5 the point is (300, 200+250+25) = (300,475).
        Point curvePoint = new Point((location1[0] + location2[0]) / 2, location1[1] - DeviceInfo.dpToPx(100.0f));
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(curvePoint), startPoint, endPoint);
        valueAnimator.addUpdateListener(new FlyUpdateListener(this));
        valueAnimator.setDuration(1000);
        valueAnimator.addListener(new FlyEndListener(this));
        valueAnimator.start();
    }

    /**
     * Called by FlyEndListener once the animation has ended.
     */
    final void removeContainer() {
        ViewGroup decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        decorView.removeView(container);
    }


    /**
     * 把View放在指定的坐标上
     */
    private View placeView(ViewGroup container, View view, int[] locations) {
        int x = locations[0];
        int y = locations[1];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Called once per flight, after the overlay has been removed.
     */
    public interface FlyEndCallback {
        void onFlyEnd();
    }

    /**
     * Inner, not static, so each instance keeps a reference to its FlyAnimator.
     */
    public class BezierEvaluator implements TypeEvaluator {

        private Point controlPoint;

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            return bezierPoint(fraction, (Point) startValue, (Point) endValue);
        }

        public BezierEvaluator(Point p0) {
            this.controlPoint = p0;
        }

        /**
         * Quadratic Bézier (1-t)²·start + 2t(1-t)·control + t²·end, cast to int, which truncates.
         * At t = 0 and t = 1 it returns the start and end points exactly.
         */
        public Point bezierPoint(float t, Point startValue,
                                 Point endValue) {
            int x = (int) ((1 - t) * (1 - t) * startValue.x + 2 * t
                    * (1 - t) * controlPoint.x + t * t * endValue.x);
            int y = (int) ((1 - t) * (1 - t) * startValue.y + 2 * t
                    * (1 - t) * controlPoint.y + t * t * endValue.y);
            return new Point(x, y);
        }
    }


}
