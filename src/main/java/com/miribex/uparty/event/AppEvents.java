/*
 * Event whose only factory, songGuideFinished, builds an instance with finished set to true; the
 * constructor is private.
 */
package com.miribex.uparty.event;

/**
 * 应用内流程事件（新手引导结束）
 */
public class AppEvents {

    private final boolean finished;

    private AppEvents(boolean finished) {
        this.finished = finished;
    }

    public static AppEvents songGuideFinished() {
        return new AppEvents(true);
    }

    public boolean isFinished() {
        return finished;
    }
}
