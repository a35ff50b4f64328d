/*
 * About page that loads the about-us address under AppConfig.apiBaseUrl into a WebView with
 * JavaScript enabled. The progress bar is shown when a page starts loading and hidden when it
 * finishes, and the back view closes the activity.
 */
package qiso.czc.activity.czc_version10;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import qiso.czc.utils.common.AppConfig;

public class User_AboutActivity extends ActivityBase {

    private ProgressBar progressBar;


    /**
     * Only the back button id is handled; any other view does nothing.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.user_set_message_back:
                finish();
                break;


        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userabout);
        //显示进度条
        progressBar = (ProgressBar) findViewById(R.id.user_about_progressbar);
        WebView wv = (WebView) findViewById(R.id.user_about_webview);
        wv.loadUrl(AppConfig.apiBaseUrl + "aboutUs/getAboutUs");//加载网址
        wv.getSettings().setJavaScriptEnabled(true);//启用JavaScript
        // ProgressChromeClient only passes progress on to the base class, so the bar is driven
        // solely by the page start and finish callbacks.
        wv.setWebChromeClient(new ProgressChromeClient());//换用自定义WebChromeClient
        wv.setWebViewClient(new PageLoadClient());//换用自定义WebViewClient

    }


    //----------------------------------------自定义WebChromeClient

    private class ProgressChromeClient extends WebChromeClient {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    }

    //-------------------------------------自定义WebViewClient

    private class PageLoadClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {//页面加载完成时调用
            super.onPageFinished(view, url);
            //隐藏进度条
            progressBar.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {//页面开始加载时调用
            // Runs for each page that starts loading in this WebView, so the bar reappears when a
            // link inside the page navigates.
            super.onPageStarted(view, url, favicon);
            //显示进度条
            progressBar.setVisibility(View.VISIBLE);
        }

    }


}
