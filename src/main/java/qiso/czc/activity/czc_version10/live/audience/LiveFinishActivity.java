/*
 * Shows the screen an audience member sees after a live stream ends: a status line, the streamer's
 * avatar, name and counts, a follow icon, and a list of recommended streams. initUI reads the
 * status, liveInfoId, json and isFollow extras. When json is present it is parsed locally with
 * Gson, and isFollow from the intent overrides the parsed value. Otherwise liveInfo/getLiveInfoEnd
 * is requested with the liveInfoId, and LiveInfoEndCallback receives the reply. showRecommendList
 * binds the header through bindLiveInfo and hands the recommendations to the recycler; following
 * goes through starUser to bbsstar/starUser, and animateCare plays the follow animation.
 */
package qiso.czc.activity.czc_version10.live.audience;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.LiveRecommendAdapter;
import api.LoggedRequests;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshRecyclerView;
import qiso.czc.event.EventMessage;
import qiso.czc.model.cn.live.LiveInfoEndBean;
import qiso.czc.model.cn.live.LiveNoticeInfoBean;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.ImageOptions;
import qiso.czc.utils.common.Live.StringUtil;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.UserUtil;

public class LiveFinishActivity extends AppCompatActivity {

    View backView;

    PullToRefreshRecyclerView recyclerView;

    /**
     * Header layout inflated in initUI; the streamer views below are looked up inside it rather
     * than in the activity layout.
     */
    private View headerView;

    private TextView statusDesc;
    private ImageView headerImage;
    ImageView careIcon;
    private TextView nicknameView;
    private ImageView sexIcon;
    private TextView prizeNumView;
    private TextView viewCountView;
    private TextView fansNumView;

    private TextView hintView1;
    private TextView hintView2;
    private View bottomLayout;
    private Button funButton;
    private Button homeButton;

    private LiveRecommendAdapter noticeAdapter;

    Context context = this;

    /**
     * List given to LiveRecommendAdapter when the adapter is built.
     */
    private List<LiveNoticeInfoBean> recommendList = new ArrayList<>();

    //0 直播结束
    //1 主播上卡了
    private int status;

    private String liveInfoId;
    private String json;
    /**
     * 1 means the current user already follows the streamer, and bindLiveInfo then hides the
     * follow icon.
     */
    private int isFollow;

    /**
     * Refreshing reruns loadLiveInfo; loading more does nothing.
     */
    private class RefreshListener implements PullToRefreshRecyclerView.RefreshAndLoadMoreListener{

        @Override
        public void onRefresh() {
            loadLiveInfo();
        }

        @Override
        public void onLoadMoreRequested() {

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_finish);
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(noticeAdapter!=null) noticeAdapter.canLoadMore();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are tied to onPause and onRestart, so resume runs only when the
        // activity comes back after having been stopped.
        if(noticeAdapter!=null) noticeAdapter.pause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if(noticeAdapter!=null) noticeAdapter.resume();
    }

    /**
     * Created in initUI; loadLiveInfo and starUser both show it, so neither may run before initUI.
     */
    LoadingDialogHelper loader;

    /**
     * Sends liveInfoId as the only parameter; LiveInfoEndCallback holds this activity and receives
     * the reply as a LiveInfoEndBean.
     */
    private void loadLiveInfo(){
        loader.show(context);
        Map<String,String> map = new HashMap<>();
        map.put("liveInfoId", liveInfoId);
        LoggedRequests.getRequestLogged("liveInfo/getLiveInfoEnd",
                map,
                new LiveInfoEndCallback(this, LiveInfoEndBean.class), null);
    }

    /**
     * Does nothing on a null response. Otherwise it binds the header and, when there are
     * recommendations, marks each with item type 0 before passing them to the recycler; a null or
     * empty list leaves the recycler as it was. The local recommendList shadows the field, so the
     * field list given to the adapter is not touched here.
     */
    final void showRecommendList(LiveInfoEndBean response){

        if(response!=null) {
            bindLiveInfo(response);
            List<LiveNoticeInfoBean> recommendList = response.getRecommendLiveInfos();
            if(recommendList!= null && recommendList.size()!=0) {
                for(LiveNoticeInfoBean liveNoticeInfoBean:recommendList){
                    liveNoticeInfoBean.setItemType(0);
                }
                if(recyclerView!=null) recyclerView.setData(recommendList,false);
            }
        }

    }

    public void initUI(){
        backView = findViewById(R.id.mBackView);
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.mRecyclerView);
        loader = new LoadingDialogHelper();
        status = getIntent().getIntExtra("status", 0);
        liveInfoId = getIntent().getStringExtra("liveInfoId");
        json = getIntent().getStringExtra("json");
        isFollow = getIntent().getIntExtra("isFollow", 0);
        DebugLog.logError("dssddsddsadsa","dsdsaddsdsadsa");

        backView.setOnClickListener(new LiveFinishClickListener(this));

        headerView = LayoutInflater.from(context).inflate(R.layout.adapter_live_finish_item_header, null);

        statusDesc = (TextView) headerView.findViewById(R.id.tv_status_desc);
        headerImage = (ImageView) headerView.findViewById(R.id.iv_header);
        careIcon = (ImageView) headerView.findViewById(R.id.iv_care);

        nicknameView = (TextView) headerView.findViewById(R.id.tv_nickname);
        sexIcon = (ImageView) headerView.findViewById(R.id.iv_sex);
        prizeNumView = (TextView) headerView.findViewById(R.id.tv_prize_num);
        viewCountView = (TextView) headerView.findViewById(R.id.tv_view_count);
        fansNumView = (TextView) headerView.findViewById(R.id.tv_fans_num);


        hintView1 = (TextView) headerView.findViewById(R.id.tv_hint_1);
        hintView2 = (TextView) headerView.findViewById(R.id.tv_hint_2);
        bottomLayout = headerView.findViewById(R.id.layout_bottom);
        funButton = (Button) headerView.findViewById(R.id.btn_go_fun);
        homeButton = (Button) headerView.findViewById(R.id.btn_go_home);


        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Mode.NONE turns off pull gestures on the refresh frame.
        recyclerView.getPtrClassicFrameLayout().setMode(PtrFrameLayout.Mode.NONE);
        noticeAdapter = new LiveRecommendAdapter(context, recommendList,
                new LiveNoticeItemClickListener(this));
        recyclerView.setAdapter(noticeAdapter,manager);
        recyclerView.removeHeaderView(headerView);
        recyclerView.setOnRefreshAndLoadMoreListener(new RefreshListener());

        careIcon.setOnClickListener(new ClickListener());
        funButton.setOnClickListener(new ClickListener());
        homeButton.setOnClickListener(new ClickListener());

        // Status 0 shows the ended text; every other value, not only 1, shows the stuck text.
        if(status==0){
            statusDesc.setText("直播结束");
        } else {
            statusDesc.setText("主播路上卡住了");
        }

        // A json extra avoids the network request. Parse errors are printed and swallowed, which
        // leaves the header unbound and sends no request.
        if(!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<LiveInfoEndBean>(){}.getType();
                LiveInfoEndBean response = gson.fromJson(json, type);
                if(response!=null) response.setIsFollow(isFollow);
                showRecommendList(response);
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            loadLiveInfo();
        }
    }

    /**
     * With no json and isFollow 0, initUI always loads from the server.
     */
    public static void start(Context context, int status,String liveInfoId){
        start(context,status, liveInfoId,null,0);
    }

    public static void start(Context context, int status,String liveInfoId,String json,int isFollow){
        Intent intent = new Intent(context, LiveFinishActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("liveInfoId", liveInfoId);
        intent.putExtra("json",json);
        intent.putExtra("isFollow",isFollow);
        context.startActivity(intent);
    }

    /**
     * One class serves the follow icon and both buttons, which are told apart by view id; both
     * buttons just close the screen.
     */
    private class ClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.iv_care){
                starUser();
            } else if(view.getId() == R.id.btn_go_fun){
                finish();
            }  else if(view.getId() == R.id.btn_go_home){
                finish();
            }
        }
    }

    /**
     * Last info bound; it is null until a response arrives, and while null starUser returns early.
     */
    private LiveInfoEndBean liveInfo;

    /**
     * Stores the info before the null check, so a null argument also clears any earlier value. A
     * non-null info posts a "closeLive" EventBus message carrying the streamer's userId before the
     * header is filled.
     */
    void bindLiveInfo(LiveInfoEndBean liveInfo){
        this.liveInfo = liveInfo;
        if(liveInfo==null) return;
        // 使用EventBus发送一条关闭直播间的消息
        EventMessage msg = new EventMessage("closeLive");
        msg.userId = liveInfo.getUserId();
        EventBus.getDefault().post(msg);
        String headImgUrl = liveInfo.getHeadImgUrl();
        GlideImageUtlis imageUtils = GlideImageUtlis.getInstance();
        ImageOptions options = new ImageOptions();
        options.setLoadingRes(R.mipmap.czcnorimg);
        options.setErrorRes(R.mipmap.sy_redbag_tk);
        imageUtils.loadCircleImage(headerImage, headImgUrl, options);
        if(liveInfo.getIsFollow()==1)
            careIcon.setVisibility(View.GONE);
        else
            careIcon.setVisibility(View.VISIBLE);
        nicknameView.setText(liveInfo.getNickName());
        // Counts are formatted by StringUtil.getNumberStr and followed by the likes, views and
        // fans labels.
        prizeNumView.setText(StringUtil.getNumberStr(liveInfo.getLikeNum())+"赞");
        viewCountView.setText(StringUtil.getNumberStr(liveInfo.getViewCount())+"观看");
        fansNumView.setText(StringUtil.getNumberStr(liveInfo.getFollowNum())+"粉丝");
    }

    /**
     * Posts the streamer's id as byUserId and the current user's id as userId;
     * LiveFinishStringCallback handles the reply.
     */
    public void starUser(){
        if(liveInfo==null) return;
        loader.show(context);
        Map<String,String> map = new HashMap<>();
        map.put("byUserId",liveInfo.getUserId());
        map.put("userId", UserUtil.getUserId());
        LoggedRequests.postRequestLogged("bbsstar/starUser",
                map,
                new LiveFinishStringCallback(this), null);
    }


    /**
     * Restarts the care icon with the anim_fun_care frames, which must load as an
     * AnimationDrawable for the cast to work, and runs CareAnimEndRunnable 500 ms later.
     */
    final void animateCare(){
        careIcon.clearAnimation();
        careIcon.setImageResource(R.drawable.anim_fun_care);
        AnimationDrawable anim = ((AnimationDrawable) careIcon.getDrawable());
        anim.start();
        careIcon.postDelayed(new CareAnimEndRunnable(this), 500);
    }


}
