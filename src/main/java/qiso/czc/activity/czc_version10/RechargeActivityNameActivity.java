/*
 * Recharge screen that shows a page in a WebView. onCreate sets the layout, binds the views, and
 * then starts the brand request and the wallet request, which are handled by
 * RechargeActivityCallback and RechargeBalanceCallback. loadUrl loads a path under
 * AppConfig.apiBaseUrl. When that path is null or empty, loadUrl hides the WebView and puts a
 * shared empty view into its parent RelativeLayout.
 */
package qiso.czc.activity.czc_version10;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.Moneybag;
import qiso.czc.model.cn.RechargeActivity;
import api.ApiConfig;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DebugLog;

public class RechargeActivityNameActivity extends ActivityBase {
    @Bind(R.id.custom_back)
    ImageButton customBack;
    @Bind(R.id.custom_title)
    TextView customTitle;
    @Bind(R.id.recharge_activity_img)
    WebView rechargeActivityImg;
    @Bind(R.id.recharge_activity_img1)
    MyImageView rechargeActivityImg1;
    /**
     * Created once by ensureEmptyView and reused on later calls to showEmptyView.
     */
    private View emptyView;
    String url;
    /**
     * Set to true by showEmptyView, and no code in this class sets it back to false.
     */
    boolean loaded;


    //充值余额
    private void loadWallet() {
        // Built on ApiConfig.baseUrl, while the brand request uses AppConfig.apiBaseUrl.
        c.b.a.a_2.c(ApiConfig.baseUrl + "wallet/getWalletByUid").a
                (new RechargeBalanceCallback(this, context, Moneybag.class));

    }

    /**
     * Inflates the empty layout only on the first call, so all callers share one view instance.
     */
    protected void ensureEmptyView() {
        if (emptyView == null) {
            emptyView = View.inflate(this, R.layout.emtry_view, null);
            // setOnClickListener, even with null, makes the view clickable, so touches on the
            // empty view stop there and do not reach views behind it.
            emptyView.setOnClickListener(null);

        }
    }

    /**
     * The parsed RechargeActivity result goes to RechargeActivityCallback, together with this
     * activity and its context.
     */
    public void loadRechargeBrands(){


        c.b.a.a_2.c(AppConfig.apiBaseUrl + "wallet/v4/getWalletRecBrand").a
                (new RechargeActivityCallback(this,context, RechargeActivity.class));
    }

    protected void showEmptyView() {
        // The WebView's parent must be a RelativeLayout, otherwise this cast throws.
        RelativeLayout layout = (RelativeLayout) rechargeActivityImg.getParent();
        ensureEmptyView();
        // Children are removed from the front until one is left, so only the last child survives.
        // With three children, the first two are removed. On a repeat call, the empty view added
        // earlier sits at index 0, so it is removed before being added again.
        while (layout.getChildCount() > 1) {
            layout.removeViewAt(0);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout.addView(emptyView, 0, layoutParams);
        loaded = true;
    }

    public void loadUrl(String url) {
        // JavaScript is enabled before the load, so scripts on the loaded page run.
        rechargeActivityImg.getSettings().setJavaScriptEnabled(true);
        rechargeActivityImg.loadUrl(AppConfig.apiBaseUrl + url);
        DebugLog.logError("gdgdfgfdffd",AppConfig.apiBaseUrl + url);
        //如果是空或空字符串
        if (url == null || url.equals("")) {
            rechargeActivityImg.setVisibility(View.GONE);
            this.showEmptyView();
        }


        CustomWebChromeClient wvcc = new CustomWebChromeClient();
        rechargeActivityImg.setWebChromeClient(wvcc);
        CustomWebViewClient wvc = new CustomWebViewClient();
        rechargeActivityImg.setWebViewClient(wvc);

    }

    /**
     * Only the custom_back id is handled, by closing the screen; any other view id does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.custom_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_activity);
        // Binding must come after setContentView, because the binder looks up ids in the inflated
        // layout.
        ButterKnife.bind(this);
        loadRechargeBrands();
        loadWallet();



    }

    private class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    private class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        /**
         * The empty body means load errors trigger no response from this client.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        }

    }
}
