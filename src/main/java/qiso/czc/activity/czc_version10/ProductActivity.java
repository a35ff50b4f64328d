/*
 * Shows a product detail screen, with a live stream player on top when a stream URL is passed.
 * onCreate reads the product, activity, seconds and group-buy ids, plus the live-room id, stream
 * URL and live user id, from the intent. It places a ProductTopFragment and a
 * ProductBottomFragment through the base class, then hands the base's live views to the top
 * fragment. Share and share-settings requests from the base also go to the top fragment. Lifecycle
 * calls are forwarded to the player, and permission results pass through EasyPermissions to
 * onPermissionsDenied.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import de.greenrobot.event.EventBus;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import qiso.czc.event.LiveFloatEvent;
import qiso.czc.fragment.home.ProductBottomFragment;
import qiso.czc.fragment.home.ProductTopFragment;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.Live.LivePalyerView;

public class ProductActivity extends ProductActivityBase implements LivePalyerView.videoViewBack, EasyPermissions.PermissionCallbacks {

    /**
     * Shown only when a non-empty stream URL is passed; otherwise it is set to GONE.
     */
    public LivePalyerView livePlayer;
    String goodId;
    String activitiesId;
    String secondsId;

    public String groupBuyId;
    /**
     * Created in onCreate. bindLiveViews, share and openShareSettings all dereference it, so they
     * rely on onCreate having run first.
     */
    ProductTopFragment topFragment2;
    ProductBottomFragment bottomFragment2;

    //直播间id
    private String liveInfoId;
    //直播间视频播放地址
    private String liveUrl;
    //直播间用户id
    private String liveUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the base layout and binds its views, so the findViewById call and
        // announcement_peopleNum below depend on this call coming first.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        goodId = intent.getStringExtra("Good_Id");
        activitiesId = intent.getStringExtra("ActivitysId");
        secondsId = intent.getStringExtra("SecondsId");
        groupBuyId = intent.getStringExtra("groupBuyId");
        DebugLog.logError("sdsdsasadd", activitiesId + "-------------" + secondsId);
        DebugLog.logError("qqqqqqqqqqqqqqq", goodId + "-----------" + groupBuyId);
        liveInfoId = intent.getStringExtra("live_info_id");
        liveUrl = intent.getStringExtra("live_puall_url");
        liveUserId = intent.getStringExtra("live_get_user_id");

        //初始化直播界面
        livePlayer = (LivePalyerView) findViewById(R.id.livePalyerView);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the player and skips
        // initData and the back-callback registration.
        if (!TextUtils.isEmpty(liveUrl)) {
            livePlayer.initData(liveUrl);
            livePlayer.setVideoViewBack(this);
            livePlayer.setVisibility(View.VISIBLE);
        }else {
            livePlayer.setVisibility(View.GONE);
        }
        // All seven values go to the top fragment, including null for any missing extra; the
        // bottom fragment gets only goodId.
        topFragment2 = ProductTopFragment.newInstance(goodId, activitiesId, secondsId, groupBuyId, liveInfoId, liveUrl, liveUserId);
        setTopFragment(topFragment2);
        bottomFragment2 = ProductBottomFragment.newInstance(goodId);
        setBottomFragment(bottomFragment2);
        // Must run after topFragment2 is created, because bindLiveViews calls into that field.
        bindLiveViews(announcement_peopleNum, liveTypeLinearLayout, livePlayer);

    }

    public void bindLiveViews(TextView view, LinearLayout layout, LivePalyerView view1) {
        topFragment2.bindNoticeViews(view, layout, view1);
    }

    /**
     * Registered on the player only when a stream URL exists; the player's back action closes this
     * screen.
     */
    @Override
    public void onVideoViewBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // When JZVideoPlayer.backPress() returns true, the press is consumed: no LiveFloatEvent is posted
        // and the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        //关闭悬浮窗
        EventBus.getDefault().post(new LiveFloatEvent(true));
        super.onBackPressed();
    }


    /**
     * Pauses the live player and calls JZVideoPlayer.releaseAllVideos, so any JZ video playing
     * stops when the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (livePlayer != null)
            livePlayer.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onResume() {
        // Only the live player is resumed; videos released in onPause are not restarted here.
        super.onResume();
        if (livePlayer != null)
            livePlayer.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (livePlayer != null)
            livePlayer.onDestroy();

    }


    //system share
    @Override
    public void share() {
        // Called by the base class's share buttons and passed straight to the top fragment.
        topFragment2.showShareDialog();
    }

    @Override
    public void openShareSettings() {
        topFragment2.openShareSettings();
    }

    /**
     * EasyPermissions matches the results and calls back onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DebugLog.logError("permiss", "onRequestPermissionsResult");
        /**
         * 权限申请回调
         */
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Granted permissions need no action here.
     */
    @Override
    public void onPermissionsGranted(int i, List<String> list) {

    }


    /**
     * If storage is permanently denied, a dialog leading to the app settings is built and shown. A
     * plain denial only passes the message to ToastHelper.showToast.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 用户拒绝的权限中含有“存储”权限时, 且已经禁止不再提醒
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Only the first entry of perms is compared. A storage denial listed after another
            // permission gets neither the dialog nor the toast.
            if (perms.get(0).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
                builder.setTitle("请设置存储权限");
                builder.setRationale("必须开取存储权限才可以使用存储功能,是否跳转权限列表进行设置");
                builder.build().show();
            }
        } else {
            if (perms.get(0).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                ToastHelper.showToast("必须开取存储权限才可以使用存储功能!");
            }
        }
    }

}
