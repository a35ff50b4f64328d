/*
 * Collects an anchor's real name, ID number and photos of both sides of the ID card, uploads the
 * photos and submits everything for review. Tapping a card image opens a single-image picker, and
 * the result code decides whether the pick is the front or the back. The picked local path is
 * stored and the matching uploaded URL is cleared. Submit validates the input, shows the loading
 * dialog and uploads the front, then the back, each step started from the previous upload's
 * success callback, before posting the form. Uploaded URLs are kept between attempts, so a retry
 * after a failed step skips images already uploaded.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import api.LoggedRequests;
import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.PermissionUtil;
import qiso.czc.utils.common.UserUtil;
import qiso.czc.utils.cn.upload.Uploader;

public class LiveAnchorAuthActivity extends ActivityBase implements View.OnClickListener {

    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_id_card_desc)
    TextView mTvIdCardDesc;
    @Bind(R.id.mBtnSubmit)
    Button mBtnSubmit;
    @Bind(R.id.edit_username)
    EditText mEditUserName;
    @Bind(R.id.edit_id_card_number)
    EditText mEditIdCardNumber;
    @Bind(R.id.iv_front_id_card)
    ImageView mIvFrontIdCard;
    @Bind(R.id.iv_reverse_id_card)
    ImageView mIvReverseIdCard;
    /**
     * Local file paths chosen in the picker. The URL fields below hold the server address once
     * that path has been uploaded, and are null while the current choice is not yet uploaded.
     */
    private String frontIdCardPath;
    private String reverseIdCardPath;
    private String frontIdCardUrl;
    private String reverseIdCardUrl;
    /**
     * Created in initUI and shown when submission starts; the upload failure paths dismiss it.
     */
    LoadingDialogHelper loadingDialog;

    public static void launch(Context context){
        Intent intent = new Intent(context,LiveAnchorAuthActivity.class);
        context.startActivity(intent);
    }


    public void initUI() {

        backBtn.setOnClickListener(new AuthCloseClick(this));
        title.setText("主播身份认证");
        loadingDialog = new LoadingDialogHelper();
        mTvIdCardDesc.setText("身份证照姓名需与认证信息姓名保持一致");
        // Filters run in array order: length is capped at 20, then any inserted chunk containing a
        // listed symbol is dropped, then any chunk made only of digits is dropped.
        mEditUserName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20),new SpecialCharFilter(),new DigitRejectFilter()});
        // The ID number accepts only letters and digits; a paste with any other character is
        // dropped whole.
        mEditIdCardNumber.setFilters(new InputFilter[]{new AlphanumericFilter()});

        mBtnSubmit.setOnClickListener(this);
        mIvFrontIdCard.setOnClickListener(this);
        mIvReverseIdCard.setOnClickListener(this);

    }

    // Submits the real name, ID number and the uploaded ID card image URLs
    private void uploadAuthInfo(){
        String name = mEditUserName.getText().toString();
        String idCardNumber = mEditIdCardNumber.getText().toString();
        Map<String,String> map = new HashMap<>();
        map.put("realName",name);
        map.put("cardNumber",idCardNumber);
        // Both URLs are filled by the time this runs, because uploadImages and the upload callback
        // only call it after the front and reverse URLs are set.
        map.put("idcardUrl",frontIdCardUrl);
        map.put("idcardBgUrl",reverseIdCardUrl);
        map.put("uid",UserUtil.getUserId());
        LoggedRequests.postRequestLogged("liveAuth/authAdd", map, new AnchorAuthCallback(this), null);
    }

    /**
     * Receives upload results for both sides. The tag given to upload, "front" or "reverse", tells
     * which image the URL belongs to and drives the next step of the chain.
     */
    private class IdCardUploadCallback implements Uploader.UploadCallback{

        @Override
        public void onProgress(long progress, long max, String tag) {

        }

        @Override
        public void onSuccess(String url, String tag) {
            Log.i("QCS","图片url->"+url);
            Log.i("QCS","图片tag->"+tag);
            try {
                // When the front is done, the back is uploaded next with the same callback if it
                // has no URL yet; otherwise the form goes out. Example: on a retry where only the
                // front was picked again, reverseIdCardUrl is still set, so the form is posted
                // right away.
                if("front".equals(tag)) {
                    if (!TextUtils.isEmpty(url)) {
                        frontIdCardUrl = url;
                        if (TextUtils.isEmpty(reverseIdCardUrl)) {
                            Uploader uploader = Uploader.getInstance();
                            // The activity's own loadingDialog is already showing at this point,
                            // and the uploader is told not to show its loading.
                            uploader.setShowLoading(false);
                            uploader.upload(mContext, reverseIdCardPath, "reverse", new IdCardUploadCallback());
                        } else {
                            uploadAuthInfo();
                        }
                    } else {
                        // An empty URL counts as a failed upload: the dialog is closed and
                        // frontIdCardUrl stays unset, so the next submit uploads the front again.
                        loadingDialog.dismiss();
                        Log.i("QCS", "身份证正面上传失败");
                        ToastHelper.showLongToast("身份证上传失败");
                    }

                }else if("reverse".equals(tag)){
                    if(!TextUtils.isEmpty(url)) {
                        reverseIdCardUrl = url;
                        uploadAuthInfo();
                    }else{
                        loadingDialog.dismiss();
                        Log.i("QCS", "身份证反面上传失败");
                        ToastHelper.showLongToast("身份证上传失败");
                    }

                }
            }catch (Exception e){
                // Any exception while starting the next step or submitting closes the dialog so
                // the screen is not left blocked.
                loadingDialog.dismiss();
                ToastHelper.showLongToast("身份证上传失败");
                Log.i("QCS","异常->"+e.getMessage());
            }
        }

        @Override
        public void onFailure(String erroMessage, String tag) {
            // The cached URLs are left untouched, so a retry resumes with the side that failed.
            if(loadingDialog!=null){
                loadingDialog.dismiss();
            }
            ToastHelper.showLongToast("图片上传失败");
        }
    }

    /**
     * Checks the fields in order and toasts only the first problem. Each image side passes if it
     * has either a picked local path or an already uploaded URL.
     */
    private boolean validateInput(){
        if(TextUtils.isEmpty(mEditUserName.getText().toString())){
            ToastHelper.showToast("请输入姓名");
            return false;
        }
        if(TextUtils.isEmpty(mEditIdCardNumber.getText().toString())){
            ToastHelper.showToast("请输入身份证号码");
            return false;
        }
        if(TextUtils.isEmpty(frontIdCardPath)&&TextUtils.isEmpty(frontIdCardUrl)){
            ToastHelper.showToast("请选择身份证正面");
            return false;
        }
        if(TextUtils.isEmpty(reverseIdCardPath)&&TextUtils.isEmpty(reverseIdCardUrl)){
            ToastHelper.showToast("请选择身份证反面");
            return false;
        }
        return true;
    }

    private void uploadImages(){
        // Starts the chain at the first side that still lacks a URL: the front, else the back,
        // else it submits directly when both are already uploaded.
        if(validateInput()){

            loadingDialog.show(mContext);
            if(TextUtils.isEmpty(frontIdCardUrl)) {

                Uploader uploader = Uploader.getInstance();
                uploader.setShowLoading(false);
                uploader.upload(mContext, frontIdCardPath, "front", new IdCardUploadCallback());

            }else if(TextUtils.isEmpty(reverseIdCardUrl)){

                Uploader uploader = Uploader.getInstance();
                uploader.setShowLoading(false);
                uploader.upload(mContext, reverseIdCardPath, "reverse", new IdCardUploadCallback());

            }else{
                uploadAuthInfo();
            }
        }
    }

    private void openPicker(int requestCode){
        // The picker opens only when requestPermissions returns true for storage and camera. 100
        // is the permission request code, separate from the 1000 and 1001 picker codes.
        if(PermissionUtil.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},100)) {
            BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
            config.needCamera(R.drawable.icon_album_camera).withMaxCount(1);
            Boxing.of(config).withIntent(mContext, BoxingActivity.class).start(this, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the code openPicker gets for the front image, and 1001 the code for the back.
        if(requestCode == 1000&&resultCode== Activity.RESULT_OK){
            try {
                ArrayList<BaseMedia> baseMedias = Boxing.getResult(data);
                if(baseMedias.size()>0){
                    frontIdCardPath = baseMedias.get(0).getPath();
                    // Clearing the URL makes the next submit upload the newly picked file instead
                    // of reusing the old upload.
                    frontIdCardUrl = null;
                    String uri = "file://"+frontIdCardPath;
                    GlideImageUtlis.getInstance().loadImageDefault(mIvFrontIdCard,uri);
                }
            }catch (Exception e){
                // A failure while reading the picker result is only logged; the earlier selection
                // stays in place.
                e.printStackTrace();
            }

        }else if(requestCode == 1001&&resultCode== Activity.RESULT_OK){
            try {
                ArrayList<BaseMedia> baseMedias = Boxing.getResult(data);
                if(baseMedias.size()>0){
                    reverseIdCardPath = baseMedias.get(0).getPath();
                    reverseIdCardUrl = null;
                    String uri = "file://"+reverseIdCardPath;
                    GlideImageUtlis.getInstance().loadImageDefault(mIvReverseIdCard,uri);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id==R.id.mBtnSubmit){
            if(validateInput()){
                uploadImages();
            }
        }else if(id==R.id.iv_front_id_card){
            openPicker(1000);
        }else if(id==R.id.iv_reverse_id_card){
            openPicker(1001);
        }
    }

    private class DigitRejectFilter implements InputFilter{

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Example: typing "5" or pasting "123" is rejected, but "a1" passes because the whole
            // chunk must be digits. A deletion passes an empty source, which also matches, and
            // returning "" still deletes.
            String regEx = "^[0-9]*$";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(source.toString());
            if (m.find()) return "";
            return null;
        }
    }

    private class AlphanumericFilter implements InputFilter{

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Unlike the name filter, a chunk is kept only if every character is a letter or
            // digit: "12x" is kept and "12-3" is dropped.
            String regEx = "^[A-Za-z0-9]+$";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(source.toString());
            if (m.find()) return null;
            return "";
        }
    }

    private class SpecialCharFilter implements InputFilter{

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Covers both ASCII and full-width symbols; one match anywhere in the inserted chunk
            // drops the whole chunk.
            String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(source.toString());
            if (m.find()) return "";
            return null;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_anchor_auth);
        // Views must be bound before initUI, which uses them.
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields bound in onCreate.
        ButterKnife.unbind(this);
    }

}
