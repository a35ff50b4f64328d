/*
 * Sign-in reward screen. On create it asks userSign/getUserSign for the user's sign state and
 * list, handled by UserSignCallback. Tapping the sign-in bar sends userSign/sign, handled by
 * SignInSuccessCallback, but only while signState is "0". The rules icon or its label opens
 * PresellRuleActivity, and goImage opens CameraActivity from the success dialog. signState is only
 * read in this class, so its value must come from elsewhere before the bar reacts.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import qiso.czc.adapter.SignInAdapter;
import qiso.czc.model.cn.SignIn;
import qiso.czc.model.cn.SignStreamBean;
import qiso.czc.utils.common.AppConfig;

/**
 * 签到赚钱
 */

public class SignInActivity extends ActivityBase implements View.OnClickListener {
    public ImageView rulesImageView;//打开规则页面
    public TextView signMoneyText;  //签到赚多少钱
    public TextView notSignInText;  //签到Text条
    public RecyclerView signRecyclerView;//签到横向展示的具体表现
    public SignInAdapter signAdapter;
    public String signState;//0 是未签到

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        signMoneyText = (TextView) findViewById(R.id.signMoney);
        notSignInText = (TextView) findViewById(R.id.not_sign_in);
        signRecyclerView = (RecyclerView) findViewById(R.id.RecyclerView);
        rulesImageView = (ImageView) findViewById(R.id.signActivityRules);

        loadUserSign();

    }

    //点击签到
    public void signIn(){
        // The result is handled by SignInSuccessCallback, built with this activity and
        // SignStreamBean.class.
        c.b.a.a_2.b(AppConfig.apiBaseUrl + "userSign/sign").a(new SignInSuccessCallback(this, activity, SignStreamBean.class));
    }

    //签到状态 以及 列表展示
    public void loadUserSign() {
        c.b.a.a_2.b(AppConfig.apiBaseUrl + "userSign/getUserSign")
                .a(new UserSignCallback(this, activity, SignIn.class));
    }

    /**
     * 签到成功框里的图片入口: 拍照找货
     */
    public void goImage() {
        startActivity(new Intent(this, CameraActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Both the rules icon and its text label lead to the same rules page.
            case R.id.signActivityRules :  //签到规则界面
            case R.id.signActivityRulesTextView :
                Intent intent = new Intent();
                intent.setClass(SignInActivity.this .activity, PresellRuleActivity.class);
                // The extra carries this screen's class name under the key PresellRuleActivity.
                intent.putExtra("PresellRuleActivity","SignInActivity");
                SignInActivity.this.activity.startActivity(intent);

                break;
            case R.id.sign_in_select_back: //退出签到赚钱页面
                finish();
                break;
            case R.id.not_sign_in :       //签到
                // Constant-first equals means a null signState skips the request instead of
                // throwing.
                if ("0".equals(signState)){
                    signIn();
                }
                break;
        }
    }


}
