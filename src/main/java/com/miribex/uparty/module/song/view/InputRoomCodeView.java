/*
 * Lets a presenter ask a room-code screen to close; InputRoomCodeActivity answers by finishing.
 */
package com.miribex.uparty.module.song.view;

import com.miribex.uparty.base.BaseView;

public interface InputRoomCodeView extends BaseView {
    void close();
}
