package com.miribex.uparty.api.service;

import rx.Observable;

import com.miribex.model.entity.Combo;
import com.miribex.model.entity.RoomPayment;
import com.miribex.uparty.api.response.PrepayOrderResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * All service feature that use the Ktv client need
 */
public interface KtvComboService {

    /**
     * 获取：套餐列表
     */
    @GET(value = "combo/{roomId}")
    Observable<List<Combo>> getKtvComboList
    (
            @Path(value = "roomId") long roomId,
            @Query("categoryId") String catetoryId
    );


    /**
     * 生成预订单
     *
     * @param payment 支付请求实体
     * @return 生成预订单结果
     */
    @POST(value = "sales/order/combo")
    Observable<PrepayOrderResponse> generateKtvComboPayOrder(@Body RoomPayment payment);


    /**
     * 生成 续费套餐
     */
    @POST(value = "sales/order/renew")
    Observable<PrepayOrderResponse> generateKtvRenewComboPayOrder(@Body RoomPayment payment);
}
