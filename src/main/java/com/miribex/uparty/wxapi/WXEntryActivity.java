/*
 * Receives WeChat SDK callbacks and turns the result of a login authorization into a PageState
 * event on the default EventBus, then closes itself. onCreate gets the IWXAPI from WechatHelper
 * and hands it the launching intent with this activity as the handler, and onNewIntent does the
 * same with the api field stored there. onResp reads the response code, maps it to a PageState and
 * posts it, while onReq only finishes.
 */
package com.miribex.uparty.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.miribex.model.entity.PageState;
import com.miribex.uparty.wechat.WechatHelper;

import org.greenrobot.eventbus.EventBus;

import debug.log.Logger;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.debug("微信页面 onCreate");
        api = WechatHelper.getApi(getApplicationContext());

        // Returns false when the SDK does not handle the intent; the activity then finishes rather
        // than staying open with no content.
        boolean handleIntent = api.handleIntent(getIntent(), this);
        Logger.debug("handleIntent=" + handleIntent);
        if (!handleIntent) {
            finish();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug("微信页面 onNewIntent");

        // Stores the new intent so that later calls to getIntent return it instead of the original
        // one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq arg0) {
        Logger.debug("微信页面 onReq...");
        this.finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // onResp expects only SendAuth responses: these casts and the one in the success branch
        // fail for any other response type.
        Logger.debug("微信返回结果 code:" + ((SendAuth.Resp) resp).code);
        Logger.debug("微信返回结果 country:" + ((SendAuth.Resp) resp).country);
        Logger.debug("微信返回结果 errCode:" + ((SendAuth.Resp) resp).errCode);
        Logger.debug("微信返回结果 url:" + ((SendAuth.Resp) resp).url);

        PageState pageState;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // On success, the authorization code is carried to subscribers as the page state's
                // text.
                pageState = PageState.ofText(((SendAuth.Resp) resp).code);
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                pageState = PageState.ofEmpty();
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                pageState = PageState.ofError();
                break;

            default:
                // Any other error code is reported as a loading state.
                pageState = PageState.ofLoading();
        }
        EventBus.getDefault().post(pageState);
        // The event is posted before finish, so it goes out even though this activity is closing.
        this.finish();
    }


}
