/*
 * Receives WeChat SDK results in an activity. onCreate and onNewIntent pass the incoming Intent to
 * IWXAPI.handleIntent, which calls onReq or onResp on this handler. onResp shows the outcome, then
 * picks the next screen from static state left by MyOrderpayActivity (payKind, lastSourceId,
 * isLiveType) and from order-screen flags. Each response ends with finish().
 */
package qiso.czc.activity.czc_version10.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.MyOrderpayActivity;
import qiso.czc.activity.czc_version10.My_orderActivity;
import qiso.czc.activity.czc_version10.Orders_Management_NewActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.activity.czc_version10.SinglePaymentSuccessfulActivity;
import qiso.czc.event.live.LiveCreateEvent;
import qiso.czc.fragment.home.New_Orders_Management_FranchiseeFragment;
import qiso.czc.utils.common.ActivityManager;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

public class WXPayEntryActivity extends ActivityBase implements IWXAPIEventHandler, View.OnClickListener {

    private IWXAPI api;
    private TextView resultView;
    /**
     * The activity itself serves as the context for toasts and intents in onResp.
     */
    private Context context = this;


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.weixin_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weixin);
        resultView = (TextView) findViewById(R.id.weixin_result);
        api = WXAPIFactory.createWXAPI(this, " ");
        // The launching Intent is handled at once, so onResp can run inside onCreate; resultView
        // is looked up first so it is already bound.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() returning the newest Intent, and handleIntent sends it
        // through the same onResp path as onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
        resultView = (TextView) findViewById(R.id.weixin_result);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only responses of type 5 get the result handling; any other response goes straight to
        // finish().
        if (resp.getType() == 5) {
            Log.e("qiso", "onPayFinish,errCode=" + resp.errCode);
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:// 支付成功
                    resultView.setText("支付成功");
                    ToastHelper.showToast(context, "支付成功");
                    // One-time purchases ("3" or "wholeSale") open SinglePaymentSuccessfulActivity
                    // with lastSourceId, adding isLiveType only when it is non-empty.
                    if (MyOrderpayActivity.payKind.equals("3") || MyOrderpayActivity.payKind.equals("wholeSale")) {//一次购买支付
                        Intent intents = new Intent(context, SinglePaymentSuccessfulActivity.class);
                        DebugLog.logError("dsasdadsadsa", MyOrderpayActivity.lastSourceId);
                        intents.putExtra("sourceId", MyOrderpayActivity.lastSourceId);
                        if (!TextUtils.isEmpty(MyOrderpayActivity.isLiveType)) {
                            intents.putExtra("isLiveType", MyOrderpayActivity.isLiveType);
                        }
                        context.startActivity(intents);
                    } else if (MyOrderpayActivity.payKind.equals("TimesBuy")) {
                        // The three live purchase kinds each call ActivityManager.finishTop(3) and
                        // post a LiveCreateEvent whose code tells them apart: "0" for TimesBuy,
                        // "1" for buyTypeJump and "2" for buyTypeToast.
                        ActivityManager.finishTop(3);
                        EventBus.getDefault().post(new LiveCreateEvent("0"));
                    } else if ("buyTypeJump".equals(MyOrderpayActivity.payKind)) {
                        ActivityManager.finishTop(3);
                        EventBus.getDefault().post(new LiveCreateEvent("1"));
                    } else if ("buyTypeToast".equals(MyOrderpayActivity.payKind)) {
                        ActivityManager.finishTop(3);
                        EventBus.getDefault().post(new LiveCreateEvent("2"));
                    } else {
                        // Every other kind opens the franchisee order list; "sign" is 1 when
                        // presellSignFlag or franchiseeFlag is set, and 3 otherwise.
                        Intent intents = new Intent(context, Orders_Management_NewActivity.class);
                        intents.putExtra("kind", "Franchisee");
                        if (My_orderActivity.presellSignFlag) {
                            intents.putExtra("sign", 1);
                        } else if (New_Orders_Management_FranchiseeFragment.franchiseeFlag) {
                            intents.putExtra("sign", 1);
                        } else {
                            intents.putExtra("sign", 3);
                        }
                        if (!TextUtils.isEmpty(MyOrderpayActivity.isLiveType)) {
                            intents.putExtra("isLiveType", MyOrderpayActivity.isLiveType);
                        }
                        startActivity(intents);
                    }
                    break;
                // This default label sits before the cancel case, but Java takes it only when no
                // case matches, so a cancel still reaches its own branch; every branch ends with
                // break.
                default://支付失败
                    resultView.setText("支付失败");
                    ToastHelper.showToast(context, "支付失败");
                    // On failure the live purchase kinds only call finishTop(3) and post no event;
                    // the other kinds open the franchisee order list with sign 1.
                    if (MyOrderpayActivity.payKind.equals("TimesBuy") || "buyTypeJump".equals(MyOrderpayActivity.payKind) || "buyTypeToast".equals(MyOrderpayActivity.payKind)) {
                        ActivityManager.finishTop(3);
                    } else {
                        Intent intents = new Intent(context, Orders_Management_NewActivity.class);
                        intents.putExtra("kind", "Franchisee");
                        intents.putExtra("sign", 1);
                        if (!TextUtils.isEmpty(MyOrderpayActivity.isLiveType)) {
                            intents.putExtra("isLiveType", MyOrderpayActivity.isLiveType);
                        }
                        startActivity(intents);
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                    resultView.setText("你已取消支付");
                    ToastHelper.showToast(context, "你已取消支付");
                    // The routing here is the same as on failure; only the text shown differs.
                    if (MyOrderpayActivity.payKind.equals("TimesBuy") || "buyTypeJump".equals(MyOrderpayActivity.payKind) || "buyTypeToast".equals(MyOrderpayActivity.payKind)) {
                        ActivityManager.finishTop(3);
                    } else {
                        Intent intents = new Intent(context, Orders_Management_NewActivity.class);
                        intents.putExtra("kind", "Franchisee");
                        intents.putExtra("sign", 1);
                        if (!TextUtils.isEmpty(MyOrderpayActivity.isLiveType)) {
                            intents.putExtra("isLiveType", MyOrderpayActivity.isLiveType);
                        }
                        startActivity(intents);
                    }
                    break;
            }
        }
        // This runs for every response, including types other than 5, so the screen closes after
        // each result.
        finish();
        DebugLog.logError("qiso", "BaseResp resp");
    }

}
