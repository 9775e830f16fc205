/*
 * Receives the asynchronous result of binding the push account. Success and failure are only
 * logged, and the two failure strings are written as they arrive.
 */
package com.miribex.uparty.service;

import com.alibaba.sdk.android.push.CommonCallback;

class PushBindCallback implements CommonCallback{

	final BindAndFetchRoomFunc owner;

	PushBindCallback(BindAndFetchRoomFunc owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(String response) {

		debug.log.Logger.info("账号绑定成功");
	}

	@Override
	public void onFailed(String s, String s1) {
		debug.log.Logger.info("账号绑定失败");
		debug.log.Logger.info("s=" + s);
		debug.log.Logger.info("s1=" + s1);
	}
}
