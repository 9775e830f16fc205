package com.miribex.uparty.api.request;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

public class AuthRequest {
  @a_2 @c_2(ʻ = "uid") public int uid;
  @a_2 @c_2(ʻ = "authCode") public String authCode;
  @a_2 @c_2(ʻ = "mobile") public String mobile;
  @a_2 @c_2(ʻ = "storeId") public long storeId;

  public static AuthRequest of(String mobile, String authCode, long storeId,
      int uid) {
    AuthRequest request = new AuthRequest();
    request.uid = uid;
    request.authCode = authCode;
    request.mobile = mobile;
    request.storeId = storeId;
    return request;
  }
}
