/*
 * Event carrying a record id and the comment text that was submitted for it.
 */
package com.miribex.uparty.event;

/**
 * 中奖评论已提交
 */
public class WinningCommentEvent {

    public final int recordId;
    public final String comment;

    public WinningCommentEvent(int recordId, String comment) {
        this.recordId = recordId;
        this.comment = comment;
    }
}
