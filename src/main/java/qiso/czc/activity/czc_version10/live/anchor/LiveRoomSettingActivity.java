/*
 * Shows the anchor's live-room settings. On creation it binds views, sets the title and back
 * handler, then asks the server for the room's option counts. It asks again each time the screen
 * restarts, so counts changed on child screens are fetched anew. The reply goes to
 * LiveRoomSettingCallback, which receives this activity, and onClick reads liveInfoOption when
 * opening the manager, sensitive-word and blacklist screens.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import api.LoggedRequests;
import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.live.LiveInfoOptionBean;
import qiso.czc.utils.common.UserUtil;

//主播直播间设置页面
public class LiveRoomSettingActivity extends ActivityBase {
    @Bind(R.id.mBackView)
    FrameLayout mBackView;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.tv_live_manager_num)
    TextView mTvLiveManagerNum;
    @Bind(R.id.tv_live_sensitive_word_num)
    TextView mTvLiveSensitiveWordNum;
    @Bind(R.id.tv_live_black_num)
    TextView mTvLiveBlackNum;

    /**
     * onClick reads this on every tap and falls back to defaults while it is still null.
     */
    LiveInfoOptionBean liveInfoOption;

    private static class Requests{
        static final String LiveInfoOption = "liveinfomanager/queryLiveInfoOption";
    }

    private void loadLiveInfoOption(){
        Map<String,String> param = new HashMap<>();
        // The query is scoped to the signed-in user as the presenter.
        param.put("presenterUserId", UserUtil.getUserId());    //主播的ID
        LoggedRequests.getRequestLogged(Requests.LiveInfoOption, //接口路径
                param,     //表单数据
                new LiveRoomSettingCallback(this, LiveInfoOptionBean.class),
                null);
    }

    public void initUI() {
        mBackView.setOnClickListener(new LiveRoomSettingCloseClickListener(this));
        mTvTitle.setText("直播间设置");

        // Requested last, after the views it will fill have been bound and titled.
        loadLiveInfoOption();
    }

    @OnClick({R.id.layout_my_manager, R.id.layout_keyword_manager, R.id.layout_black_list_manager})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_my_manager:
                LiveMyManagerActivity.start(mContext);
                break;
            case R.id.layout_keyword_manager:
                // Before any reply arrives, the word screen opens with 0 words and a cap of 10,
                // the same cap LiveShieldWordManagerActivity uses when the extra is absent.
                int wordNum = liveInfoOption != null ? liveInfoOption.getLiveSensitiveWordNum() : 0; //直播间敏感词个数
                int wordMaxNum = liveInfoOption != null ? liveInfoOption.getLiveSensitiveWordMaxNum() : 10; //直播间最多敏感词个数
                LiveShieldWordManagerActivity.start(mContext, wordNum, wordMaxNum);
                break;
            case R.id.layout_black_list_manager:
                // Falls back to 0 people when the options have not loaded yet.
                int blackNum = liveInfoOption != null ? liveInfoOption.getLiveBlackNum() : 0; //直播间黑名单人员个数
                LiveBlackListActivity.start(mContext, blackNum);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room_setting);
        // Binding must follow setContentView, since lookups search the just-inflated layout, and
        // must precede initUI, which uses the bound fields.
        ButterKnife.bind(this);

        this.initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the bound view fields are null, so nothing running later may touch them.
        ButterKnife.unbind(this);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return from another activity, since a child screen may have changed the
        // counts shown here.
        loadLiveInfoOption();
    }
    /**
     * No extras are passed; the screen takes all its numbers from the server.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LiveRoomSettingActivity.class);
        context.startActivity(intent);
    }
}
