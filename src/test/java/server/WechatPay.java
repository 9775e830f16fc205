package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Test code only: WeChat telling the venue server that an order is paid, which the stand-in never
 * hears (WeChat Pay answers unpaid). Paying runs what the server runs on a paid order: a lottery
 * ticket's draw. Call it while the app has no request in flight.
 */
public final class WechatPay {

    private WechatPay() {
    }

    /** Pays the order and returns its lottery record (null for other orders). */
    public static JsonObject pay(VenueServer s, long orderId) {
        JsonObject o = s.order(String.valueOf(orderId));
        o.addProperty("paidTime", System.currentTimeMillis());
        if (VenueServer.num(o, "orderType") == 3) {
            String goodsId = VenueServer.str(o.getAsJsonArray("items").get(0).getAsJsonObject(), "itemId");
            s.draw(o, s.first("lotteryGoods", g -> VenueServer.str(g, "goodsId").equals(goodsId)), s.user(VenueServer.str(o, "uid")),
                    s.first("rooms", r -> VenueServer.str(r, "roomId").equals(VenueServer.str(o, "roomId"))));
        }
        return o.getAsJsonObject("record");
    }

    /** Has the user, who is in a room, buy and pay tickets of the goods until one wins; returns that record. */
    public static JsonObject win(VenueServer s, int uid, long goodsId) {
        JsonObject order = new JsonParser().parse("{uid:" + uid + ",paymentMethod:WECHAT,items:[{itemId:" + goodsId + ",quantity:1}]}")
                .getAsJsonObject();
        while (true) {
            JsonObject record = pay(s, s.lotteryOrder(order).getAsJsonObject().get("orderId").getAsLong());
            if (VenueServer.num(record, "winnerUid") != 0) {
                return record;
            }
        }
    }
}
