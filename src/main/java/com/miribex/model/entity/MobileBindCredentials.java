/*
 * Carries a username and password pair, serialized by Gson under the same keys, for binding a
 * mobile account. The static create method only forwards to the constructor.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileBindCredentials {

	@Expose
	@SerializedName("username")
	public String username;

	@Expose
	@SerializedName("password")
	public String password;

	public MobileBindCredentials(String username, String password) {
		this.username = username;
		this.password = password;
	}

	public static MobileBindCredentials create(String username, String password) {
		return new MobileBindCredentials(username, password);
	}

}
