/*
 * Per-frame step of a FlyAnimator flight: places flyImage at the evaluated Bézier point and sets
 * its spin and scale from elapsed play time.
 */
package com.miribex.uparty.util;

import android.animation.ValueAnimator;
import android.graphics.Point;

class FlyUpdateListener implements ValueAnimator.AnimatorUpdateListener {


        final FlyAnimator owner;

        FlyUpdateListener(FlyAnimator owner) {
            this.owner = owner;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {

            Point point = (Point) animation.getAnimatedValue();
            // rate comes from raw play time, so spin and shrink run linearly, while the position
            // follows the animator's interpolated fraction, which by default accelerates and then
            // decelerates.
            float rate = animation.getCurrentPlayTime() / (float) animation.getDuration();

            // 3600 degrees in all, i.e. ten turns. At rate 0.5 the image has turned 1800 degrees
            // and is scaled to 0.7; scale falls from 1.2 to 0.2.
            owner.flyImage.setRotation(360 * 10 * rate);
            owner.flyImage.setScaleX(1.2f - rate);
            owner.flyImage.setScaleY(1.2f - rate);

            owner.flyImage.setX(point.x);
            owner.flyImage.setY(point.y);

        }
    }
