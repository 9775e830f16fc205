/*
 * Entry point for one push message: it takes the content string, logs it and drops empty content.
 * Non-empty content is parsed into a dispatcher that reads the command code and routes the same
 * string onward.
 */
package com.miribex.uparty.push;

import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.miribex.model.JsonUtils;
import com.miribex.uparty.util.StringUtils;

public class PushMessageHandler  {

    public static void handle(CPushMessage cPushMessage) {
        String extMsg = cPushMessage.getContent();
        debug.log.Logger.info("message result:" + extMsg);
        if (!StringUtils.isNotEmpty(extMsg)) {
            return;
        }

        // A parse that yields null is skipped, so no dispatch happens.
        PushMessageDispatcher dispatcher = JsonUtils.fromJson(extMsg, PushMessageDispatcher.class);
        if (null != dispatcher) {
            dispatcher.dispatch(extMsg);
        }


    }


}
