/*
 * Animates a floating image from one ImageView's on-screen spot and size to another's, driven step
 * by step by an outside progress value. The constructor snapshots both views' window positions and
 * sizes once, so later layout changes are not picked up. updateProgress lazily adds the floating
 * view to the fragment's contentLayout on its first call, then linearly interpolates size and
 * position. hideFlyImage only makes it invisible. removeFlyImage detaches it, and the next
 * updateProgress builds a fresh one.
 */
package com.miribex.uparty.util;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miribex.uparty.R;

/**
 * 管理房间图片动画
 */
public class FlyImageAnimator {
    /**
     * Static, so every instance shares it; each create or update overwrites it with the current
     * flying view's params.
     */
    private static ViewGroup.LayoutParams sharedLayoutParams;

    private ImageView fromView, toView, flyImage;

    public int duration;
    /**
     * From-values are the start; each delta is target minus start, so progress 1 lands exactly on
     * toView.
     */
    public int fromX, fromY, deltaX, deltaY, fromWidth, fromHeight, deltaWidth, deltaHeight;

    public FlyImageAnimator(int duration, ImageView fromView, ImageView toView) {
        this.duration = duration;
        this.fromView = fromView;
        this.toView = toView;

        int[] location = new int[2];
        fromView.getLocationInWindow(location);
        int[] toLocation = new int[2];
        toView.getLocationInWindow(toLocation);

        fromWidth = fromView.getWidth();
        fromHeight = fromView.getHeight();

        fromX = location[0];
        fromY = location[1];
        // Example: fromView at (100, 400) and toView at (40, 80) give deltaX = -60 and deltaY =
        // -320.
        deltaX = toLocation[0] - location[0];
        deltaY = toLocation[1] - location[1];
        deltaWidth = toView.getWidth() - fromView.getWidth();
        deltaHeight = toView.getHeight() - fromView.getHeight();
    }

    public int getDuration() {
        return duration;
    }

    public void updateProgress(Fragment fragment, int fraction) {
        // The duration check also keeps the division below from producing Infinity or NaN.
        if (fromView == null || toView == null || duration == 0) {
            return;
        }

        if (flyImage == null) {
            flyImage = createFlyImage(fragment);
        } else {
            flyImage.setVisibility(View.VISIBLE);
        }

        // fraction uses the same units as duration, so pr runs from 0 to 1. Example: duration 300
        // and fraction 150 give pr 0.5; with fromWidth 200 and deltaWidth -100, the width is 150.
        float pr = (float) fraction / duration;
        sharedLayoutParams = flyImage.getLayoutParams();
        sharedLayoutParams.width = (int) (fromWidth + deltaWidth * pr);
        sharedLayoutParams.height = (int) (fromHeight + deltaHeight * pr);
        flyImage.setLayoutParams(sharedLayoutParams);

        flyImage.setX(fromX + deltaX * pr);
        flyImage.setY(fromY + deltaY * pr);
    }

    private ImageView createFlyImage(Fragment fragment) {
        // The fragment's view must already exist, or getView() is null.
        ViewGroup group = (ViewGroup) fragment.getView().findViewById(R.id.contentLayout);

        ImageView view = new ImageView(fragment.getContext());
        // The fixed id lets removeFlyImage find the view again inside the group.
        view.setId(R.id.animImageView);
        sharedLayoutParams = new ViewGroup.LayoutParams(fromWidth, fromHeight);
        view.setLayoutParams(sharedLayoutParams);
        view.setX(fromX);
        view.setY(fromY);
        ImageHelper.loadDefaultResource(fragment, view, R.mipmap.ic_scan_room);
        view.setOnClickListener(new FlyImageClickListener(fragment));

        group.addView(view);

        return view;
    }

    public void hideFlyImage() {
        if (flyImage != null) {
            flyImage.setVisibility(View.INVISIBLE);
        }
    }

    public void removeFlyImage(Fragment fragment) {
        ViewGroup group = (ViewGroup) fragment.getView().findViewById(R.id.contentLayout);
        // The view is found by id rather than through the field, so a view added by this class is
        // removed even after this.flyImage was cleared.
        View flyImage = group.findViewById(R.id.animImageView);
        if (flyImage != null) {
            group.removeView(flyImage);
        }
        // A null field makes the next updateProgress create and add a new view.
        this.flyImage = null;
    }
}
