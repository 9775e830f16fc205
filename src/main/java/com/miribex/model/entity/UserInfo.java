/*
 * Holds the basic account record — id, uuid, username, scores and status — as Gson maps it, with a
 * toString for logging.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("uid")
    public int userId;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("username")
    public String username;
    @SerializedName("score")
    public int score;
    @SerializedName("levelScore")
    public int levelScore;
    @SerializedName("status")
    public int status;

    @Override
    public String toString() {
        // Gives text such as User{userId=7, uuid='u', username='n', score=0, levelScore=0,
        // status=1}. Null strings print as 'null'.
        return "User{" +
                "userId=" + userId +
                ", uuid='" + uuid + '\'' +
                ", username='" + username + '\'' +
                ", score=" + score +
                ", levelScore=" + levelScore +
                ", status=" + status +
                '}';
    }
}
