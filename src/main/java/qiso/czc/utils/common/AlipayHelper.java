/*
 * Asks the server to start an Alipay payment for an order, then turns the payment outcome into a
 * toast and a page change. pay() saves the order id in orderSourceId and sends it, with a fixed
 * order name, to the alipay/v3/payment path under AppConfig.apiBaseUrl. The reply goes to a
 * PaymentRequestCallback built with this helper. Outcome messages reach the inner handler. Message
 * 10001 carries the raw result string for PayResult, where status "9000" means success and any
 * other status does not. The buyMode given to the constructor chooses where each outcome leads.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import c.b.a.a_2;
import c.b.a.e.g;
import c.b.a.e.j;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.activity.czc_version10.Orders_Management_NewActivity;
import qiso.czc.activity.czc_version10.SinglePaymentSuccessfulActivity;
import qiso.czc.event.live.LiveCreateEvent;
import qiso.czc.model.cn.PayIsSuccess;
import qiso.czc.model.cn.PayResult;

public class AlipayHelper {

	public String isLiveType;
	private int sourceType;
	Context context;
	/**
	 * The no-argument Handler constructor binds this handler to the Looper of the thread that
	 * builds the helper, so handleMessage runs on that thread.
	 */
	Handler handler = new PayResultHandler();
	String buyMode;
	private LoadingDialogHelper listener;
	private String tradeType;
	public String orderSourceId;
	private class PayResultHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 10001: {
				PayResult payResult = new PayResult((String) msg.obj);
				payResult.getResult();
				String resultInfo = payResult.getResultStatus();
				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
				if (TextUtils.equals(resultInfo, "9000")) {
					ToastHelper.showToast(context, "支付成功");
					// equals is called on buyMode here, so buyMode must be non-null when a success
					// arrives. The failure branch puts the literal first, so a null buyMode there
					// goes to the order list.
					if (buyMode.equals("3") || buyMode.equals("wholeSale")) {
						Intent intent = new Intent(context, SinglePaymentSuccessfulActivity.class);
						if (!TextUtils.isEmpty(isLiveType)) {
							intent.putExtra("isLiveType",isLiveType);
						}

						// pay() sets orderSourceId. If no pay() call came before the success,
						// sourceId is sent as null.
						intent.putExtra("sourceId", orderSourceId);

						context.startActivity(intent);
					}else if ("TimesBuy".equals(buyMode)) {
						ActivityManager.finishTop(2);
						EventBus.getDefault().post(new LiveCreateEvent("0"));
					}
					else if ("buyTypeJump".equals(buyMode)) {
						ActivityManager.finishTop(2);
						EventBus.getDefault().post(new LiveCreateEvent("1"));
					}
					else if ("buyTypeToast".equals(buyMode)) {
						ActivityManager.finishTop(2);
						EventBus.getDefault().post(new LiveCreateEvent("2"));
					}
					else {
						Intent intent = new Intent(context, Orders_Management_NewActivity.class);
						intent.putExtra("kind", "Franchisee");
						// On success, sign is 1 for "Prl" and 3 for any other mode. On failure it
						// is always 1, so "Prl" and "other" both send 1 after a failed payment.
						if (buyMode.equals("Prl")) {
							intent.putExtra("sign", 1);
						} else {
							intent.putExtra("sign", 3);
						}
						if (!TextUtils.isEmpty(isLiveType)) {
							intent.putExtra("isLiveType",isLiveType);
						}

						context.startActivity(intent);
					}

				} else {
					// 判断resultStatus 为非“9000”则代表可能支付失败
					// “8000”代表支付结果还在等待确认
					if (TextUtils.equals(resultInfo, "8000")) {
						ToastHelper.showToast(context, "支付结果确认中,订单生成可能需要一段时间等待");
					}
					if ("TimesBuy".equals(buyMode)) {
						ActivityManager.finishTop(2);
						EventBus.getDefault().post(new LiveCreateEvent("1"));
					}
					else if ("buyTypeJump".equals(buyMode)) {
						ActivityManager.finishTop(2);
						EventBus.getDefault().post(new LiveCreateEvent("1"));
					}
					else if ("buyTypeToast".equals(buyMode)) {
						ActivityManager.finishTop(2);
						EventBus.getDefault().post(new LiveCreateEvent("1"));
					}
					else {

						ToastHelper.showToast(context, "支付失败");
						// 跳到订单管理页面
						Intent intent = new Intent(context,
								Orders_Management_NewActivity.class);
						intent.putExtra("kind", "Franchisee");
						intent.putExtra("sign", 1);
						if (!TextUtils.isEmpty(isLiveType)) {
							intent.putExtra("isLiveType",isLiveType);
						}

						context.startActivity(intent);
					}
				}
				break;
			}
			// Message 10002 shows its object in a toast after the "check result is" prefix. A null
			// object appears as "null" through string concatenation.
			case 10002: {
				ToastHelper.showToast(context,
						"检查结果为：" + msg.obj);
				break;
			}
			default:
				break;
			}
		}
	}
	public static String orderManagementTag = "OrderManagement";
	public static String orderActivityTag = "MyOrderActivity";
	/**
	 * 向服务端请求支付宝支付
	 *
     */
	public void pay(String sourceId) {
		Map<String, String> params = new HashMap<String, String>();
		String url;
		url = AppConfig.apiBaseUrl + "alipay/v3/payment";
		DebugLog.logError("utils.Alipay", sourceId);
		params.put("sourceId", sourceId);
		params.put("ordername","订单");

		orderSourceId = sourceId;

		DebugLog.logError("dsadssddsdsasda", buyMode);
		DebugLog.logError("dsasdasddsa", tradeType);
		g request = a_2.c(url);
		request.a(params);
		((j) request).a(new PaymentRequestCallback(this, context, PayIsSuccess.class));
	}

	/**
	 * 构造函数
	 *
	 */
	public AlipayHelper(Context context, String tradeType, int sourceType, String buyMode, LoadingDialogHelper listener) {
		// This constructor leaves isLiveType null, so no result intent gets an isLiveType extra.
		this.context = context;
		this.tradeType = tradeType;
		this.sourceType = sourceType;
		this.listener = listener;
		this.buyMode = buyMode;
		DebugLog.logError("sddadssad", buyMode);
	}


	/**
	 * This constructor leaves sourceType at 0 and sets isLiveType. Each result intent passes
	 * isLiveType on when it is non-empty.
	 */
	public AlipayHelper(Context context, String tradeType, String buyMode, String isLiveType, LoadingDialogHelper listener) {
		this.context = context;
		this.tradeType = tradeType;
		this.buyMode = buyMode;
		this.isLiveType = isLiveType;
		this.listener = listener;
		DebugLog.logError("sadaddsad", buyMode);
	}
}
