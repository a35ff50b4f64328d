/*
 * Opens the H5 payment page in BaseWebActivity's WebView, building the URL from a parameter map
 * passed in the launching Intent under "map". getUrl returns null here, so onCreate builds the URL
 * and loads the page itself.
 */
package qiso.czc.activity.czc_version10.webhtml;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import java.util.Set;
import java.util.TreeMap;

import qiso.czc.activity.czc_version10.base.BaseWebActivity;
import qiso.czc.model.cn.SerializableMap;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DebugLog;

public class Web_WX_PayActivity extends BaseWebActivity {
    @Override
    protected String getUrl() {
        return null;
    }

    @JavascriptInterface
    public void bindingCardSuccess() {
        // This only writes a log entry; it posts no event and doesn't finish the activity.
        DebugLog.logError("TTTT", "999990");
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SerializableMap sArray = (SerializableMap) getIntent().getExtras().get("map");
        TreeMap<String, String> response = sArray.getMap();
        String str = "";
        Set<String> ketSet = response.keySet();
        // A TreeMap iterates its keys in ascending order, so the query is sorted; {b=2, a=1}
        // builds "a=1&b=2&".
        for (String key : ketSet) {
            String value = response.get(key);
            str = str + key + "=" + value + "&";
        }
        // Removes the trailing "&", so "a=1&b=2&" becomes "a=1&b=2"; this needs the map to hold at
        // least one entry.
        str = str.substring(0, str.length() - 1);
        String url = AppConfig.apiBaseUrl + "bankpay/wxpayh5?" + str;
        DebugLog.logError("ADSdsdasdasa", url);
        webView.loadUrl(url);
    }
}
