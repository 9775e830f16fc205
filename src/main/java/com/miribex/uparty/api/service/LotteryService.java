/*
 * Retrofit interface for the lottery: listing prizes, creating the paid order, fetching a draw
 * result, posting a review and reading record lists. The record queries page by a limit and a ts
 * value, and because both are primitives they are always sent, 0 included.
 * getUserLotteryWinningRecords is getUserLotteryRecords with a fixed isWin=1 query kept in the
 * path string and sent along with limit and ts. getLotteryResult returns a LotteryResult body with
 * no resultCode wrapper, while the list and order calls carry one.
 */
package com.miribex.uparty.api.service;

import rx.Observable;

import com.miribex.model.entity.LotteryResult;
import com.miribex.model.entity.ReviewRecord;
import com.miribex.model.entity.WechatPayment;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.api.response.LotteryGoodsResponse;
import com.miribex.uparty.api.response.LotteryRecordResponse;
import com.miribex.uparty.api.response.PrepayOrderResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * generatePayOrder returns a PrepayOrderResponse, so callers can use its isFreeOrder and code
 * checks; getLotteryResult takes an order id such as the orderId field of that reply.
 */
public interface LotteryService {

    /**
     * 请求幸运抽奖商品列表
     *
     * @param userId 用户id
     * @param price  幸运抽奖筛选项
     * @return 抽奖商品列表
     */
    @GET("lottery/{userId}")
    Observable<LotteryGoodsResponse> getLotteryGoodsList(@Path(value = "userId") int userId,
                                                 @Query(value = "lotteryPrice") int price,
                                                 @Query(value = "limit") int size
    );


    /**
     * 幸运抽奖生成订单
     */
    @POST("lottery/order")
    Observable<PrepayOrderResponse> generatePayOrder(@Body WechatPayment wechatPayment);

    /**
     * 请求幸运抽奖结果
     *
     * @param orderId 订单ID
     * @return 抽奖结果
     */
    @GET("lottery/result/{orderId}")
    Observable<LotteryResult> getLotteryResult(@Path(value = "orderId") long orderId);


    /**
     * 获取商品中奖记录信息.
     *
     * @param ts    最新的时间戳
     * @param limit 数量
     */
    @GET("lottery/winning")
    Observable<LotteryRecordResponse> getLotteryWinnings
    (@Query(value = "limit") int limit,
     @Query(value = "ts") long ts
    );

    /**
     * 获取用户的个人抽奖记录
     * 注意查看返回结构
     *
     * @param limit 数量限制
     * @param ts    最下面的时间戳
     */
    @GET("lottery/records/{userId}")
    Observable<LotteryRecordResponse> getUserLotteryRecords(
            @Path(value = "userId") int uid,
            @Query(value = "limit") int limit,
            @Query(value = "ts") long ts
    );


    /**
     * 获取[抽奖]物品对应的已经中奖之后的分享记录.
     */

    @GET("lottery/winning/{goodsId}")
    Observable<LotteryRecordResponse> getLotteryRecordByGoodsId(
            @Path(value = "goodsId") long goodsId,
            @Query(value = "limit") int limit,
            @Query(value = "ts") long ts
    );


    /**
     * Posts the review record as JSON; only the shared result code comes back.
     */
    @POST("lottery/review")
    Observable<ApiResponse> submitWinningComment(@Body ReviewRecord record);


    /**
     * 获取中奖记录
     *
     * @param userId 用户ID
     * @param limit  条目数
     * @param ts     时间戳
     */
    @GET("lottery/records/{userId}?isWin=1")//查找中奖的数据
    Observable<LotteryRecordResponse> getUserLotteryWinningRecords(
            @Path(value = "userId") int userId,
            @Query(value = "limit") int limit,
            @Query(value = "ts") long ts
    );

}
