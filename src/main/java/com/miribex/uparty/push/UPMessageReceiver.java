/*
 * Push receiver: each message the push SDK delivers to onMessage is wrapped in a one-item
 * Observable and handed to a PushMessageAction built with this receiver.
 */
package com.miribex.uparty.push;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import rx.Observable;

/**
 * Receives the pushed messages and hands each to PushMessageAction.
 */
public class UPMessageReceiver extends MessageReceiver {

    @Override
    protected void onMessage(Context context, CPushMessage message) {
        // With no scheduler, just emits on the calling thread, so the action runs before onMessage
        // returns.
        Observable.just(message).subscribe(new PushMessageAction(this));
    }
}
