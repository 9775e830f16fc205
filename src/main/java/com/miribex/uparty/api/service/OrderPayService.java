/*
 * Retrofit interface for the user's order and billing history plus the payment failure notice; the
 * four list calls share the same user id, pageNumber, pageSize and ts parameters.
 */
package com.miribex.uparty.api.service;

import rx.Observable;

import com.miribex.uparty.api.request.OrderPayRequest;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.api.response.BillingListResponse;
import com.miribex.uparty.api.response.OrderListResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 订单支付以及支付记录的处理
 */
public interface OrderPayService {

    /**
     * The orders come back under result in an OrderListResponse, next to the paging fields.
     */
    @GET(value = "sales/order/list/{userId}")
    Observable<OrderListResponse> loadUserOrders(
            @Path(value = "userId") int uid,
            @Query(value = "pageNumber") int pageNumber,
            @Query(value = "pageSize") int pageSize,
            @Query(value = "ts") int ts);


    /**
     * The billing entries come back under result as StoreOrder items in a BillingListResponse.
     */
    @GET(value = "sales/billing/user/{userId}")
    Observable<BillingListResponse> loadUserBillings(
            @Path(value = "userId") int uid,
            @Query(value = "pageNumber") int pageNumber,
            @Query(value = "pageSize") int pageSize,
            @Query(value = "ts") int ts);

    /**
     * Same parameters and reply type as loadUserOrders, on the room order path.
     */
    @GET(value = "sales/order/room/{userId}")
    //包房订单列表
    Observable<OrderListResponse> loadUserRoomOrders(
            @Path(value = "userId") int uid,
            @Query(value = "pageNumber") int pageNumber,
            @Query(value = "pageSize") int pageSize,
            @Query(value = "ts") int ts);


    /**
     * Same parameters and reply type as loadUserBillings, on the room billing path.
     */
    @GET("sales/billing/room/{userId}")
    Observable<BillingListResponse>
    loadUserRoomBillings(
            @Path(value = "userId") int uid,
            @Query(value = "pageNumber") int pageNumber,
            @Query(value = "pageSize") int pageSize,
            @Query(value = "ts") int ts);


    /**
     * 当订单支付失败， 通过服务器提示 order error
     */
    @POST(value = "sales/order/pay/failure_notify")
    Observable<ApiResponse> payFailureNotice(@Body OrderPayRequest request);
}
