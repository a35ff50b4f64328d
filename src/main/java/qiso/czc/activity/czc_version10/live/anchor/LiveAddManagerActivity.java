/*
 * Screen where the anchor adds a live-room manager by phone number. onCreate binds the views and
 * then wires them in initUI. Submitting checks that the input is not empty, hides the keyboard,
 * shows a loading dialog and sends the phone number together with the current user id to the
 * add-manager endpoint. AddManagerCallback receives the reply.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import api.LoggedRequests;
import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.KeyboardUtil;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.UserUtil;

public class LiveAddManagerActivity extends ActivityBase {
    LoadingDialogHelper presenter;
    @Bind(R.id.mBackView)
    FrameLayout mBackView;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.edit_input)
    EditText mEditInput;
    @Bind(R.id.iv_delete)
    ImageView mIvDelete;
    @Bind(R.id.mBtnSubmit)
    Button mBtnSubmit;

    /**
     * Must run after ButterKnife.bind, since it dereferences the bound views. The delete icon
     * starts hidden; InputTextWatcher receives every text change.
     */
    public void initUI() {
        this.presenter = new LoadingDialogHelper();
        this.mBackView.setOnClickListener(new HideKeyboardFinishClick(this));
        this.mTvTitle.setText("我的管理员");
        this.mIvDelete.setVisibility(View.GONE);
        this.mEditInput.addTextChangedListener(new InputTextWatcher(this));
        this.mIvDelete.setOnClickListener(new LiveAddManagerActivity.ButtonClickListener());
        this.mBtnSubmit.setOnClickListener(new LiveAddManagerActivity.ButtonClickListener());
    }

    /**
     * Builds a GET request with two parameters: loginPhone is the raw input text and
     * presenterUserId is the logged-in user.
     */
    private void submitLiveManager() {
        this.presenter.show(this.context);
        String phone = this.mEditInput.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("loginPhone", phone);
        params.put("presenterUserId", UserUtil.getUserId());
        LoggedRequests.getRequestLogged("liveinfomanager/addLiveManager", params, new AddManagerCallback(this), null);
    }

    /**
     * Checks only for empty text. Any non-empty string is accepted, with no phone-format check.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(this.mEditInput.getText().toString())) {
            ToastHelper.showToast("请输入手机号");
            return false;
        } else {
            return true;
        }
    }

    /**
     * The activity is finishing by this point, but the keyboard is hidden from the input view
     * anyway.
     */
    public void onBackPressed() {
        super.onBackPressed();
        KeyboardUtil.hideKeyboard(this.mEditInput);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_live_add_manager);
        ButterKnife.bind(this);
        this.initUI();
    }

    /**
     * Unbinding after super.onDestroy nulls the view fields.
     */
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LiveAddManagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * One listener is shared by the delete icon and the submit button. Each click disables the
     * clicked view for 300 ms, so a quick second tap on that view is ignored.
     */
    private class ButtonClickListener implements View.OnClickListener {
        private ButtonClickListener() {
        }

        public void onClick(View view) {
            view.setEnabled(false);
            view.postDelayed(() -> {
                view.setEnabled(true);
            }, 300L);
            int id = view.getId();
            if (id == R.id.iv_delete) {
                LiveAddManagerActivity.this.mEditInput.setText("");
            } else if (id == R.id.mBtnSubmit && LiveAddManagerActivity.this.isInputValid()) {
                KeyboardUtil.hideKeyboard(LiveAddManagerActivity.this.mEditInput);
                LiveAddManagerActivity.this.submitLiveManager();
            }

        }
    }
}
