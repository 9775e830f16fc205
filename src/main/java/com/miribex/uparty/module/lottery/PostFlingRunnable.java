/*
 * Once a fling has started, refreshes the in-room fragment's scroll state through updateScroll.
 */
package com.miribex.uparty.module.lottery;

class PostFlingRunnable implements Runnable {
  final TouchInterceptionHandler handler;

  PostFlingRunnable(TouchInterceptionHandler handler) {
    this.handler = handler;
  }

  @Override public void run() {
    handler.fragment.updateScroll();
  }
}
