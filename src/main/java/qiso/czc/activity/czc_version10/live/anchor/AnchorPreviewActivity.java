/*
 * Runs the anchor's camera preview before going live. It starts the local preview through the
 * shared MLVBLiveRoom instance, lets the anchor switch camera and open a beauty and filter dialog,
 * and hands the start button to PreviewStartClick. The dialog reports choices back through the
 * BeautyParamsListener methods, which record them in beautyModel and the static filterBitmap
 * rather than applying them here. startLive posts liveInfo/startLive and requestImConfig fetches
 * the IM configuration. Leaving by the back key or the back button first tells the server to close
 * the pre-live record when status is non-zero, then stops the preview.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qc.liteav.demo.beauty.BeautyParamsListener;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.LoggedRequests;
import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.liveDialog.live.anchor.BeautyDialog;
import qiso.czc.model.cn.live.BeautyModel;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.StatusBarUtil;
import qiso.czc.utils.common.UserUtil;
import qiso.czc.utils.common.Live.LiveMangerUtil;
import qiso.czc.utils.common.Live.liveroom.MLVBLiveRoom;
import qiso.czc.utils.common.ScreenUtils;

public class AnchorPreviewActivity extends ActivityBase implements View.OnClickListener, BeautyParamsListener
{
    public static String TAG = "AnchorPreviewActivity";
    private View previewBar;
    private FrameLayout backLayout;
    private LinearLayout switchLayout;
    private LinearLayout beautyLayout;
    private RelativeLayout filterLayout;
    private RelativeLayout startLayout;
    /**
     * This field is static, so it outlives this activity; onCreate resets it to null so a filter
     * chosen in an earlier preview is not carried over.
     */
    public static Bitmap filterBitmap;
    private TXCloudVideoView videoView;
    private MLVBLiveRoom liveRoom;
    String infoId;
    String videoQuality;
    /**
     * Raised by every requestImConfig call, counting the attempts made by this instance.
     */
    public int imLoginCount = 0; // 请求ImConfig的次数
    /**
     * Holds the camera side as "0" or "1" and is flipped on each switch click, alongside
     * switchCamera.
     */
    String cameraFacing = "0";
    private BeautyDialog filterDialog;
    BeautyModel beautyModel;
    /**
     * Copied from the intent's "status" extra, and 1 when that extra is absent; 0 makes
     * closePreLiveInfo skip its request.
     */
    private int status = 0;

    /**
     * 检查权限
     */
    final boolean checkPermissions()
    {
        // Any exception during the checks is logged and treated as all permissions held, so the
        // method returns true.
        try
        {
            List<String> permissions = new ArrayList<>();
            // 兼容android6.0以上的动态权限
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M )
            {
                if ( ContextCompat.checkSelfPermission( AnchorPreviewActivity.this, Manifest.permission.CAMERA ) != PackageManager.PERMISSION_GRANTED )
                {
                    // 进入到这里代表没有权限
                    permissions.add( Manifest.permission.CAMERA );
                }
                if ( ContextCompat.checkSelfPermission( AnchorPreviewActivity.this, Manifest.permission.RECORD_AUDIO ) != PackageManager.PERMISSION_GRANTED )
                {
                    permissions.add( Manifest.permission.RECORD_AUDIO );
                }
                if ( ContextCompat.checkSelfPermission( AnchorPreviewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED )
                {
                    permissions.add( Manifest.permission.WRITE_EXTERNAL_STORAGE );
                }
                // Requests only the missing permissions, under request code 100, and returns false
                // while that request is pending. Below Android 6.0 nothing is checked and true is
                // returned.
                if ( permissions.size() > 0 )
                {
                    ActivityCompat.requestPermissions( AnchorPreviewActivity.this, permissions.toArray( new String[permissions.size()] ), 100 );
                    return false;
                }
            }
        }
        catch ( Exception e )
        {
            DebugLog.logInfo( "QCS", "异常:" + e.getMessage() );
        }
        return true;
    }

    private void initView()
    {
        previewBar = findViewById( R.id.viewLiveAnchorPreviewBar );
        ScreenUtils.setStatusBarPadding( this, previewBar );
        backLayout = findViewById( R.id.flLiveAnchorPreviewBack );
        backLayout.setOnClickListener( this );
        switchLayout = findViewById( R.id.rlLiveAnchorPreviewSwitch );
        switchLayout.setOnClickListener( this );
        beautyLayout = findViewById( R.id.rlLiveAnchorPreviewBeauty );
        beautyLayout.setOnClickListener( this );
        filterLayout = findViewById( R.id.rlLiveAnchorPreviewFilter );
        filterLayout.setOnClickListener( this );
        startLayout = findViewById( R.id.rlLiveAnchorPreviewStart );
        startLayout.setOnClickListener( this );
        videoView = findViewById( R.id.tvTXCloudVideoView );
        // This replaces the listener set a few lines above, so start clicks reach
        // PreviewStartClick and never onClick.
        startLayout.setOnClickListener( new PreviewStartClick( this ) );
    }

    public void closePreLiveInfo()
    {
        // Example: opened with status 0, nothing is sent; opened without a status extra, status is
        // 1 and the close request goes out.
        if ( status == 0 )
            return;
        Map<String, String> map = new HashMap<>();
        map.put( "liveInfoId", infoId );
        LoggedRequests.postRequestLogged( "liveInfo/closePreLiveInfo", map, new PreviewNoOpCallback( this ), null );
    }

    @Override
    public void onBackPressed()
    {
        // The superclass back handling runs first, then the same close request and preview stop
        // that the back button performs before finish.
        super.onBackPressed();
        closePreLiveInfo();
        liveRoom.stopLocalPreview();
    }

    @Override
    public void onClick( View v )
    {
        int id = v.getId();
        if ( id == R.id.flLiveAnchorPreviewBack )
        {
            closePreLiveInfo();
            liveRoom.stopLocalPreview();
            finish();
        }
        else if ( id == R.id.rlLiveAnchorPreviewSwitch )
        {
            // Only the stored facing value is toggled here; liveRoom does the actual camera
            // switch.
            if ( cameraFacing.equals( "0" ) )
            {
                cameraFacing = "1";
            }
            else
            {
                cameraFacing = "0";
            }
            liveRoom.switchCamera();
        }
        else if ( id == R.id.rlLiveAnchorPreviewBeauty )
        {
            // The beauty button asks for the dialog without the filter page, with type 0; the
            // filter button below asks for the filter page with type 1.
            showBeautyDialog( false, 0 );
        }
        else if ( id == R.id.rlLiveAnchorPreviewFilter )
        {
            showBeautyDialog( true, 1 );
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        StatusBarUtil.setStatusBarColor( this, 0 );
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
        {
            // 设置导航栏的背景颜色
            getWindow().setNavigationBarColor( ContextCompat.getColor( this, R.color.color_000000 ) );
        }
        infoId = getIntent().getStringExtra( "infoId" );
        status = getIntent().getIntExtra( "status", 1 );
        videoQuality = getIntent().getStringExtra( "videoQuality" );
        // setContentView must come before initView, because its findViewById calls need the
        // inflated layout.
        setContentView( R.layout.activity_live_anchor_preview );
        beautyModel = new BeautyModel();
        // 获取liveRoom实例
        liveRoom = MLVBLiveRoom.sharedInstance( this );
        filterBitmap = null;
        initView();
        // initView runs before initData because the preview needs videoView, which initView looks
        // up.
        initData();
    }

    /**
     * 开启本地预览
     */
    public void initData()
    {
        liveRoom.startLocalPreview( true, videoView );
    }

    public void startLive()
    {
        // Sends the logged-in user's id together with the pre-live record id;
        // PreviewPublishCallback receives the server's answer.
        Map<String, String> map = new HashMap<>();
        map.put( "userId", UserUtil.getUserId() );
        map.put( "infoId", infoId );
        LoggedRequests.postRequestLogged( "liveInfo/startLive", map, new PreviewPublishCallback( this, this ), null );
    }

    /**
     * 请求IM配置
     */
    public void requestImConfig()
    {
        // The count is raised before the request is made, so it already includes the attempt in
        // flight.
        imLoginCount++;
        LiveMangerUtil.getInstance().getImConfiguration( new LoginCallbackListener( this ) );
    }

    @Override
    public void setBeautyLevel( int beautyLevel )
    {
        Log.i( TAG, "beautyLevel" + beautyLevel );
        // The beauty level is stored on its own, apart from the style, ruddy and whiteness choice
        // below.
        beautyModel.setmBeautyLevel( beautyLevel );
    }

    @Override
    public void setBeautyStyle( int beautyStyle )
    {
        Log.i( TAG, "beautyStyle" + beautyStyle );
        // Style, ruddy and whiteness exclude each other in beautyModel: each setter records its
        // own position and type and zeroes the other two levels. Example: setRuddyLevel(5) after
        // setBeautyStyle(2) leaves type 2, position 4, ruddy 5, style 0 and white 0.
        beautyModel.setChooseType( 0 );
        beautyModel.setChoosePostion( beautyStyle );
        beautyModel.setmBeautyStyle( beautyStyle );
        beautyModel.setmWhiteLevel( 0 );
        beautyModel.setmRuddyLevel( 0 );
    }


    @Override
    public void setFilter( Bitmap bitmap, int filterPostion )
    {
        Log.i( TAG, "filterImage" + filterPostion );
        Log.i( TAG, "filterImage" + bitmap );
        // The bitmap is kept in the static field rather than in beautyModel, which only records
        // the filter's position.
        filterBitmap = bitmap;
        Log.i( TAG, "FILTERURL" + filterBitmap );
        beautyModel.setFilterPostion( filterPostion );
    }

    /**
     * This and the other empty listener methods below record nothing, so those dialog settings
     * never reach beautyModel.
     */
    @Override
    public void setGreenScreenFile( String path )
    {

    }

    @Override
    public void setFilterStrength( float filterValue )
    {
        Log.i( TAG, "setFilterStrength" + filterValue );
        // The strength is stored as given; no range is enforced here.
        beautyModel.setStrength( filterValue );
    }

    @Override
    public void setMotionTmpl( String cosName )
    {

    }

    @Override
    public void setMotionMute( boolean isMute )
    {

    }

    @Override
    public void setRuddyLevel( int ruddyLevel )
    {
        Log.i( TAG, "ruddyLevel" + ruddyLevel );
        // Fixed slot 4 with type 2 marks ruddy as the current pick.
        beautyModel.setChoosePostion( 4 );
        beautyModel.setChooseType( 2 );
        beautyModel.setmRuddyLevel( ruddyLevel );
        beautyModel.setmWhiteLevel( 0 );
        beautyModel.setmBeautyStyle( 0 );
    }

    @Override
    public void setWhitenessLevel( int whitenessLevel )
    {
        Log.i( TAG, "setWhitenessLevel" + whitenessLevel );
        // Whiteness takes slot 5 with type 1.
        beautyModel.setChoosePostion( 5 );
        beautyModel.setChooseType( 1 );
        beautyModel.setmWhiteLevel( whitenessLevel );
        beautyModel.setmBeautyStyle( 0 );
        beautyModel.setmRuddyLevel( 0 );
    }

    @Override
    public void setEyeScaleLevel( int eyeScaleLevel )
    {

    }

    @Override
    public void setFaceSlimLevel( int faceSlimLevel )
    {

    }

    @Override
    public void setFaceVLevel( int faceVLevel )
    {

    }

    @Override
    public void setChinLevel( int chinSlimLevel )
    {

    }

    @Override
    public void setFaceShortLevel( int faceShortLevel )
    {

    }

    @Override
    public void setNoseSlimLevel( int noseSlimLevel )
    {

    }

    @Override
    public void setEyeLightenLevel( int eyeLightenLevel )
    {

    }

    @Override
    public void setToothWhitenLevel( int toothWhitenLevel )
    {

    }

    @Override
    public void setWrinkleRemoveLevel( int wrinkleRemoveLevel )
    {

    }

    @Override
    public void setPounchRemoveLevel( int pounchRemoveLevel )
    {

    }

    @Override
    public void setSmileLinesRemoveLevel( int smileLinesRemoveLevel )
    {

    }

    @Override
    public void setForeheadLevel( int foreheadLevel )
    {

    }

    @Override
    public void setEyeDistanceLevel( int eyeDistanceLevel )
    {

    }

    @Override
    public void setEyeAngleLevel( int eyeAngleLevel )
    {

    }

    @Override
    public void setMouthShapeLevel( int mouthShapeLevel )
    {

    }

    @Override
    public void setNoseWingLevel( int noseWingLevel )
    {

    }

    @Override
    public void setNosePositionLevel( int nosePositionLevel )
    {

    }

    @Override
    public void setLipsThicknessLevel( int lipsThicknessLevel )
    {

    }

    @Override
    public void setFaceBeautyLevel( int faceBeautyLevel )
    {

    }

    /**
     * status is forwarded so the new preview knows whether closing it must notify the server.
     */
    public static void start( Context context, String infoId, String videoQuality, int status )
    {
        Intent intent = new Intent( context, AnchorPreviewActivity.class );
        intent.putExtra( "infoId", infoId );
        intent.putExtra( "status", status );
        intent.putExtra( AnchorActivity.EXTRA_VIDEO_QUALITY, videoQuality );
        context.startActivity( intent );
    }

    public void showBeautyDialog( boolean showFilter, int filterType )
    {
        // The dialog is built once per activity; later calls only show it again, so showFilter and
        // filterType take effect only on the first call. Example: pressing beauty and then filter
        // reuses the dialog built with (false, 0).
        if ( filterDialog != null )
        {
            filterDialog.show();
        }
        else
        {
            filterDialog = new BeautyDialog( this, liveRoom, this );
            filterDialog.applyBeauty( showFilter, filterType, 0, 0, 0, 0 );
            filterDialog.show();
        }
    }
}
