/*
 * Shows the screen an anchor sees when their live broadcast is forbidden, and on opening reports
 * the closed broadcast to the server. start packs the broadcast id and the like and share counts
 * into the intent. onCreate reads them back before initView, which builds a clickable
 * contact-support link and then posts liveInfo/closeLiveInfo with those three values. The activity
 * also receives runtime permission results and passes them to EasyPermissions, which calls back
 * into onPermissionsDenied to explain a refused camera or storage permission.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import api.LoggedRequests;
import qiso.czc.activity.czc_version10.BaseActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.live.LiveCloseInfoBean;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.StatusBarUtil;

import android.support.v4.content.ContextCompat;

public class AnchorForbidActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks
{
    private TextView forbidText;
    private ImageView backView;
    private String likeNum;
    private String shareNum;
    private String liveInfoId;

    /**
     * Sends the three intent values as form fields; a value missing from the intent is put in the
     * map as null. CloseInfoCallback handles the response, parsed as LiveCloseInfoBean.
     */
    private void requestCloseLiveInfo()
    {
        Map<String, String> map = new HashMap<>();
        map.put( "liveInfoId", liveInfoId );
        map.put( "likeNum", likeNum );
        map.put( "shareNum", shareNum );
        LoggedRequests.postRequestLogged( "liveInfo/closeLiveInfo", map, new CloseInfoCallback( this, this, LiveCloseInfoBean.class ), null );
    }

    /**
     * The counts travel as strings and are forwarded unchanged to the close request.
     */
    public static void start( Context context, String liveInfoId, String likeNum, String shareNum )
    {
        Intent intent = new Intent( context, AnchorForbidActivity.class );
        intent.putExtra( "liveInfoId", liveInfoId );
        intent.putExtra( "likeNum", likeNum );
        intent.putExtra( "shareNum", shareNum );
        context.startActivity( intent );
    }

    private void initView()
    {
        backView = findViewById( R.id.mBackView );
        backView.setOnClickListener( view ->
        {
            finish();
        } );
        forbidText = findViewById( R.id.tvLiveForbid );
        // The first sentence is 27 characters long, so the spans below start at index 27 and cover
        // only the appended 5-character link text, ending at length 32.
        SpannableString spStr = new SpannableString( "若想恢复，或有异议，请点击联系星河云官方客服进行解封；" + "联系客服>" );
        spStr.setSpan( new ForbidSpanClickListener( this ), 27, spStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        spStr.setSpan( new ForegroundColorSpan( context.getResources().getColor( R.color.liveForbid ) ), 27, spStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );//设置颜色
        forbidText.setText( spStr );
        forbidText.setMovementMethod( LinkMovementMethod.getInstance() );//开始响应点击事件
        // This is called last, so the request runs once per onCreate, after the fields it reads
        // have been set.
        requestCloseLiveInfo();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_anchor_forbid );
        StatusBarUtil.setStatusBarColor( this, 0 );
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
        {
            // 设置导航栏的背景颜色
            getWindow().setNavigationBarColor( ContextCompat.getColor( context, R.color.color_000000 ) );
        }
        // These must be read before initView, because initView sends them straight away in the
        // close request.
        liveInfoId = getIntent().getStringExtra( "liveInfoId" );
        likeNum = getIntent().getStringExtra( "likeNum" );
        shareNum = getIntent().getStringExtra( "shareNum" );
        initView();
    }

    @Override
    public void onPermissionsDenied( int requestCode, List<String> perms )
    {
        // Only the first entry of perms decides the message; a denial led by any permission other
        // than camera or storage shows nothing.
        if ( EasyPermissions.somePermissionPermanentlyDenied( this, perms ) )
        {
            //用户已经拒绝权限
            if ( perms.get( 0 ).equals( Manifest.permission.CAMERA ) )
            {
                // A permanently denied permission can no longer be requested in the app, so this
                // dialog offers to open the system settings page instead.
                new AppSettingsDialog.Builder( this )
                        .setTitle( "请设置相机权限" )
                        .setRationale( "必须开取相机权限才可以正常使用相机功能,是否跳转权限列表进行设置" )
                        .build()
                        .show();
            }
            else if ( perms.get( 0 ).equals( Manifest.permission.WRITE_EXTERNAL_STORAGE ) )
            {
                new AppSettingsDialog.Builder( this )
                        .setTitle( "请设置存储权限" )
                        .setRationale( "必须开取存储权限才可以下载更新App,是否跳转权限列表进行设置" )
                        .build()
                        .show();
            }
        }
        else
        {
            // The permission can still be requested, so a short toast explains why it is needed.
            if ( perms.get( 0 ).equals( Manifest.permission.CAMERA ) )
            {
                ToastHelper.showToast( "必须开取相机权限才可以正常使用相机功能!" );
            }
            else if ( perms.get( 0 ).equals( Manifest.permission.WRITE_EXTERNAL_STORAGE ) )
            {
                ToastHelper.showToast( "必须开取存储权限才可以使用存储功能!" );
            }
        }
    }

    @Override
    public void onPermissionsGranted( int requestCode, List<String> perms )
    {

    }

    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults )
    {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        DebugLog.logError( "permiss", "onRequestPermissionsResult" );
        // Hands the raw result to EasyPermissions, which routes it to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult( requestCode, permissions, grantResults, this );
    }
}
