package com.miribex.uparty.push;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 接收阿里推送的消息，在主线程交给 PushMessageAction 处理
 */
public class UPMessageReceiver extends MessageReceiver {

    @Override
    protected void onMessage(Context context, CPushMessage message) {
        Observable.just(message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PushMessageAction(this));
    }
}
