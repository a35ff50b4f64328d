/*
 * Loads the URL from the htmlUrl extra into a WebView with JavaScript turned on, and lets page
 * script open an event shop or the coupons screen. onCreate binds the views, reads the URL and
 * sets up the WebView. The chrome client copies page titles into the header, and the view client
 * shows the progress bar while a page loads and keeps links inside the WebView.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import qiso.czc.customview.widget.MyImageView;
import qiso.czc.utils.common.DebugLog;

public class DoubleTenthWebViewActivity extends ActivityBase {
    @Bind(R.id.custom_back)
    android.widget.ImageButton customBack;
    @Bind(R.id.custom_title)
    android.widget.TextView customTitle;
    @Bind(R.id.webview)
    android.webkit.WebView webview;
    @Bind(R.id.name_activity_img)
    MyImageView nameActivityImg;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    public String pageUrl;

    @OnClick(R.id.custom_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_servicexml);
        // Binding must come first because initWebView uses webview at once and the clients later
        // use the title and progress views.
        ButterKnife.bind(this);
        pageUrl = getIntent().getStringExtra("htmlUrl");
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    private void initWebView() {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setDomStorageEnabled(true);
        // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so with the app cache also off each load goes
        // to the network.
        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 on, compatibility mode lets a secure page load some insecure content;
            // older versions keep their default.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.getSettings().setCacheMode(2);
        webview.setWebChromeClient(new ChromeClient());
        webview.setWebViewClient(new ViewClient());
        DebugLog.logInfo("QCS", pageUrl);
        webview.loadUrl(pageUrl);
        // Page script reaches JsCallBridge under the global name JsCallAndroid, and only its
        // methods marked @JavascriptInterface can be called.
        webview.addJavascriptInterface(new JsCallBridge(this), "JsCallAndroid");
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    class JsCallBridge {
        private Context context;

        public JsCallBridge(Context context) {
            this.context = context;
        }   //跳转活动专场
        @JavascriptInterface
        public final void jumpActivity(String activityId, String cashAmount) {
            DebugLog.logInfo("111111",activityId);
            Intent intent = new Intent();
            intent.setClass(context,Home_EventShopActivity.class);
            intent.putExtra("activityId",activityId);
            startActivity(intent);
        } //跳转优惠券页
        @JavascriptInterface
        public final void jumpCoupon() {
            DebugLog.logInfo("111111","00000");
             GetCouponsActivity.start(context, "4","1",null,null);
        }
    }
    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A null title or one found inside the current URL, such as the URL's host, is
            // skipped; any other title replaces the header text.
            if (title == null || view.getUrl().contains(title)) {
                return;
            }
            DebugLog.logError("dsdsadsa", title);
          customTitle.setText(title);
        }
    }

    private class ViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
             // INVISIBLE keeps the bar's layout space; onPageStarted makes it visible again for
             // the next page.
             progressbar.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // On a load error, loading stops and the view is cleared, so no error page is shown.
            view.stopLoading();
            view.clearView();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL certificate error cancels the load.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link loads in this same WebView, and returning true tells the system the
            // navigation is handled here.
            view.loadUrl(url);
            return true;
        }
    }
}
