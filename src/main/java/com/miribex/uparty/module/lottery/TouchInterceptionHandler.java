/*
 * Slides the in-room fragment's interception layout between translation 0 and -imageHeight before
 * its scrollable child receives the drag. The frame layout asks shouldInterceptTouchEvent whether
 * to claim a gesture, then delivers down, move and up or cancel events. These share the fragment's
 * isDragging, velocityTracker, lastTouchY and scroller. The release turns the measured velocity
 * into a scroller fling and posts a PostFlingRunnable.
 */
package com.miribex.uparty.module.lottery;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.nineoldandroids.view.ViewHelper;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.TouchInterceptionFrameLayout;

class TouchInterceptionHandler implements TouchInterceptionFrameLayout.TouchInterceptionListener {
  final LotteryInRoomFragment fragment;

  TouchInterceptionHandler(LotteryInRoomFragment fragment) {
    this.fragment = fragment;
  }

  @Override public boolean shouldInterceptTouchEvent(MotionEvent ev, boolean moving, float diffX,
      float diffY) {
    // Before a drag has been claimed, a mostly horizontal move larger than touchSlop is
    // left to the children.
    if ( !fragment.isDragging ) {
      // Leave horizontal swipes to the children
      if ( fragment.touchSlop < Math.abs(diffX) && Math.abs(diffY)<Math.abs(diffX) ) {
        return false;
      }
    }

    if ( fragment.getCurrentScrollable() == null ) {
      fragment.isDragging = false;
      return false;
    }

    int slideableHeight = fragment.imageHeight;
    int translationY = (int) ViewHelper.getTranslationY(fragment.mInterceptionLayout);

    // A drag is claimed only while the layout can still move that way. With imageHeight 400, a
    // downward drag is taken at translation -120 but not at 0, and an upward one at -120 but not
    // at -400.
    boolean scrollingUp = 0 > diffY;
    boolean scrollingDown = 0 < diffY;
    if ( scrollingDown ) {
      if ( translationY < 0 ) {
        fragment.isDragging = true;
        return true;
      }
    } else if ( scrollingUp ) {
      if ( -slideableHeight < translationY ) {
        fragment.isDragging = true;
        return true;
      }
    }
    fragment.isDragging = false;
    return fragment.isDragging;
  }

  @Override public void onDownMotionEvent(MotionEvent ev) {
    fragment.activePointerId = ev.getPointerId(0);
    fragment.scroller.forceFinished(true);

    // One tracker lives on the fragment across gestures: the first down obtains it, and later
    // downs clear it.
    if ( fragment.velocityTracker == null ) {
      fragment.velocityTracker = VelocityTracker.obtain();
    } else {
      fragment.velocityTracker.clear();
    }
    // XXX 记录"起点"位置
    fragment.lastTouchY = ViewHelper.getTranslationY(fragment.mInterceptionLayout);
    fragment.velocityTracker.addMovement(ev);
  }

  @Override public void onMoveMotionEvent(MotionEvent ev, float diffX, float diffY) {
    int slideableHeight = fragment.imageHeight;
    float translationY = ViewHelper.getTranslationY(fragment.mInterceptionLayout);
    // Clamp to the slide range: translation -350 with diffY -80 gives -430, which is held at -400
    // when imageHeight is 400.
    float newTranslationY = ScrollUtils.getFloat(translationY + diffY, -slideableHeight, 0);

    MotionEvent e = MotionEvent.obtainNoHistory(ev);
    e.offsetLocation(0, newTranslationY - fragment.lastTouchY);
    fragment.velocityTracker.addMovement(e);
    fragment.setTranslation(newTranslationY);
  }

  @Override public void onUpOrCancelMotionEvent(MotionEvent ev) {
    fragment.isDragging = false;
    // Velocity in pixels per second, capped at maxFlingVelocity.
    fragment.velocityTracker.computeCurrentVelocity(1000, fragment.maxFlingVelocity);
    int initialVelocity = (int) fragment.velocityTracker.getYVelocity(fragment.activePointerId);
    fragment.activePointerId = -1;
    fragment.scroller.forceFinished(true);
    int translationY = (int) ViewHelper.getTranslationY(fragment.mInterceptionLayout);
    int slideableHeight = -fragment.imageHeight;
    // The fling starts at the current translation and is bounded to the same range, from
    // -imageHeight up to 0.
    fragment.scroller.
                   fling(0, translationY, 0, initialVelocity, 0, 0, slideableHeight, 0);
    // updateScroll runs on a later pass of this thread's message loop, after the fling has been
    // started.
    new Handler().post(new PostFlingRunnable(this));
  }
}
