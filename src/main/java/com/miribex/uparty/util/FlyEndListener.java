/*
 * Finishes a FlyAnimator flight. When the animator ends, it detaches the overlay container, which
 * takes flyImage with it, and only then calls the owner's endCallback if one is set.
 */
package com.miribex.uparty.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FlyEndListener extends AnimatorListenerAdapter {

        final FlyAnimator owner;

        FlyEndListener(FlyAnimator owner) {
            this.owner = owner;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            owner.removeContainer();    //移除动画容器
            // The callback is read at this point, so a later setEndCallback during the flight
            // still takes effect.
            if (owner.endCallback != null) {
                owner.endCallback.onFlyEnd(); //执行动画结束的回调
            }
        }
}
