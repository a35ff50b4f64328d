/*
 * Shows one of several rule, agreement or notice pages in a WebView under a matching title.
 * onCreate reads the "PresellRuleActivity" extra as a page key and the "AnnouncementInformation"
 * extra as a notice id. The key picks both the title text and a URL built on AppConfig.apiBaseUrl
 * or AppUrls.hostUrl. The page is then loaded, and the WebView gets a mixed-content setting,
 * JavaScript and two client subclasses whose callbacks only defer to the defaults. onClick
 * finishes the activity when it is given the back button's view.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import api.AppUrls;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DebugLog;

public class PresellRuleActivity extends ActivityBase {

    @Bind(R.id.custom_back)
    ImageButton customBack;
    @Bind(R.id.custom_title)
    TextView customTitle;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Assigned exactly once in onCreate, and every branch of the key check assigns it, so it is
     * never null when loadUrl runs.
     */
    String pageUrl;
    /**
     * A null key and any key that is not recognised both fall back to the presell rule page.
     */
    public String ruleType;
    /**
     * Read only when ruleType is "BusinessHomeActivity", where it becomes the noticeId query
     * value.
     */
    public String announcementId;

    /**
     * 点击事件
     */
    public void onClick(View view) {
        // Only the back button is handled here; clicks from any other view id do nothing.
        if (view.getId() == R.id.custom_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain custom_back, custom_title, webview and progressbar, or
        // ButterKnife.bind on the next line fails in findRequiredView.
        setContentView(R.layout.activity_customer_servicexml);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        ruleType = intent.getStringExtra("PresellRuleActivity");
        //公告的ID
        announcementId = getIntent().getStringExtra("AnnouncementInformation");
        // A missing extra yields null, so this check comes first and the equals calls below are
        // never made on null. It shows the same presell page as the final else.
        if (ruleType == null) {
            customTitle.setText("预售规则");
            // Example: with channel id 5 the URL becomes apiBaseUrl +
            // "goods/getPresellRuleH5?channelId=5".
            pageUrl = AppConfig.apiBaseUrl + "goods/getPresellRuleH5?" + "channelId=" + ImageLoaderApplication.getChannelId();
        } else {
            // Keys "1" to "4" load pages under apiBaseUrl. The named keys load pages under
            // AppUrls.hostUrl, except "BusinessHomeActivity", which queries a notice by id under
            // apiBaseUrl.
            if (ruleType.equals("1")) {
                customTitle.setText("垂直采注册协议");
                pageUrl = AppConfig.apiBaseUrl + "adRelease/protocol";
            } else if (ruleType.equals("2")) {
                customTitle.setText("垂直采隐私政策");
                pageUrl = AppConfig.apiBaseUrl + "adRelease/privacyPolicy";
            } else if (ruleType.equals("3")) {
                customTitle.setText("垂直采订单共享与安全");
                pageUrl = AppConfig.apiBaseUrl + "adRelease/orderSharingSecurity";
            } else if (ruleType.equals("4")) {
                customTitle.setText("支付说明");
                pageUrl = AppConfig.apiBaseUrl + "credit/productDesc";
            } else if (ruleType.equals("shareDialog")) {
                customTitle.setText("分享说明");
                pageUrl = AppUrls.hostUrl + "jsp/rule/share-rule.html";
            } else if (ruleType.equals("SignInActivity")) {
                customTitle.setText("活动规则");
                pageUrl = AppUrls.hostUrl + "jsp/rule/sign-rule.html";
            } else if (ruleType.equals("SpellGroupIntroduced")) {
                customTitle.setText("开团玩法");
                pageUrl = AppUrls.hostUrl + "jsp/superadmin/groupbuyActivity/group_rule.jsp";
            } else if (ruleType.equals("BusinessHomeActivity")) {
                customTitle.setText("公告信息");
                // Example: a notice id of 42 gives apiBaseUrl +
                // "companynotice/getNoticeContent?noticeId=42".
                pageUrl = AppConfig.apiBaseUrl + "companynotice/getNoticeContent?" + "noticeId=" + announcementId;
            } else if (ruleType.equals("privacyAgreement")) {
                customTitle.setText("隐私协议");
                pageUrl = AppUrls.hostUrl + "jsp/html5/agreement/agreePrivacy.html";
            } else if (ruleType.equals("serviceAgreement")) {
                customTitle.setText("服务协议");
                pageUrl = AppUrls.hostUrl + "jsp/html5/agreement/agreeService.html";
            } else {
                customTitle.setText("预售规则");
                pageUrl = AppConfig.apiBaseUrl + "goods/getPresellRuleH5?" + "channelId=" + ImageLoaderApplication.getChannelId();
            }
        }
        DebugLog.logError("fdsdsffsddfsdsf", ruleType);
        DebugLog.logError("fdsfdsffds", pageUrl);
        webview.loadUrl(pageUrl);
        //解决webviewHTTPS与HTTP相互调用资源的问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        WebChromeAdapter webChromeAdapter = new WebChromeAdapter();
        webview.setWebChromeClient(webChromeAdapter);
        WebPageClient webPageClient = new WebPageClient();
        webview.setWebViewClient(webPageClient);
    }


    /**
     * Defers every progress update to the default WebChromeClient behaviour.
     */
    private class WebChromeAdapter extends WebChromeClient {

        /**
         * 当页面的加载进度发生改变时，就会回调该函数。至于进度改变的大小，则是由两次回调的newProgress确定，变化的范围在0~100之间。当newProgress=0时，表示加载无进度；当newProgress=100时，表示加载最大进度。
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }
    }


    /**
     * Both overrides only call the WebViewClient defaults, so page start and finish get no extra
     * handling here.
     */
    private class WebPageClient extends WebViewClient {
        /**
         * 开始载入页面调用的，我们可以设定一个loading的页面，告诉用户程序在等待网络响应。
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * 在页面加载结束时调用。我们可以关闭loading 条，切换程序动作。
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
}
