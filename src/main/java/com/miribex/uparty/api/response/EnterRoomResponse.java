package com.miribex.uparty.api.response;

import com.google.gson.annotations.SerializedName;
import com.miribex.model.entity.Room;
import com.miribex.model.entity.Store;

public class EnterRoomResponse extends ApiResponse{

        @SerializedName("ktvRoom")

        public Room ktvRoom;

        @SerializedName("ktvStore")

        public Store ktvStore;

        public boolean isRoomUnavailable(){
                return resultCode == 4022;
        }

        public boolean isRoomBusy() {
                return resultCode == 4019;
        }

        /**
         * True for either code 4022 or 4019; any other failure code gives false here.
         */
        public boolean isRoomNotJoinable() {
                return isRoomUnavailable() || isRoomBusy();
        }
}
