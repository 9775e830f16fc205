package com.miribex.uparty.service;

import com.alibaba.sdk.android.push.CommonCallback;

/**
 * Callback for push account binding. Neither outcome changes any state.
 */
class PushBindCallback implements CommonCallback{

	final BindAndFetchRoomFunc owner;

	PushBindCallback(BindAndFetchRoomFunc owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(String response) {

		d.a.b_2.ʽ("账号绑定成功");
	}

	@Override
	public void onFailed(String s, String s1) {
		d.a.b_2.ʽ("账号绑定失败");
		d.a.b_2.ʽ("s=" + s);
		d.a.b_2.ʽ("s1=" + s1);
	}
}
