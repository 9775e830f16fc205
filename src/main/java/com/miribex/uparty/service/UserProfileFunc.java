/*
 * A flatMap step after the device init call. On a successful result it saves the brief user and
 * account bindings to the session, then continues with a profile fetch for that user's id. On
 * failure it returns null instead of a stream.
 */
package com.miribex.uparty.service;

import rx.Observable;
import rx.functions.Func1;

import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.api.response.BindRequest;
import com.miribex.uparty.api.response.BindResponse;
import com.miribex.uparty.cache.UserSession;

class UserProfileFunc implements Func1 {

	final UPartyService service;

	UserProfileFunc(UPartyService service) {
		this.service = service;
	}

	@Override
	public Object call(Object bindRequestObject) {
		return fetchUserProfile((BindRequest) bindRequestObject);

	}

	public Observable<BindResponse> fetchUserProfile(BindRequest bindRequest) {
		if (bindRequest.isSuccess()) {
			// Both saves run synchronously, before the profile request is subscribed.
			UserSession.getInstance().saveUserBrief(bindRequest.user);
			UserSession.getInstance().saveAccountBindings(
					bindRequest.bindings);

			return ServiceFactory.getUserService().getUserProfile(
					bindRequest.user.userId);
		} else {
			return null;
		}


	}
}
