/*
 * Retrofit interface for browsing goods, the shopping cart, shipments, box reopening and order
 * creation; each method becomes an HTTP call, and its JSON reply is mapped onto the Observable's
 * type. The calls typed as ApiResponse or its subclasses carry a resultCode to test.
 * loadGoodsDetail, getOrderShipment, getGoodsListInCart and getGoodsByScanInfo map the body
 * straight to goods objects or lists and have no code. Path values are bound by name, so the
 * argument order need not follow the order of the URL template.
 */
package com.miribex.uparty.api.service;

import rx.Observable;

import com.miribex.model.entity.CartQuantityRequest;
import com.miribex.model.entity.GoodsItem;
import com.miribex.model.entity.PaymentRequest;
import com.miribex.model.entity.SearchRequest;
import com.miribex.model.table.Goods;
import com.miribex.model.table.PayGoods;
import com.miribex.uparty.api.response.ApiResponse;
import com.miribex.uparty.api.response.GoodsCategoriesResponse;
import com.miribex.uparty.api.response.GoodsListResponse;
import com.miribex.uparty.api.response.PrepayOrderResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The two category list methods share one path and differ only by the goodsId query parameter;
 * limit, ts and goodsId are primitives, so they are always sent, 0 included, and never dropped the
 * way a null query value would be.
 */
public interface GoodsService {


    //获取商品分类信息

    @GET(value = "goods/category/{userId}")
    Observable<GoodsCategoriesResponse> getGoodsCategories(@Path(value = "userId") int uid);


    /**
     * Posts the SearchRequest as a JSON body with the user id in the path; the reply carries the
     * same GoodsListResponse paging fields as the GET list calls.
     */
    @POST(value = "goods/list/{userId}")
    Observable<GoodsListResponse> getGoodsList(
            @Path(value = "userId") int uid,
            @Body SearchRequest request);

    //获取商品的列表信息
    @GET(value = "goods/list/{categoryId}/{userId}")
    Observable<GoodsListResponse> getGoodsListByCategory(@Path(value = "userId") int uid,
                                                 @Path(value = "categoryId") long categoryId,
                                                 @Query("limit") int limit
    );

    // category ID, 过滤参考属性
    @GET(value = "goods/list/{categoryId}/{userId}")
    Observable<GoodsListResponse> getMoreGoodsListByCategory(@Path(value = "userId") int uid,
                                                     @Path(value = "categoryId") long categoryId,
                                                     @Query("limit") int limit,
                                                     @Query("goodsId") long goodsId


    );


    //按照收藏推荐，查询商品列表
    @GET(value = "goods/relation/{goodsId}")
    Observable<GoodsListResponse> getGoodsInDetail(
            @Path(value = "goodsId") long goodsId,
            @Query("ts") long ts,
            @Query("limit") int limit
    );


    /**
     * 获取推荐的商品列表，
     *
     * @param uid   表示用户id
     * @param limit 显示限制
     * @return 响应 结构
     */
    @GET(value = "goods/recommend/{userId}")
    Observable<GoodsListResponse> loadSuggestGoodsList(@Path(value = "userId")
                                               int uid,
                                               @Query("limit") int limit);


    /**
     * 查询 商品详情
     *
     * @param goodsId 商品ID
     */
    @GET("goods/{goodsId}")
    Observable<Goods> loadGoodsDetail(@Path(value = "goodsId")
                              long goodsId);


    /**
     * Returns the shipped items of an order as a bare list with no resultCode wrapper, so a
     * failure shows only as an HTTP error on the Observable.
     */
    @GET(value = "sales/order/shipment/{orderId}")
    Observable<List<GoodsItem>> getOrderShipment(@Path(value = "orderId") long orderId);


    //查询购物车的商品列表
    @GET(value = "sales/cart/items/{userId}")
    Observable<List<PayGoods>> getGoodsListInCart(@Path(value = "userId") int uid);
    //添加商品到购物车

    //注意: 此接口将商品添加到购物车中
    @POST(value = "sales/cart")
    Observable<ApiResponse> addGoodsToCart(@Body CartQuantityRequest cartItem);

    //删除购物车中的商品
    @DELETE(value = "sales/cart/{userId}/{goodsId}")
    Observable<ApiResponse> deleteGoodsFromCart(@Path(value = "userId") int uid,
                                        @Path(value = "goodsId") long goodsId);


    /**
     * 重开扭蛋机
     *
     * @param orderID 订单Id
     * @param boxID   扭蛋机ID
     * @return resultCode为0表示重开成功
     */
    @GET(value = "/sales/order/shipment/reopen/{orderId}/{goodsId}")
    Observable<ApiResponse> reopenBox(@Path(value = "orderId") long orderID,
                              @Path(value = "goodsId") long boxID);


    /**
     * 获取订单生成
     *
     * @param request 订单参数
     */
    @POST(value = "sales/order")
    Observable<PrepayOrderResponse> generatePrepayOrder(@Body PaymentRequest request);

    /**
     * 通过扫描的信息获取商品信息
     *
     * @param map 构造扫描请求表单
     */
    @GET(value = "goods/box")
    Observable<Goods> getGoodsByScanInfo(@QueryMap Map<String, String> map);

}
