/*
 * Edits the user's identity-card record: on creation it requests the saved data, then lets the
 * user pick or photograph the two card images, upload them, choose start and end dates and submit.
 * Tapping a photo view passes a permission check and then either previews the existing image or
 * opens an action sheet. The picked image's path comes back in onActivityResult and is kept as the
 * tag of that view's ImageView. The upload button copies those tags into identityImgFace and
 * identityImgBack, and confirm sends whatever those fields hold, together with the typed name,
 * number and dates.
 */
package qiso.czc.activity.czc_version10;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import qiso.czc.customview.widget.ActionSheet;
import qiso.czc.customview.widget.IdentityPhotoView;
import api.ApiConfig;
import qiso.czc.model.cn.IdentityData;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.FileUriUtil;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.ImagePicker;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.cn.permission.PermissionConstants;
import qiso.czc.utils.common.PermissionUtils;

/**
 *  编辑身份证
 * @className: IdentityCompileActivity
 */
public class IdentityCompileActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    @Bind(R.id.return_layout)
    ImageButton returnLayout;
    @Bind(R.id.affirmTv)
    TextView affirmTv;
    @Bind(R.id.uploadImage1)
    IdentityPhotoView uploadImage1;
    @Bind(R.id.uploadImage2)
    IdentityPhotoView uploadImage2;
    @Bind(R.id.uploadBtn)
    Button uploadBtn;
    @Bind(R.id.idStartTimeTv)
    TextView idStartTimeTv;
    @Bind(R.id.idEndTimeTv)
    TextView idEndTimeTv;
    @Bind(R.id.agreeCheck)
    CheckBox agreeCheck;
    @Bind(R.id.textView8)
    TextView textView8;
    @Bind(R.id.userNameEt)
    EditText userNameEt;
    @Bind(R.id.idEt)
    EditText idEt;

    IdentityData identityData;

    /**
     * Filled from the photo views' tags when the upload button is pressed and sent on confirm.
     * While null or empty it is left out of the request.
     */
    String identityImgFace = null;
    String identityImgBack = null;
    private int photoSource;
    
    Handler mainHandler;

    /**
     * The camera result branch reads the photo from this path without looking at the returned
     * intent, so it must be set before the camera is launched.
     */
    String cameraImagePath;

    final LoadingDialogHelper uploader = new LoadingDialogHelper();

    /**
     * Id of the photo view whose pick is in progress. onActivityResult looks that view up by this
     * id, so it must be set before the chooser opens.
     */
    int currentViewId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_compile);
        ButterKnife.bind(this);

        mainHandler = new Handler(Looper.getMainLooper());

        loadIdentityData();

    }
    
    /**
     * 加载用户的身份证信息
     */
    private void loadIdentityData() {

        IdentityDataCallback callback = new IdentityDataCallback(this, context, IdentityData.class);

        // Loads from ApiConfig.baseUrl, while saving posts to AppConfig.apiBaseUrl. The response
        // is handled only inside IdentityDataCallback.
        c.b.a.a_2.c(ApiConfig.baseUrl + "order/editIdentityDatas").a(callback);

    }


    /**
     * The three sheet items are: choose an existing photo, take a photo, and cancel. The selected
     * item is handled by IdentityOptionListener.
     */
    protected void showPhotoChooser(int source) {
        photoSource = source;

        ActionSheet sheet = new ActionSheet(context);

        sheet.setItems(Arrays.asList("选择现有的照片", "拍照", "取消"));

        sheet.show();

        sheet.setItemSelectListener(new IdentityOptionListener(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A cancelled or failed result leaves the photo view and its tag unchanged.
        if (resultCode == Activity.RESULT_OK) {
            //本地相册回调
            if (requestCode == 1244) {

                // Both gallery branches end the same way: they decode the file into the view's
                // ImageView, keep the path as its tag for later preview and upload, and show the
                // delete button. They differ only in how the path is read from the intent.
                if (intent != null) {

                    Uri mImageUri = intent.getData();

                    String imagePath = ImagePicker.getFilePath(context, mImageUri);

                    IdentityPhotoView viewById = (IdentityPhotoView) findViewById(currentViewId);
                    showImage(viewById.getImageView(), imagePath);
                    viewById.getImageView().setTag(imagePath);
                    viewById.getDeleteBtn().setVisibility(View.VISIBLE);

                    DebugLog.logError("qiso", "本地相册回调4.4之后的");
                }

            }else if (requestCode == 1240){

                if (intent != null) {

                    String imagePath = ImagePicker.getPathFromIntent(context, intent);

                    IdentityPhotoView viewById = (IdentityPhotoView) findViewById(currentViewId);
                    showImage(viewById.getImageView(), imagePath);
                    viewById.getImageView().setTag(imagePath);
                    viewById.getDeleteBtn().setVisibility(View.VISIBLE);

                    DebugLog.logError("qiso", "本地相册回调4.4之前");
                }


            } else if (requestCode == 1280) {   //拍照

                // Unlike the gallery branches, this one does not check the intent and uses
                // cameraImagePath alone.
                IdentityPhotoView viewById = (IdentityPhotoView) findViewById(currentViewId);
                showImage(viewById.getImageView(), cameraImagePath);
                viewById.getImageView().setTag(cameraImagePath);
                viewById.getDeleteBtn().setVisibility(View.VISIBLE);

                DebugLog.logError("qiso", "拍照");

            }
        }

    }

    @OnClick({R.id.return_layout, R.id.affirmTv, R.id.uploadImage1, R.id.uploadImage2, R.id.uploadBtn, R.id.idStartTimeTv, R.id.idEndTimeTv})
    public void onClick(final View view) {


        int id = view.getId();
        switch (id){
        case R.id.affirmTv:

            // The checks run in order and stop at the first failure: the agreement box, a
            // non-empty name, a non-empty number, then the length of the number.
            if (!agreeCheck.isChecked()) {
                ToastHelper.showToast("请同意身份证信息协议");
                return;
            }

            String name = userNameEt.getText().toString().trim();
            String phone = idEt.getText().toString().trim();
            //时间
            String text = idStartTimeTv.getText().toString();

            String text1 = idEndTimeTv.getText().toString();

            if (TextUtils.isEmpty(name)) {
                ToastHelper.showToast("姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastHelper.showToast("身份证号码不能为空");
                return;
            }
            // Only the length is checked. A 17-character value is rejected, while any 15- or
            // 18-character string passes whatever characters it contains.
            if ((phone.length() != 15) && (phone.length() != 18)) {
                ToastHelper.showToast("填写的身份证号码不正确");
                return;
            }

            String url = AppConfig.apiBaseUrl + "order/saveIdentityDatas";

            Map<String, String> params = new HashMap<>();
            params.put("name", name);
            params.put("identityCard", phone);
            // Empty dates and image paths are left out rather than sent as empty strings; by this
            // point the name and number are always present.
            if (!TextUtils.isEmpty(text)) {
                params.put("beginTime", text);
            }
            if (!TextUtils.isEmpty(text1)) {
                params.put("endTime", text1);
            }
            if (!TextUtils.isEmpty(identityImgFace)) {
                params.put("identityImgFace", identityImgFace); //身份证正面图片路径
            }
            if (!TextUtils.isEmpty(identityImgBack)) {
                params.put("identityImgBack", identityImgBack); //身份证反面图片路径
            }
            c.b.a.e.g request = c.b.a.a_2.c(url);
            request.a(params);

            SaveIdentityCallback callback = new SaveIdentityCallback(this, context, String.class);

            ((c.b.a.e.j) request).a(callback);

            break;
        // Both date fields open the same picker and pass the tapped TextView, so that field's
        // current text seeds the selection.
        case R.id.idEndTimeTv:
            showDatePicker((TextView) view);
            break;
        case R.id.idStartTimeTv:
            showDatePicker((TextView) view);
            break;
        case R.id.return_layout:
            finish();
            break;

        case R.id.uploadBtn:
            //上传照片的URL可能是本地路径，需要上传文件
            if (uploadImage1.getImageView().getTag() != null) {
                // The tag text is copied here before the upload starts, and a later confirm sends
                // this value. A side with no tag keeps its earlier value and starts no upload.
                identityImgFace = uploadImage1.getImageView().getTag().toString();

                uploadImage(uploadImage1.getId(), identityImgFace);

            }
            if (uploadImage2.getImageView().getTag() != null) {
                identityImgBack = uploadImage2.getImageView().getTag().toString();

                uploadImage(uploadImage2.getId(), identityImgBack);

            }

            break;
        case R.id.uploadImage1:

            // The tap does nothing more unless the permission helper returns true.
            if(PermissionUtils.requestCameraAndStoragePermissions(this)) {

                currentViewId = id;

                // A tagged view already holds a photo, so the tap previews that photo instead of
                // opening the chooser.
                Object tag = uploadImage1.getImageView().getTag();
                if (tag != null) {
                    String pic = tag.toString();

                    // A tag without "http" is treated as a local file path and converted to a Uri
                    // string for PhotoActivity. A tag containing "http" is passed on unchanged.
                    if (!pic.contains("http")) {
                        Uri uri = FileUriUtil.fromPath(pic);
                        pic = uri.toString();
                    }
                    ArrayList<String> list = new ArrayList<>();
                    list.add(pic);

                    Intent intent = new Intent(context, PhotoActivity.class);
                    intent.putExtra("list_img", list);
                    startActivity(intent);

                } else {

                    currentViewId = view.getId();

                    showPhotoChooser(view.getId());
                }
            }


            break;
        case R.id.uploadImage2:

            if(PermissionUtils.requestCameraAndStoragePermissions(this)) {

                Object tag = uploadImage2.getImageView().getTag();
                if (tag != null) {
                    String pic = tag.toString();

                    if (!pic.contains("http")) {
                        Uri uri = FileUriUtil.fromPath(pic);
                        pic = uri.toString();
                    }
                    ArrayList<String> list = new ArrayList<>();
                    list.add(pic);

                    Intent intent = new Intent(context, PhotoActivity.class);
                    intent.putExtra("list_img", list);
                    startActivity(intent);

                } else {

                    currentViewId = view.getId();

                    showPhotoChooser(view.getId());
                }
            }


            break;
        default:
            break;
        }

    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * 权限申请失败回调
     *
     *
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // A denial of only the first ignorable permission is skipped silently. In every other case
        // only the first denied permission decides the message, and a permission that is neither
        // camera nor external-storage write shows nothing.
        if(perms.size() == 1 && perms.get(0).equals(PermissionConstants.IGNORABLE_PERMISSIONS[0])){

        }else{

            //用户点击拒绝权限之后的处理方式
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                // The permission is permanently denied, so the system prompt will not appear
                // again; the dialog offers to open the app's settings instead.
                if(perms.get(0).equals(Manifest.permission.CAMERA)){

                    //设置相机权限
                    AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
                    builder.setTitle("请设置相机权限");
                    builder.setRationale("必须开取相机权限才可以正常使用相机功能,是否跳转权限列表进行设置");
                    builder.build().show();

                }else if(perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){

                    //设置存储权限
                    AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
                    builder.setTitle("请设置存储权限");
                    builder.setRationale("必须开取存储权限才可以下载更新App,是否跳转权限列表进行设置");
                    builder.build().show();
                }

            } else {

                if(perms.get(0).equals(Manifest.permission.CAMERA)){
                    ToastHelper.showToast("必须开取相机权限才可以正常使用相机功能!");

                }else if(perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){

                    ToastHelper.showToast("必须开取存储权限才可以使用存储功能!");
                }

            }

        }


    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions needs the raw result forwarded here so it can call onPermissionsGranted
        // or onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        DebugLog.logError("permiss","onRequestPermissionsResult");

        // 转发到EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }





    /** 显示日期选择器 */
    private void showDatePicker(final TextView tv) {
        final int itemTextColor = context.getResources().getColor(R.color.text_red2);

        DatePicker picker = new DatePicker(this);

        picker.setTextColor(itemTextColor);

        picker.setLineColor(itemTextColor);
        picker.setSubmitTextColor(itemTextColor);
        picker.setCancelTextColor(itemTextColor);
        picker.setSubmitText("    确定"); // 确定按钮
        picker.setCancelText("取消    "); // 取消按钮
        picker.setOffset(2);
        picker.setRangeStart(1900, 8, 29); //起始时间
        picker.setRangeEnd(2111, 1, 11); //终值
        // The field's text seeds the selection only when it splits into three parts on "-". For
        // example, "2020-03-15" selects 2020, 3, 15, while empty or differently shaped text falls
        // back to 2017-1-1. Parts that are not numbers make parseInt throw.
        String[] split = tv.getText().toString().split("-");
        if(split.length == 3){
            picker.setSelectedItem(Integer.parseInt(split[0]),Integer.parseInt(split[1]),Integer.parseInt(split[2])); // 选中的日期
        }else{
            picker.setSelectedItem(2017, 1, 1); // 选中的日期
        }

        picker.setOnDatePickListener(new IdentityDatePickListener(this, tv));

        picker.setOnWheelListener(new PickerSelectListener(this, picker));

        picker.show();

    }

    private void uploadImage(final int viewId, final String path) {

        // The dialog is shown on the calling thread before the work moves to a new one. With both
        // sides tagged, two threads start and share this single dialog.
        uploader.show(context);

        new Thread(new LocalTextRunnable(this, path, viewId)).start();
    }

    protected void showImage(ImageView imageView, String imagePath) {

        BitmapFactory.Options option = new BitmapFactory.Options();
        // Decodes at a quarter of each side, so a 4000×3000 photo becomes 1000×750, a sixteenth of
        // the pixels. An undecodable path yields null, which leaves the view blank.
        option.inSampleSize = 4;
        Bitmap bmp = BitmapFactory.decodeFile(imagePath, option);

        imageView.setImageBitmap(bmp);
    }

}
