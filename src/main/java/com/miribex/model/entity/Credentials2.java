package com.miribex.model.entity;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

public class Credentials2 {

	@a_2
	@c_2(ʻ = "username")
	public String username;

	@a_2
	@c_2(ʻ = "password")
	public String password;

	public Credentials2(String username, String password) {
		this.username = username;
		this.password = password;
	}

	/**
	 * Same as the constructor; both values go out under the JSON keys "username" and "password".
	 */
	public static Credentials2 create(String username, String password) {
		return new Credentials2(username, password);
	}

}
