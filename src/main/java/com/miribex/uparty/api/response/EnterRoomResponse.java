/*
 * Reply to entering a room, with the room under ktvRoom and its store under ktvStore, plus checks
 * on the refusal codes.
 */
package com.miribex.uparty.api.response;

import com.google.gson.annotations.SerializedName;
import com.miribex.model.entity.Room;
import com.miribex.model.entity.Store;

public class EnterRoomResponse extends ApiResponse{

        @SerializedName("ktvRoom")

        public Room room;

        @SerializedName("ktvStore")

        public Store store;

        public boolean isRoomUnavailable(){
                return code == 4022;
        }

        public boolean isRoomBusy() {
                return code == 4019;
        }

        /**
         * Code 4019 or 4022 gives true; code 0 or any other code gives false.
         */
        public boolean isRoomNotJoinable() {
                return isRoomUnavailable() || isRoomBusy();
        }
}
