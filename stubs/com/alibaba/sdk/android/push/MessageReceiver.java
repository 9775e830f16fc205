// Stand-in for Alibaba push's MessageReceiver (com.alibaba.sdk.android.push): a broadcast whose
// "content" extra holds a pushed message is handed to onMessage.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

public abstract class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        onMessage(context, new CPushMessage(intent.getStringExtra("content")));
    }

    protected abstract void onMessage(Context context, CPushMessage message);
}
