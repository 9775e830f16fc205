/*
 * Contract for a screen that is handed the list of users in a room.
 */
package com.miribex.uparty.module.song.view;

import com.miribex.model.entity.RoomUser;
import com.miribex.uparty.base.BaseView;

import java.util.List;

public interface RoomUsersView extends BaseView {
    void showRoomUsers(List<RoomUser> groups);
}
