// Stand-in for Alibaba push's CPushMessage (com.alibaba.sdk.android.push.notification): a pushed
// message.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
    private final String content;

    public CPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
