/*
 * Shows the outcome of an anchor identity review, passed in through the launch intent as a status
 * code and an optional message. Status 0, which is also the default when the extra is missing,
 * renders the failure state with the message and a re-authenticate button. Any other value renders
 * the success state with the hint layout and play icon. Re-authenticating opens the form screen
 * and closes this one.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.ScreenUtils;

public class LiveAnchorAuthStatusActivity extends ActivityBase implements View.OnClickListener{
    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.iv_auth_status)
    ImageView mIvAuthStatus;
    @Bind(R.id.tv_auth_status_desc)
    TextView mTvAuthStatusDesc;
    @Bind(R.id.tv_auth_status_reason)
    TextView mTvAuthStatusReason;
    @Bind(R.id.layout_hint)
    View mLayoutHint;
    @Bind(R.id.mIvPlay)
    ImageView mIvPlay;
    @Bind(R.id.btn_reauth)
    Button mBtnReAuth;

    /**
     * 0 means failed and any other value means passed; the value is read from the intent in
     * initUI.
     */
    private int status = 0;
    private String message;

    public static void launch(Context context,int status,String message){
        Intent intent = new Intent(context,LiveAnchorAuthStatusActivity.class);
        intent.putExtra("status",status);
        intent.putExtra("message",message);
        context.startActivity(intent);
    }

    public void initUI() {
        status = getIntent().getIntExtra("status",0);
        message = getIntent().getStringExtra("message");
        backBtn.setOnClickListener(new CloseAuthStatusListener(this));
        title.setText("主播身份认证");
        if(status==0){
            mIvAuthStatus.setImageResource(R.mipmap.img_live_auth_fail);
            mTvAuthStatusDesc.setText("审核失败");
            mTvAuthStatusDesc.setTextColor(Color.parseColor("#FF5100"));
            if(!TextUtils.isEmpty(message)) {
                // A message with commas is split so each comma becomes a line break; for example,
                // "name wrong,photo blurry" shows as two lines. A message without commas instead
                // sets the status title's width to 170dp.
                if(message.indexOf(",")!=-1) {
                    message = message.replace(",", "\n");
                }else{
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTvAuthStatusDesc.getLayoutParams();
                    // dip2px converts 170dp to pixels for the current screen, and requestLayout
                    // makes the new width take effect.
                    params.width = ScreenUtils.dip2px(mContext,170.0F);
                    mTvAuthStatusDesc.requestLayout();
                }
                mTvAuthStatusReason.setText(message);
            }else{
                // Fallback reason used when no message was passed in.
                mTvAuthStatusReason.setText("您的身份信息不正确\n请重新提交!");
            }
            mLayoutHint.setVisibility(View.GONE);
            mIvPlay.setVisibility(View.GONE);
            mBtnReAuth.setVisibility(View.VISIBLE);
        }else{
            mIvAuthStatus.setImageResource(R.mipmap.img_live_auth_success);
            mTvAuthStatusDesc.setText("恭喜你，认证通过");
            mTvAuthStatusDesc.setTextColor(Color.parseColor("#00B100"));
            mTvAuthStatusReason.setText("开直播，佣金奖励拿不停\n快去开启你的直播之旅吧！!");
            mLayoutHint.setVisibility(View.VISIBLE);
            mIvPlay.setVisibility(View.VISIBLE);
            mBtnReAuth.setVisibility(View.GONE);
        }
        mIvPlay.setOnClickListener(this);
        mBtnReAuth.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        // The tapped view is disabled for 200 ms so a quick double tap cannot launch the form
        // twice.
        v.setEnabled(false);
        v.postDelayed(()-> v.setEnabled(true),200);
        int id = v.getId();
        if(id==R.id.mIvPlay){

        }else if(id==R.id.btn_reauth){
            LiveAnchorAuthActivity.launch(mContext);
            // Finishing here means pressing back from the form does not return to this old result.
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_anchor_auth_status);
        // Binding has to come before initUI, which reads the bound views.
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

}
