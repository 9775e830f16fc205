/*
 * Adapts an RxJava Action1 to the push pipeline: each emitted item is cast to a push message and
 * passed to PushMessageHandler, and any exception it throws is printed and swallowed.
 */
package com.miribex.uparty.push;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import rx.functions.Action1;

class PushMessageAction implements Action1 {

    final UPMessageReceiver receiver;

    PushMessageAction(UPMessageReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void call(Object cPushMessage) {
        onMessage((CPushMessage) cPushMessage);
    }

    public void onMessage(CPushMessage cPushMessage) {
        // Only exceptions from handling are caught; the cast in call happens before this try
        // block.
        try {
            PushMessageHandler.handle(cPushMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
