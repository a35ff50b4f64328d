/*
 * Drives a bank-card payment through the server's bankpay endpoints. sendBankCode asks for an SMS
 * code, payBankOrder submits that code with the payment id and date, and queryPayStatus asks for
 * the result. Each request carries the sourceId and cardId fixed at construction, and the
 * callbacks read this object's context to show results or start screens.
 */
package qiso.czc.utils.common;

import android.content.Context;

import c.b.a.a_2;
import c.b.a.e.g;
import c.b.a.e.h;
import c.b.a.e.j;

import java.util.HashMap;
import java.util.Map;

import api.ApiRequests;
import qiso.czc.model.cn.OrderPayList;

public class BankPayManager {

	private String sourceId="";
	private String cardId="";
	/**
	 * Package-visible so that callbacks such as PayStatusCallback can start activities from it
	 * through their owner reference.
	 */
	Context context;

	public BankPayManager(Context context, String sourceId, String cardId) {
		this.context = context;
		this.sourceId = sourceId;
		this.cardId = cardId;
	}

	// 发送银行验证码
	public void sendBankCode(android.support.v4.app.FragmentManager fragmentManager, double totalPrice) {
		String URL = AppConfig.apiBaseUrl + "bankpay/sendCode";
		Map<String, String> params = new HashMap<>();
		params.put("sourceId", sourceId);
		params.put("ordername", "订单");
		params.put("cardId", cardId);
		g request = a_2.b(URL);
		request.a(params);
		((h) request).a(new PayOrderCallback(this, context, OrderPayList.class, totalPrice, fragmentManager));
	}

	/**
	 * 支付验证码 支付银行卡订单
	 */
	public void payBankOrder(String payId, String payDate, String code) {
		String URL = AppConfig.apiBaseUrl + "bankpay/pay";
		Map<String, String> params = new HashMap<>();
		params.put("sourceId", sourceId);
		params.put("ordername", "订单");
		params.put("cardId", cardId);
		params.put("payId", payId);
		params.put("payDate", payDate);
		params.put("code", code);
		g request = a_2.c(URL);
		request.a(params);
		((j) request).a(new OrdersRedirectCallback(this, context, payId));
	}

	/**
	 * 订单支付结果查询
	 */
	final void queryPayStatus(String payId) {
		Map<String, String> params = new HashMap<>();
		params.put("sourceId", sourceId);
		params.put("payId", payId);

		// Unlike the other two calls, this one gives ApiRequests.postRequest only a relative path,
		// not a URL built on AppConfig.apiBaseUrl.
		ApiRequests.postRequest("bankpay/payStatus", params, new PayStatusCallback(this,context), null);
	}

}
