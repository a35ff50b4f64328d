/*
 * Hosts a WebView page for subclasses, which only supply the start address through getUrl.
 * onCreate inflates the layout, and initViews then finds the progress bar, title and web view
 * before setupWebView configures settings, installs both clients and loads the address.
 * PageLoadClient shows the progress bar while a page loads, and ProgressChromeClient pushes each
 * received title onto the titles list. The system back key and the custom back button both pop
 * that list in step with WebView history, and finish the activity once no history is left.
 */
package qiso.czc.activity.czc_version10.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.DebugLog;

public abstract class BaseWebActivity extends ActivityBase implements View.OnClickListener {


    protected WebView webView;
    private TextView titleView;
    private ProgressBar progressBar;


    private ArrayList<String> titles = null;

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setBlockNetworkImage(false);  //是否允许请求网络图片
        settings.setLoadsImagesAutomatically(true);  //是否允许载入图片
        settings.setDomStorageEnabled(true);
        // 允许 https 页面加载 http 资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.LOAD_NORMAL);
        }
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new PageLoadClient());
        removeLegacyJsInterfaces();
        if (getUrl() != null) {
            webView.loadUrl(getUrl());
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            // Removal happens only while two or more titles remain, so going back never drops the
            // last one. For titles [A, B], back removes B and shows A.
            if (titles.size() > 1) {
                titles.remove(titles.size() - 1);
                titleView.setText(titles.get(titles.size() - 1));
            }
        }else{
            finish();
            super.onBackPressed();
        }
    }

    /**
     * 移除可能存在安全风险的 JS 接口
     */
    private void removeLegacyJsInterfaces() {
        // On API 17 and above nothing is removed here.
        if (Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
    }


    @Override
    public void onClick(View v) {
        // Only the custom back button is handled and other ids are ignored; unlike onBackPressed,
        // the no-history case only calls finish.
        switch (v.getId()) {
            case R.id.custom_back: //回退
                if (webView.canGoBack()){
                    webView.goBack();
                    DebugLog.logError("TAG",titles.size()+"----");
                    if (titles.size() > 1) {
                        titles.remove(titles.size() - 1);
                        titleView.setText(titles.get(titles.size() - 1));
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_servicexml);
        initViews();
    }
    protected abstract String getUrl();
    //初始化Views
    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        titleView = (TextView) findViewById(R.id.custom_title);
        webView = (WebView) findViewById(R.id.webview);
        // The list must exist before setupWebView starts loading, since every received title is
        // appended to it.
        titles = new ArrayList<>();
        titles.clear();
        setupWebView();
    }

    @Override
    protected void onDestroy() {
        // The page is blanked and its history cleared, then the view is detached from its parent
        // before destroy; nulling the field makes a repeated call skip all of this.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    private class PageLoadClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // INVISIBLE rather than GONE keeps the bar's space in the layout, so the page does not
            // shift when loading ends.
            progressBar.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            titleView.setText(title);
            titles.add(title);
            DebugLog.logError("TAG",titles.size()+"----"+title);

        }
    }
}
