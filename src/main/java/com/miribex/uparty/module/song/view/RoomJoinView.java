/*
 * Login callbacks plus notifications that carry the gid of a room that was joined or left.
 */
package com.miribex.uparty.module.song.view;

import com.miribex.uparty.wechat.LoginCallback;

public interface RoomJoinView extends LoginCallback {

    void onRoomJoined(long gid);

    void onRoomLeft(long gid);
}
