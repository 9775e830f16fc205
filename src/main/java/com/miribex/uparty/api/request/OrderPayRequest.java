package com.miribex.uparty.api.request;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

public class OrderPayRequest {

  @a_2 @c_2(ʻ = "userId") public final int userId;
  @a_2 @c_2(ʻ = "orderId") public final long orderId;

  public OrderPayRequest(int userId, long orderId) {
    this.userId = userId;
    this.orderId = orderId;
  }

  public static OrderPayRequest of(int userId, long orderId){
    return new OrderPayRequest(userId,orderId);
  }
}
