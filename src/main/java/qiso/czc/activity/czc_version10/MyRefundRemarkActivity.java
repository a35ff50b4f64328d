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

/**
 * 我的退款详情中的 留言
 */
public class MyRefundRemarkActivity extends CameraPhotoActivityBase implements EasyPermissions.PermissionCallbacks {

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
    String submitUrl;

    /**
     * Reads the slots in order 1, 2, 3. Each slot's ImageView carries the tag set in
     * onPhotoResult.
     */
    private String getImagesJson() {
        return buildImageJson(new ImageView[]{uploadImage1.getImageView(), uploadImage2.getImageView(), uploadImage3.getImageView()});
    }

    /**
     * Uses the same "refundId" extra key that onCreate reads.
     */
    public static void start(Context context, String refundId) {
        Intent intent = new Intent(context, MyRefundRemarkActivity.class);
        intent.putExtra("refundId", refundId);
        context.startActivity(intent);
    }

    /**
     * The three image slots share one path. The dialog opens only when the permission check
     * returns true at once, and onPermissionsGranted does nothing. The view id is passed on so
     * onPhotoResult can find the same slot.
     */
    @OnClick({R.id.uploadImage1, R.id.uploadImage2, R.id.uploadImage3, R.id.sumbitBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.uploadImage1:
                if (PermissionUtils.requestCameraAndStoragePermissions(this))
                    showPhotoChoiceDialog(view.getId());
                break;
            case R.id.uploadImage2:
                if (PermissionUtils.requestCameraAndStoragePermissions(this))
                    showPhotoChoiceDialog(view.getId());
                break;
            case R.id.uploadImage3:
                if (PermissionUtils.requestCameraAndStoragePermissions(this))
                    showPhotoChoiceDialog(view.getId());
                break;
            case R.id.sumbitBtn:
                submitMessage(refundId, userType);
                break;
        }
    }


    /**
     * Shares activity_my_refund_service with the reject screen. Only the title, button text, hint
     * and submitUrl differ, so the bound ids must stay valid for both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_refund_service);
        ButterKnife.bind(this);
        setTitle("留言");
        refundId = getIntent().getStringExtra("refundId");
        userType = ImageLoaderApplication.isMerchant() ? 1 : 0;
        submitUrl = ApiConfig.baseUrl + "v_3_2/refund/message";
        sumbitBtn.setText("发表留言");
        // "留言" fills the %s, giving the hint "填写留言说明,最多500字".
        remarkEt.setHint(String.format("填写%s说明,最多500字", "留言"));
    }

    /**
     * Hands the result to EasyPermissions so that onPermissionsGranted or onPermissionsDenied gets
     * called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DebugLog.logError("permiss", "onRequestPermissionsResult");
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Only the first entry in perms decides the message. A permanent denial builds a settings
     * dialog, otherwise the text goes to ToastHelper.showToast. Permissions other than
     * camera and storage get no response.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
                builder.setTitle("请设置相机权限");
                builder.setRationale("必须开取相机权限才可以正常使用相机功能,是否跳转权限列表进行设置");
                AppSettingsDialog appSettingsDialog = builder.build();
                appSettingsDialog.show();
            } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
                builder.setTitle("请设置存储权限");
                builder.setRationale("必须开取存储权限才可以下载更新App,是否跳转权限列表进行设置");
                AppSettingsDialog appSettingsDialog = builder.build();
                appSettingsDialog.show();
            }
        } else {
            if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                ToastHelper.showToast("必须开取相机权限才可以正常使用相机功能!");
            } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastHelper.showToast("必须开取存储权限才可以使用存储功能!");
            }
        }
    }

    /**
     * Sends the same fields as the reject request, only to the message endpoint. msgDesc is
     * trimmed, and there is no emptiness or length check in this method.
     */
    private void submitMessage(String refundId, int userType) {
        Map<String, String> params = new HashMap<>();
        params.put("refundId", refundId);
        params.put("msgDesc", remarkEt.getText().toString().trim());
        params.put("refundImgs", getImagesJson());
        params.put("userType", userType + "");
        c.b.a.e.g requestBuilder = c.b.a.a_2.b(submitUrl);
        requestBuilder.a(params);
        ((c.b.a.e.h) requestBuilder).a(new RefundRemarkCallback(this, context, String.class));
    }

    /**
     * photoId is the slot's view id from showPhotoChoiceDialog. The preview uses the local
     * high-quality file, while the tag keeps thumbnailUrl for getImagesJson. The success flag is
     * not consulted here.
     */
    @Override
    protected void onPhotoResult(int photoId, boolean success, String highQualityImagePath, String thumbnailUrl) {
        CamearPhotoView camearPhotoView = (CamearPhotoView) findViewById(photoId);
        showSampledImage(camearPhotoView.getImageView(), highQualityImagePath);
        camearPhotoView.getImageView().setTag(thumbnailUrl);
    }
}
