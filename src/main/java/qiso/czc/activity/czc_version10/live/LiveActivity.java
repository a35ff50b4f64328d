/*
 * Hosts the live fragment and passes the typeID extra on to it as a fragment argument. It also
 * receives runtime permission results: onRequestPermissionsResult forwards them to
 * EasyPermissions, which then calls back onPermissionsGranted or onPermissionsDenied on this
 * activity.
 */
package qiso.czc.activity.czc_version10.live;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.fragment.cn.Live.LiveFragment;
import qiso.czc.utils.common.ChannelTheme;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

public class LiveActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks{

    public String typeID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChannelTheme.applyChannelStatusBar(this);
        setContentView(R.layout.activity_live);
        typeID = getIntent().getStringExtra("typeID");
        // The fragment is added only on first creation. After recreation the FragmentManager
        // restores it, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            LiveFragment mainFragment = new LiveFragment();
            Bundle arguments = new Bundle();
            arguments.putString("typeID", typeID);
            mainFragment.setArguments(arguments);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_layout,mainFragment);
            transaction.commit();
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the first denied permission is checked, and only write-storage gets a response. If
        // it was permanently denied, the user is offered the system settings screen; otherwise a
        // toast explains the need.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)){
            if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new AppSettingsDialog.Builder(this).setTitle("请设置存储权限").setRationale("必须开取存储权限才可以使用存储功能,是否跳转权限列表进行设置").build().show();
            }
        }else {
            if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastHelper.showToast("必须开取存储权限才可以使用存储功能!");
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DebugLog.logError("permiss","onRequestPermissionsResult");
        // Without this forwarding call, EasyPermissions never reaches the granted and denied
        // callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
