/*
 * WebView client for Home_EventShopActivity that keeps every link inside the same WebView, turns
 * image loading on once a page has finished and refuses pages with SSL errors.
 */
package qiso.czc.activity.czc_version10;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class EventShopWebViewClient extends WebViewClient {
    final Home_EventShopActivity activity;

    final WebSettings settings;


    EventShopWebViewClient(Home_EventShopActivity activity, WebSettings settings) {
        this.activity = activity;
        this.settings = settings;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        // Network images and automatic image loading are switched on once the page has finished,
        // so a page that started with images blocked shows them afterwards.
        settings.setBlockNetworkImage(false);
        if (!settings.getLoadsImagesAutomatically()) {
            settings.setLoadsImagesAutomatically(true);
        }
        super.onPageFinished(view, url);
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the load on any certificate error, so such a page is not shown.
        handler.cancel();

    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Each link loads in this same view; returning true keeps the system from handling it
        // elsewhere.
        view.loadUrl(url);
        return true;
    }
}
