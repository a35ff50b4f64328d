/*
 * Test screen that binds its views, sets its title and back handler on creation, and opens the
 * shield-word manager or the live-finish screen from two buttons.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.activity.czc_version10.live.audience.LiveFinishActivity;

public class LiveTestActivity extends ActivityBase {
    @Bind(R.id.mBackView)
    FrameLayout mBackView;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    
    public void initUI() {
        mBackView.setOnClickListener(new LiveTestBackListener(this));
        mTvTitle.setText("直播测试页面");
    }

    /**
     * Dispatches by view id; a click from any other id does nothing.
     */
    @OnClick({R.id.mBtn1, R.id.mBtn2})
    public void onClick(View view) {
        if(view.getId() == R.id.mBtn1){
            // Starts the manager without the number and maxNum extras, so it opens with its
            // defaults of 0 words and a cap of 10.
            startActivity(new Intent(mContext, LiveShieldWordManagerActivity.class));
        } else if (view.getId() == R.id.mBtn2){
            startActivity(new Intent(mContext, LiveFinishActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_test);
        ButterKnife.bind(this);

        this.initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields once the activity is destroyed, so later code must not use them.
        ButterKnife.unbind(this);
    }
}
