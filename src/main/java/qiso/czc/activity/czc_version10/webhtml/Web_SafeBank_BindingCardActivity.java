/*
 * Shows the bank card binding page in BaseWebActivity's WebView and turns the page's result into
 * an app event. getUrl points the page at the current user, and onCreate exposes this activity to
 * the page's JavaScript. The page's success callback, the back key and a click all post
 * PaymentEvent(true) and then finish.
 */
package qiso.czc.activity.czc_version10.webhtml;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import de.greenrobot.event.EventBus;

import qiso.czc.activity.czc_version10.base.BaseWebActivity;
import qiso.czc.event.PaymentEvent;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DebugLog;

public class Web_SafeBank_BindingCardActivity extends BaseWebActivity {
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, Web_SafeBank_BindingCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getUrl() {
        String userId = ImageLoaderApplication.getPreferences().getString("userId", "");
        // userId falls back to "" when it isn't stored, and the URL then ends in "uid=".
        return AppConfig.apiBaseUrl + "bankpay/bindCard?uid=" + userId;
    }

    @JavascriptInterface
    public void bindingCardSuccess() {
        DebugLog.logError("TTTT", "999990");
        EventBus.getDefault().post(new PaymentEvent(true));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Going back posts the same PaymentEvent(true) as a successful binding, so subscribers get
        // the same event either way.
        EventBus.getDefault().post(new PaymentEvent(true));
        finish();
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is registered after super.onCreate so the base setup has already run, and page
        // JavaScript reaches this object under the name "Web_SafeBank_BindingCardActivity".
        webView.addJavascriptInterface(activity, "Web_SafeBank_BindingCardActivity");
    }
}
