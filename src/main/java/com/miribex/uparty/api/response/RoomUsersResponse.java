/*
 * Reply listing the users in the room, read from the JSON key roomUserList.
 */
package com.miribex.uparty.api.response;

import com.google.gson.annotations.SerializedName;
import com.miribex.model.entity.RoomUser;

import java.util.List;

public class RoomUsersResponse extends ApiResponse{

    @SerializedName("roomUserList")

    public List<RoomUser> users;
}
