/*
 * Combines the base view, login callbacks and the close request into one contract for a screen
 * handling room codes.
 */
package com.miribex.uparty.module.song.view;

import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.wechat.LoginCallback;

public interface RoomCodeCompositeView extends BaseView, LoginCallback, InputRoomCodeView {
}
