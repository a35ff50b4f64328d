/*
 * Hosts a WebView page chosen by intent extras and lets the page's JavaScript open app screens.
 * onCreate reads "html", "sign", "title" and "typeAround", and enables JavaScript and DOM storage
 * with caching off. It installs a chrome client that copies page titles into titleView and a view
 * client that toggles the progress bar. It then loads the page and registers JsBridge under the
 * name JsCallAndroid. JsBridge methods start event, coupon or live screens, and onDestroy tears
 * the WebView down.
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
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.live.anchor.LiveCreateActivity;
import qiso.czc.activity.czc_version10.live.anchor.LiveRoomSettingActivity;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DebugLog;

public class Home_webActivity extends ActivityBase implements  View.OnClickListener {
    private ProgressBar progressBar;// 水平进度条
    private WebView webView;
    public TextView titleView;
    /**
     * Defaults to "0" and is replaced by the "typeAround" extra when present; onAgrees reads it to
     * pick the live screen.
     */
    public String typeAround ="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_servicexml);
        String html= getIntent().getStringExtra("html");
              String sign=getIntent().getStringExtra("sign");
        DebugLog.logError("Home_webActivity",html);
        progressBar= (ProgressBar) this.findViewById(R.id.progressbar);
        titleView= (TextView) this.findViewById(R.id.custom_title);
        // The title extra is shown at 16 sp until onReceivedTitle supplies a page title not
        // contained in the URL.
        if(getIntent().getStringExtra("title")!=null){
            titleView.setText(getIntent().getStringExtra("title"));
            titleView.setTextSize(16);
        }
        if(getIntent().getStringExtra("typeAround")!=null){
            typeAround =getIntent().getStringExtra("typeAround");
        }

        webView= (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        //设置webView属性，能够执行javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);   //自适应屏幕
        webSettings.setDomStorageEnabled(true);  //设置适应Html5的一些方法
        webSettings.setAppCacheEnabled(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true); //支持缩放

        //适应高版本的5.0 webview
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new TitleChromeClient());
        webView.setWebViewClient(new PageWebViewClient());
        DebugLog.logError("ffsfdfssafsf",html);
        // Runs before loadUrl so the named built-in interfaces are removed before page scripts
        // run; it only acts below API 17.
        removeUnsafeJsInterfaces();
        // A sign of "1" means html is a full URL; any other value treats html as a path appended
        // to AppConfig.apiBaseUrl.
        if(sign.equals("1")){
            webView.loadUrl(html);
        }else{
            webView.loadUrl(AppConfig.apiBaseUrl+html);
        }

        // JsCallAndroid is the global name page scripts use to reach the JsBridge methods marked
        // @JavascriptInterface.
        webView.addJavascriptInterface(new JsBridge(Home_webActivity.this),"JsCallAndroid");
    }

    private class TitleChromeClient extends WebChromeClient {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
             // The progress value is not shown; the bar is driven only by onPageStarted and
             // onPageFinished.
             super.onProgressChanged(view, newProgress);
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (title != null) {
                // A title that appears inside the current URL, such as the URL itself, is ignored,
                // so the header keeps its previous text.
                if(!view.getUrl().contains(title)){
                    DebugLog.logError("dsdsadsa",title);
                    titleView.setText(title);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only custom_back is handled, and it closes the page.
        switch (v.getId()) {
            case R.id.custom_back:
                finish();
                break;
        }
    }



    private class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // On a load error the page is stopped and the view cleared, leaving it blank instead
            // of showing the error page.
            view.stopLoading();
            view.clearView();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error, so such pages never
                // display.
                handler.cancel();
        }
    }

    // 解决安全问题
    private void removeUnsafeJsInterfaces() {
        if (Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    class JsBridge {
        private Context context;

        public JsBridge(Context c) {
            this.context=c;
        }

        // Called from page JavaScript; opens Home_EventShopActivity with the first argument as the
        // "activityId" extra.
        @JavascriptInterface
        public final void jumpActivity(String activity,String code) {
            DebugLog.logInfo("111111",activity);
            Intent intent =new Intent();
            intent.setClass(context,Home_EventShopActivity.class);
            intent.putExtra("activityId",activity);
            startActivity(intent);
        }
        @JavascriptInterface
        public final void jumpCoupon() {
            DebugLog.logInfo("111111","00000");
            GetCouponsActivity.start(context,"4","1",null,null);//优惠券
        }
        @JavascriptInterface
        public final void onAgrees() {    /*直播授权*/
            if(typeAround.equals("1")){
                LiveCreateActivity. start(context);
            }else{
                LiveRoomSettingActivity. start(context);
            }
            finish();
        }
    }



    @Override
    protected void onDestroy() {
        // Clears the content and history and detaches the WebView from its parent before destroy,
        // as destroy expects a view already removed from the hierarchy. Nulling the field makes a
        // repeat call skip this block.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
