/*
 * Immutable request body pairing a user id with an order id for order payment calls.
 */
package com.miribex.uparty.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderPayRequest {

  @Expose @SerializedName("userId") public final int userId;
  @Expose @SerializedName("orderId") public final long orderId;

  public OrderPayRequest(int userId, long orderId) {
    this.userId = userId;
    this.orderId = orderId;
  }

  /**
   * Same as the constructor; it exists only as a static factory.
   */
  public static OrderPayRequest of(int userId, long orderId){
    return new OrderPayRequest(userId,orderId);
  }
}
