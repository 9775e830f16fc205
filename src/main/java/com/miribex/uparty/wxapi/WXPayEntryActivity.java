/*
 * Receives the result of a WeChat payment and reports it on the default EventBus as a
 * ModeSelector. onCreate shows the wechat_pay_result layout, gets the IWXAPI from WechatHelper and
 * hands it the intent, and onNewIntent repeats this for later intents. onResp maps error code 0 to
 * the second mode, -1 to the third and -2 to the first, posts the mode, and then finishes.
 */
package com.miribex.uparty.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.miribex.model.entity.ModeSelector;
import com.miribex.uparty.R;
import com.miribex.uparty.wechat.WechatHelper;

import debug.log.Logger;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wechat_pay_result);
        ButterKnife.bind(this);

        api = WechatHelper.getApi(getApplicationContext());
        // The return value is not checked, so an intent the SDK does not handle leaves this
        // activity open and showing the layout.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.info("resp =" + resp.toString());
        Logger.info("resp.transaction =" + resp.transaction);
        Logger.info("resp.openId =" + resp.openId);
        Logger.info("resultCode =" + resp.errCode);

        // In the WeChat SDK, 0 is ERR_OK, -1 is ERR_COMM and -2 is ERR_USER_CANCEL.
        if (resp.errCode == 0) {
            EventBus.getDefault().post(ModeSelector.ofSecond());
            finish();
        } else if (resp.errCode == -1) {
            EventBus.getDefault().post(ModeSelector.ofThird());
            finish();
        } else if (resp.errCode == -2) {
            EventBus.getDefault().post(ModeSelector.ofFirst());
            finish();
        }
    }
}
