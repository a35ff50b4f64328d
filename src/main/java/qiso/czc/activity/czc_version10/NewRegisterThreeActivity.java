/*
 * On create, the activity builds a UploadHost grid adapter over the shared images list and asks
 * users/getUserByLoginphone for the user, handing the reply to ShopImagesCallback. Photos come
 * back through onActivityResult, and their paths are passed to the adapter to upload. Upload
 * failures arrive as RegisterEventBar events on the main thread, which the activity receives
 * between EventBus register in onCreate and unregister in onDestroy. The upload button turns the
 * entries into a JSON array and posts it to login/updateShopImages with ShopImagesSubmitCallback.
 */
package qiso.czc.activity.czc_version10;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;
import qiso.czc.adapter.UploadHost;
import qiso.czc.model.cn.CompletionData;
import qiso.czc.model.cn.RegisterEventBar;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.ImagePicker;

/**
 * 补传门店照片（登录返回 12 时打开，extra loginphone）：按门店照片类型逐格上传，全部上传后提交。
 */
public class NewRegisterThreeActivity extends ActivityBase {
    @Bind(R.id.register_three_upload_btn)
    Button uploadButton;

    /**
     * The same list object is given to UploadHost in onCreate and read by uploadBtn, so imageUrl
     * values written through either one are seen by both.
     */
    List<CompletionData.ImagesListBean> images = new ArrayList<>();
    UploadHost adapter;
    String loginphone;

    @OnClick({R.id.register_three_upload_btn})
    public void uploadBtn(View view) {
        JSONArray shopImages = new JSONArray();
        try {
            for (CompletionData.ImagesListBean image : images) {
                // Stops at the first entry whose imageUrl is null or empty, names its eName in the
                // toast, and sends nothing; an empty images list passes this loop and submits
                // "[]".
                if (image.imageUrl == null || image.imageUrl.equals("")) {
                    ToastHelper.showToast("请上传" + image.eName);
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("shopTypeId", image.shopTypeId);
                jsonObject.put("eName", image.eName);
                jsonObject.put("imageUrl", image.imageUrl);
                shopImages.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", loginphone);
        // Sent as one string, e.g. [{"shopTypeId":..., "eName":..., "imageUrl":...}], one object
        // per entry in list order.
        params.put("shopImages", shopImages.toString());
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "login/updateShopImages");
        request.a(params);
        ((c.b.a.e.j) request).a(new ShopImagesSubmitCallback(this, context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_register_three);
        ButterKnife.bind(this);
        setTitle("上传门店照片");
        findViewById(R.id.back_btn).setOnClickListener(new FinishClickListener(this));
        loginphone = getIntent().getStringExtra("loginphone");
        // The adapter starts with the empty list; anything that fills images later shows up in the
        // grid through this reference.
        adapter = new UploadHost(this, images);
        ((GridView) findViewById(R.id.register_three_grid)).setAdapter(adapter);
        EventBus.getDefault().register(this);
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", loginphone);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "users/getUserByLoginphone");
        request.a(params);
        ((c.b.a.e.j) request).a(new ShopImagesCallback(this, context, CompletionData.class));
    }

    /**
     * 上传失败（ImageUploadTask 发出）
     */
    public void onEventMainThread(RegisterEventBar event) {
        adapter.uploadFailed();
        ToastHelper.showToast("图片上传失败,请重试");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return here, and nothing is uploaded.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String path = null;
        // Each request code has its own path source: 1244 resolves the returned URI with
        // getFilePath, 1240 reads the intent with getPathFromIntent, and 1280 asks the adapter for
        // its captured photo and needs no data intent.
        if (requestCode == 1244 && data != null) {
            path = ImagePicker.getFilePath(context, data.getData());
        } else if (requestCode == 1240 && data != null) {
            path = ImagePicker.getPathFromIntent(context, data);
        } else if (requestCode == 1280) {
            path = adapter.getCapturedPhoto();
        }
        // An unknown request code or a missing data intent leaves path null, so no upload starts.
        if (path != null) {
            adapter.uploadPhoto(path);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the bus would keep delivering events to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
