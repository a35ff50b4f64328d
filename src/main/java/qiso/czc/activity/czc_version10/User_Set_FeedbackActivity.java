/*
 * Collects feedback text and posts it to users/feedback. FeedbackTextWatcher observes the input as
 * the user types. submit checks the trimmed text before sending the request, and
 * FeedbackSubmitCallback gets this activity and its context to handle the reply.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LoadingDialogHelper;

/**
 * 意见反馈：最多500字，提交后关闭。
 */
public class User_Set_FeedbackActivity extends ActivityBase {
    LoadingDialogHelper loadingDialog = new LoadingDialogHelper();
    TextView countText;
    int textLength;
    EditText contentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set_feedback);
        setTitle("意见反馈");
        contentEdit = (EditText) findViewById(R.id.feedback_content);
        countText = (TextView) findViewById(R.id.feedback_count);
        contentEdit.addTextChangedListener(new FeedbackTextWatcher(this));
        findViewById(R.id.feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // The text is trimmed first, so input made only of spaces or line breaks counts as empty
        // and is rejected with a toast.
        String content = contentEdit.getText().toString().trim();
        if (content.length() == 0) {
            ToastHelper.showToast("请输入您的意见");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        // The trimmed text, not the raw input, reaches the server under the key content.
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "users/feedback");
        request.a(params);
        ((c.b.a.e.j) request).a(new FeedbackSubmitCallback(this, context));
    }
}
