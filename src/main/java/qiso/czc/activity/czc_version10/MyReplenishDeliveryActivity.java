/*
 * Collects delivery details (courier and tracking number) for one refund. onCreate reads the
 * refund id from the launching Intent, fills the courier spinner from the static expressInfoList
 * or through a network callback, and makes each of the three photo slots open a photo-choice
 * dialog once camera and storage permissions are available. Chosen photos come back through
 * onPhotoResult, which shows them and tags each image view. The submit handler checks the courier
 * and tracking number, gathers the remark and image data, and posts everything with the refund id
 * through a_2.b.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import c.b.a.a_2;
import c.b.a.e.g;
import c.b.a.e.h;
import qiso.czc.adapter.ExpressAdapter;
import qiso.czc.adapter.RefundAfterSaleSupplierAdapterNew;
import api.ApiConfig;
import qiso.czc.customview.widget.CamearPhotoView;
import qiso.czc.model.cn.ExpressInfoList;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.PermissionUtils;

public class MyReplenishDeliveryActivity extends CameraPhotoActivityBase implements EasyPermissions.PermissionCallbacks {
    /**
     * Assigned once, when the class loads, from RefundAfterSaleSupplierAdapterNew.expressInfos, so
     * every instance shares it and it keeps the list that field referenced at that moment.
     */
    static ArrayList<ExpressInfoList.ExpressInfo> expressInfoList = RefundAfterSaleSupplierAdapterNew.expressInfos;
    @Bind(R.id.spinner)
    AppCompatSpinner spinner;
    @Bind(R.id.emsNumEt)
    EditText emsNumEt;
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
    /**
     * -1 means that nothing has been selected yet; onClick rejects it just as it rejects the
     * placeholder at position 0.
     */
    int selectedExpressIndex = -1;

    private void loadExpressInfos() {
        // A cached, non-empty list is used directly; a null or empty one starts a fetch whose
        // ExpressInfoCallback receives the result as ExpressInfoList.
        if (expressInfoList != null && !expressInfoList.isEmpty()) {
            setupExpressSpinner(expressInfoList);
        } else {
            a_2.b(ApiConfig.baseUrl + "v_3_2/express/expressInfos")
                    .a(new ExpressInfoCallback(this, context, ExpressInfoList.class));
        }
    }

    private String collectImageUrls() {
        return buildImageJson(new View[]{
                uploadImage1.getImageView(),
                uploadImage2.getImageView(),
                uploadImage3.getImageView()
        });
    }

    @OnClick(R.id.sumbitBtn)
    public void onClick() {
        // Index 0 is the "请选择快递公司" placeholder.
        if (selectedExpressIndex <= 0) {
            ToastHelper.showToast("请选择快递公司");
            return;
        }
        // Because the text is trimmed, input that is only spaces counts as empty and is rejected.
        String emsNumber = emsNumEt.getText().toString().trim();
        if (TextUtils.isEmpty(emsNumber)) {
            ToastHelper.showToast("请填写快递单号");
            return;
        }
        String remark = remarkEt.getText().toString().trim();
        String imageUrls = collectImageUrls();

        Map<String, String> map = new HashMap<>();
        map.put("refundId", refundId);
        // The spinner position indexes expressInfoList directly, so the spinner entries must match
        // that static list one-for-one; for example, position 2 sends
        // expressInfoList.get(2).expressId.
        map.put("expressId", expressInfoList.get(selectedExpressIndex).expressId);
        map.put("deliveryId", emsNumber);
        // Remark and images are optional, so their keys are added only when non-empty, whereas
        // refundId, expressId and deliveryId are put on every submission that passes the checks.
        if (!TextUtils.isEmpty(remark)) {
            map.put("refundDeliveryDesc", remark);
        }
        if (!TextUtils.isEmpty(imageUrls)) {
            map.put("refundImgs", imageUrls);
        }
        g requestBuilder = a_2.b(ApiConfig.baseUrl + "v_4_1/refund/saveRefundDeliverySupplier");
        requestBuilder.a(map);
        // The cast assumes the object returned by a_2.b is also an h; otherwise it throws
        // ClassCastException before any callback is attached.
        h jsonRequestBuilder = (h) requestBuilder;
        jsonRequestBuilder.a(new ReplenishDeliverySubmitCallback(this, context, String.class));
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_my_replenish_delivery);
        ButterKnife.bind(this);
        setTitle("补充收货信息");
        // This is null if the activity was started without the refundId extra that start supplies,
        // and that null is put into the request map as is.
        refundId = getIntent().getStringExtra("refundId");

        loadExpressInfos();

        // 设置图片点击监听
        ImageClickListener clickListener = new ImageClickListener();
        uploadImage1.setOnClickListener(clickListener);
        uploadImage2.setOnClickListener(clickListener);
        uploadImage3.setOnClickListener(clickListener);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the first permission in perms is examined. A permanently denied camera or storage
        // permission opens a dialog that offers the app settings screen, a plain denial shows a
        // toast, and any other permission produces no response.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (perms.get(0).equals("android.permission.CAMERA")) {
                AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
                builder.setTitle("请设置相机权限");
                builder.setRationale("必须开取相机权限才可以正常使用相机功能,是否跳转权限列表进行设置");
                builder.build().show();
            } else if (perms.get(0).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
                builder.setTitle("请设置存储权限");
                builder.setRationale("必须开取存储权限才可以下载更新App,是否跳转权限列表进行设置");
                builder.build().show();
            }
        } else {
            if (perms.get(0).equals("android.permission.CAMERA")) {
                ToastHelper.showToast("必须开取相机权限才可以正常使用相机功能!");
            } else if (perms.get(0).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                ToastHelper.showToast("必须开取存储权限才可以使用存储功能!");
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DebugLog.logError("permiss", "onRequestPermissionsResult");
        // Forwarding the result here lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Names are added in list order, so spinner position i corresponds to infos.get(i).
     */
    void setupExpressSpinner(ArrayList<ExpressInfoList.ExpressInfo> infos) {
        List<String> companyNames = new ArrayList<>();
        for (ExpressInfoList.ExpressInfo info : infos) {
            companyNames.add(info.expressCompany);
        }
        ExpressAdapter adapter = new ExpressAdapter(context, companyNames);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new DeliverySpinnerListener(this));
    }

    public static void start(Context context, String refundId) {
        Intent intent = new Intent(context, MyReplenishDeliveryActivity.class);
        intent.putExtra("refundId", refundId);
        context.startActivity(intent);
    }

    @Override
    protected void onPhotoResult(int imageViewId, boolean success, String filePath, String tag) {
        // The slot is resolved by imageViewId. The tag is set on its inner ImageView, the same
        // view that collectImageUrls passes to buildImageJson.
        CamearPhotoView photoView = (CamearPhotoView) findViewById(imageViewId);
        showSampledImage(photoView.getImageView(), filePath);
        photoView.getImageView().setTag(tag);
    }

    class ImageClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The dialog opens only when PermissionUtils reports that the permissions are
            // available; otherwise this tap does nothing further.
            if (PermissionUtils.requestCameraAndStoragePermissions(MyReplenishDeliveryActivity.this)) {
                showPhotoChoiceDialog(id);
            }
        }
    }
}
