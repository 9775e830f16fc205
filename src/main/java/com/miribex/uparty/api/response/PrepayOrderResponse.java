/*
 * Order creation reply with the amount due, the order id and the WeChat payment parameters, plus
 * checks on the code.
 */
package com.miribex.uparty.api.response;

import com.google.gson.annotations.SerializedName;
import com.miribex.model.entity.WxPayParams;

/**
 * Wechat 支付订单请求对应得响应
 */
public class PrepayOrderResponse extends ApiResponse{


    //订单总支出
    @SerializedName(value = "totalDue")
    public double totalDue;


    //服务端生成的订单ID
    @SerializedName(value = "orderId")
    public long orderId;


    @SerializedName("weixinPay")//微信支付需要的参数
    public WxPayParams wxPayParams;

    public boolean isOrderLimitReached() {
        return code == 5003;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public boolean isRelogin(){
        return code == 4009;
    }

    /**
     * True only when totalDue is exactly 0 and no weixinPay block came back; a zero total that
     * still carries parameters gives false.
     */
    public boolean isFreeOrder() {
        return totalDue == 0 && wxPayParams == null;
    }

}
