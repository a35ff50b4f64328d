/*
 * Sets up the scan screen; handleResult is the single place that decides what a scanned string
 * leads to.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;

import qiso.czc.utils.common.ToastHelper;

/**
 * 扫一扫。取景和解码要用相机，这里没有相机：handleResult 接收扫出的内容，网址在网页页打开，其他内容提示出来
 */
public class Scan_QR_CodeActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code);
        setTitle("扫一扫");
    }

    public void handleResult(String content) {
        if (content == null || content.length() == 0) {
            return;
        }
        if (content.startsWith("http://") || content.startsWith("https://")) {
            Intent intent = new Intent(this, Home_webActivity.class);
            intent.putExtra("html", content);
            intent.putExtra("sign", "1");
            startActivity(intent);
            finish();
        } else {
            ToastHelper.showToast(this, content);
        }
    }
}
