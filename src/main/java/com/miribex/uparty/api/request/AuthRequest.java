/*
 * Request body that Gson sends for an auth call, holding a user id, an auth code, a mobile number
 * and a store id under the JSON keys shown.
 */
package com.miribex.uparty.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthRequest {
  @Expose @SerializedName("uid") public int uid;
  @Expose @SerializedName("authCode") public String authCode;
  @Expose @SerializedName("mobile") public String mobile;
  @Expose @SerializedName("storeId") public long storeId;

  /**
   * Parameter order (mobile, authCode, storeId, uid) differs from field order, so callers must
   * pass the arguments in this order.
   */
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
