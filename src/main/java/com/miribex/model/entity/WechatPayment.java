/*
 * Builds a PaymentRequest for a given user, with the payment method set to "WECHAT".
 */
package com.miribex.model.entity;

public class WechatPayment extends PaymentRequest {

	public static WechatPayment forWechat(int userId) {
		WechatPayment payment = new WechatPayment();
		payment.userId = userId;
		payment.paymentMethod = "WECHAT";
		return payment;
	}

}
