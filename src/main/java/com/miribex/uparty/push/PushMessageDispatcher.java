/*
 * The push JSON is parsed once into this class to read only its cmd field. dispatch then parses
 * the same JSON again as the payload type that cmd selects and routes it to a handler. Code 1000
 * goes to the room-consume loader, 1002 to the order-payment handler and 1003 to the lottery
 * handler. Any other value is ignored without logging.
 */
package com.miribex.uparty.push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.miribex.model.JsonUtils;
import com.miribex.model.entity.Room;
import com.miribex.uparty.push.message.KtvRoomConsumeLoader;
import com.miribex.uparty.push.message.OrderPayResultMessage;
import com.miribex.uparty.push.message.LotteryResultMessage;

public class PushMessageDispatcher {
	

    /**
     * Command codes compared with cmd; a new message type needs a code here and a branch in
     * dispatch.
     */
    private final static int KTV_ROOM_CMD = 1000;
    private final static int ORDER_PAY_RESULT_CMD = 1002;
    private final static int LOTTERY_RESULT_CMD = 1003;

    /**
     * Gson fills this from the JSON key cmd; if the key is absent it stays 0, which matches no
     * branch, so dispatch does nothing.
     */
    @Expose
    @SerializedName(value = "cmd")
    public 	int cmd;


    /**
     * Parses the raw push content again as the message type selected by {@link #cmd}
     * and hands it to the matching handler.
     */
    public void dispatch(String extMsg) {
        if (cmd == KTV_ROOM_CMD) {
            // extMsg is the whole message, so payload is read from the same JSON that held cmd.
            KtvRoomMessage ktvRoomMessage = JsonUtils.fromJson(extMsg, KtvRoomMessage.class);

            debug.log.Logger.info("ktvRoomMessage=" + ktvRoomMessage.toString());

            KtvRoomConsumeLoader.handleRoomInfo(ktvRoomMessage.payload);

        } else if (cmd == ORDER_PAY_RESULT_CMD) {
            OrderPayResultMessage orderPayResultMessage = JsonUtils.fromJson(extMsg, OrderPayResultMessage.class);
            OrderPayResultMessage.handlePayResult(orderPayResultMessage);

        } else if (cmd == LOTTERY_RESULT_CMD) {
            LotteryResultMessage lotteryResultMessage = JsonUtils.fromJson(extMsg, LotteryResultMessage.class);
            LotteryResultMessage.handleLotteryResult(lotteryResultMessage);
        }


    }


    /**
     * Shape of a command 1000 message; only its payload, a Room, is used.
     */
    public static class KtvRoomMessage {

        @Expose
        @SerializedName(value = "payload")
        public Room payload;


        @Override
        public String toString() {
            return "KtvRoomMessage{" +
                    "ktvRoom=" + payload.toString() +
                    '}';
        }
    }

}
