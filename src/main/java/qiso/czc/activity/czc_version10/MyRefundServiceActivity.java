/*
 * A screen for refusing a refund and asking customer service to step in, with a remark and up to
 * three photos. start launches it with the refund id, and onCreate reads that id, works out the
 * user type from the merchant flag, and fixes the endpoint URL. Tapping a photo view asks for
 * camera and storage permission first, then opens the photo choice dialog. onPhotoResult shows the
 * chosen image in the view that was tapped and tags it with the file name. Submitting sends the
 * refund id, the user type, the trimmed remark and the image JSON built from the three views.
 * Permission results are routed through EasyPermissions back to this activity's callbacks.
 */
package qiso.czc.activity.czc_version10;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import api.ApiConfig;
import qiso.czc.customview.widget.CamearPhotoView;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.PermissionUtils;

public class MyRefundServiceActivity extends CameraPhotoActivityBase implements EasyPermissions.PermissionCallbacks {
    @Bind(R.id.remarkEt)
    EditText remarkEt;
    @Bind(R.id.uploadImage1)
    CamearPhotoView uploadImage1;
    @Bind(R.id.uploadImage2)
    CamearPhotoView uploadImage2;
    @Bind(R.id.uploadImage3)
    CamearPhotoView uploadImage3;
    @Bind(R.id.sumbitBtn)
    Button sumbitBtn;
    String refundId;
    int userType;
    String applyUrl;

    /**
     * Passes the three image views to buildImageJson in a fixed order, first to third, and returns
     * its string for the refundImgs field.
     */
    private String getUploadedImages() {
        return buildImageJson(new ImageView[]{uploadImage1.getImageView(), uploadImage2.getImageView(), uploadImage3.getImageView()});
    }

    /**
     * The id is stored under the key refundId, which is the key onCreate reads back.
     */
    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, MyRefundServiceActivity.class);
        starter.putExtra("refundId", orderId);
        context.startActivity(starter);
    }

    @OnClick({R.id.uploadImage1, R.id.uploadImage2, R.id.uploadImage3, R.id.sumbitBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sumbitBtn:
                submitRefund(refundId, userType);
                break;
            case R.id.uploadImage1:
                // The dialog opens only when the permission helper returns true.
                // onPermissionsGranted does nothing, so after granting, the user has to tap the
                // photo again.
                if (PermissionUtils.requestCameraAndStoragePermissions(this)) {
                    showPhotoChoiceDialog(view.getId());
                }
                break;
            case R.id.uploadImage2:
                if (PermissionUtils.requestCameraAndStoragePermissions(this)) {
                    showPhotoChoiceDialog(view.getId());
                }
                break;
            case R.id.uploadImage3:
                if (PermissionUtils.requestCameraAndStoragePermissions(this)) {
                    showPhotoChoiceDialog(view.getId());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_refund_service);
        ButterKnife.bind(this);
        setTitle("拒绝并申请客服介入");
        refundId = getIntent().getStringExtra("refundId");
        // Sent as "1" for a merchant and "0" otherwise.
        userType = ImageLoaderApplication.isMerchant() ? 1 : 0;
        applyUrl = ApiConfig.baseUrl + "v_3_2/refund/applyArbitrament";
        sumbitBtn.setText("拒绝并申请客服介入");
        remarkEt.setHint(String.format("填写%s说明,最多500字", "申请客服介入"));
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Only the first denied permission is looked at. If it is permanently denied, a dialog offers
     * to open the app settings; otherwise a toast is shown. Permissions other than camera and
     * storage get no response.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (perms.get(0).equals(Manifest.permission.CAMERA))
                new AppSettingsDialog.Builder(this)
                        .setTitle("请设置相机权限")
                        .setRationale("必须开取相机权限才可以正常使用相机功能,是否跳转权限列表进行设置")
                        .build()
                        .show();
            else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new AppSettingsDialog.Builder(this)
                        .setTitle("请设置存储权限")
                        .setRationale("必须开取存储权限才可以下载更新App,是否跳转权限列表进行设置")
                        .build()
                        .show();
            }
        } else {
            if (perms.get(0).equals(Manifest.permission.CAMERA))
                ToastHelper.showToast("必须开取相机权限才可以正常使用相机功能!");
            else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastHelper.showToast("必须开取存储权限才可以使用存储功能!");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Passing the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DebugLog.logError("permiss", "onRequestPermissionsResult");
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }


    /**
     * Every value in the map is a string. The remark is trimmed, so a remark of only spaces is
     * sent as an empty string.
     */
    private void submitRefund(String refundId, int userType) {
        Map<String, String> map = new HashMap<>();
        map.put("refundId", refundId);
        map.put("userType", userType + "");
        map.put("refuseDesc", remarkEt.getText().toString().trim());
        map.put("refundImgs", getUploadedImages());

        //v_3_2/refund/applyArbitrament
        c.b.a.e.g requestBuilder = c.b.a.a_2.b(applyUrl);
        requestBuilder.a(map);
        ((c.b.a.e.h) requestBuilder).a(new RefundServiceSubmitCallback(this, context, String.class));
    }

    @Override
    protected void onPhotoResult(int viewId, boolean success, String path, String name) {
        // The cast assumes the id belongs to one of the CamearPhotoView fields, which holds for
        // the ids the click handler passes on.
        CamearPhotoView photoView = (CamearPhotoView) findViewById(viewId);
        showSampledImage(photoView.getImageView(), path);
        // The file name is kept as the image view's tag, so it stays with the view that
        // getUploadedImages later hands to buildImageJson.
        photoView.getImageView().setTag(name);
    }
}
