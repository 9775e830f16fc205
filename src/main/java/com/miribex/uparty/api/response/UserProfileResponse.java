/*
 * Reply to membership card binding, holding the bound card read from the vipProfile key.
 */
package com.miribex.uparty.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.table.MembershipCard;

public class UserProfileResponse extends ApiResponse{

    @SerializedName("vipProfile")
    @Expose
    public MembershipCard membershipCard;
}
