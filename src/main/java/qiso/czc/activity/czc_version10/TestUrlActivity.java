/*
 * Developer screen that shows the current API base URL in an input. Pressing the button writes the
 * trimmed input into AppConfig.apiBaseUrl and marks the button red with 已选中.
 */
package qiso.czc.activity.czc_version10;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import qiso.czc.utils.common.AppConfig;

/**
 * 开发用：切换接口地址。输入框与当前选中的地址一致时按钮显示“已选中”，点按钮选中输入的地址。
 */
public class TestUrlActivity extends ActivityBase {
    String selectedUrl;

    @Bind(R.id.my_url_et)
    EditText myUrlEt;
    @Bind(R.id.my_url_btn)
    Button myUrlBtn;

    @OnClick({R.id.my_url_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_url_btn:
                selectedUrl = myUrlEt.getText().toString().trim();
                // apiBaseUrl is a static field, so the new value holds for the rest of the
                // process, not just this screen.
                AppConfig.apiBaseUrl = selectedUrl;
                myUrlBtn.setText("已选中");
                myUrlBtn.setTextColor(Color.RED);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_url);
        // Binding must come first, because the lines below use myUrlEt.
        ButterKnife.bind(this);
        selectedUrl = AppConfig.apiBaseUrl;
        // The watcher is added before setText, so it also sees the initial URL filled in here.
        myUrlEt.addTextChangedListener(new UrlTextWatcher(this));
        myUrlEt.setText(selectedUrl);
    }
}
