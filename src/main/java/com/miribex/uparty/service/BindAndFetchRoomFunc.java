/*
 * A flatMap step on the profile response: it saves the user and account bindings to the session,
 * binds the user id as the push account, and continues with a request for that user's room. If the
 * response has no user, it clears the session and the room cache and returns null instead of a
 * room stream.
 */
package com.miribex.uparty.service;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.model.entity.Room;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;

class BindAndFetchRoomFunc implements Func1 {

	final UPartyService service;

	BindAndFetchRoomFunc(UPartyService service) {
		this.service = service;
	}

	@Override
	public Object call(Object bindResp) {
		return bindAndFetchRoomInfo((BindResponse) bindResp);
	}

	public Observable<Room> bindAndFetchRoomInfo(BindResponse bindResponse) {
		if(bindResponse.user!=null) {
			UserSession.getInstance().saveUserProfile(bindResponse.user,
					false);

			UserSession.getInstance().saveAccountBindings(bindResponse.accountBindings);
			// A failure to bind push is only printed; the room fetch below still runs.
			try {
				CloudPushService cloudPushService = PushServiceFactory
						.getCloudPushService();
				// The account name is the numeric user id as text, so 42 becomes "42"; the outcome
				// arrives later in PushBindCallback.
				cloudPushService.bindAccount(String.valueOf(bindResponse.user.userId),
						new PushBindCallback(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return ServiceFactory.getKtvService()
					.getUserKtvRoomInfo(bindResponse.user.userId);
		}else {

			UserSession.getInstance().clear();
			KtvRoomCache.getInstance().clearRoomData();
			return null;
		}

	}
}
