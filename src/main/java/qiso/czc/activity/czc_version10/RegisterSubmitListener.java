/*
 * Validates the registration form of NewOptimizeRegisterActivity field by field and turns it into
 * two JSON payloads. The "regis" object holds the account, shop and address fields, and the
 * "shopImages" array holds one entry per filled photo slot. Each check stops at the first failure
 * with a toast, so later fields are only checked once earlier ones pass. When addressDetailEdit
 * holds text, every comma-separated number in it is checked, and the map is sent to the update or
 * the register address depending on completionFlag. When that field is empty, no request is sent
 * here and a DialogBottomReferences dialog receives both JSON strings.
 */
package qiso.czc.activity.czc_version10;

import android.text.TextUtils;
import android.view.View;

import c.b.a.a_2;

import com.cn.frame.util.PhoneUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.customview.widget.DialogBottomReferences;
import qiso.czc.model.cn.CompletionData;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

class RegisterSubmitListener implements View.OnClickListener {
    final NewOptimizeRegisterActivity activity;

    RegisterSubmitListener(NewOptimizeRegisterActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(final View view) {
        // The phone is read once here, and the same string is sent later as loginphone.
        String thePhone = activity.phoneInput.getText().toString();

        if (!PhoneUtils.isPhoneNumber(thePhone)) {
            ToastHelper.showToast("请输入正确的手机号码");
            return;
        }
        // Passwords need at least six characters: "12345" has length 5 and is rejected, while
        // "123456" passes.
        if (activity.passwordInput.getText().toString().length() > 5) {

        } else {
            ToastHelper.showLongToast("请输入正确的密码");
            return;
        }
        // Owner name, shop name, category, region, street address and verification code only need
        // to be non-empty, so text of spaces alone counts as filled.
        if (activity.ownerNameInput.getText().toString().length() > 0) {

        } else {
            ToastHelper.showLongToast("请输入联系人姓名");
            return;
        }
//店铺名称
        if (activity.shopNameInput.getText().toString().length() > 0) {

        } else {
            ToastHelper.showLongToast("请输入店铺名称");
            return;
        }
        if (activity.categoryInput.getText().toString().length() > 0) {

        } else {
            ToastHelper.showLongToast("请选择主营品类");
            return;
        }
        if (activity.regionInput.getText().toString().length() > 0) {

        } else {
            ToastHelper.showLongToast("门店地址");
            return;
        }
        if (activity.addressText.getText().toString().length() > 0) {

        } else {
            ToastHelper.showLongToast("请输入街道门牌号");
            return;
        }
        if (activity.verifyCodeInput.getText().length() > 0) {

        } else {
            ToastHelper.showLongToast("请输入验证码");
            return;
        }


        // Both payloads are built even for the empty-referrer path, because the dialog branch also
        // takes them as strings.
        JSONObject jsonRegis = new JSONObject();
        Map<String, String> checkSubmitParams = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        //密码
        String pwd = activity.passwordInput.getText().toString();
        DebugLog.logError("fdssdfdfsddsffdsdsf", activity.regionInput.getText().toString());
        // A slot whose image view tag equals "0" is treated as having no photo. With both slots at
        // "0", no branch matches and shopImages is sent as an empty array "[]".
        try {
            // 只有第一张图片
            if (!activity.getViewTag(activity.uploadPhoto1.getImageView()).equals("0")
                    && activity.getViewTag(activity.uploadPhoto2.getImageView()).equals("0")) {
                // In completion mode the metadata comes from imagesList at the slot's index.
                // Otherwise it comes from imageBeans, and only when that list is long enough, so
                // imageUrl may be sent alone.
                if (activity.completionFlag != null && activity.completionFlag.equals("completion")) {
                    jsonObject.put("shopTypeId", activity.imagesList.get(0).shopTypeId);
                    jsonObject.put("imageUrl", activity.getViewTag(activity.uploadPhoto1.getImageView()));
                    jsonObject.put("eName", activity.imagesList.get(0).eName);
                } else {
                    if (activity.imageBeans != null) {
                        if (activity.imageBeans != null && activity.imageBeans.size() > 0) {
                            jsonObject.put("shopTypeId", activity.imageBeans.get(0).shopTypeId);
                            jsonObject.put("eName", activity.imageBeans.get(0).eName);
                        }
                    }
                    jsonObject.put("imageUrl", activity.getViewTag(activity.uploadPhoto1.getImageView()));

                }

                jsonArray.put(jsonObject);

                DebugLog.logError("dsaddsdsad", "dsadssadsdadsa2");

            } else if (!activity.getViewTag(activity.uploadPhoto2.getImageView()).equals("0")
                    && activity.getViewTag(activity.uploadPhoto1.getImageView()).equals("0")) {
                // 只有第二张图片
                if (activity.completionFlag != null && activity.completionFlag.equals("completion")) {
                    // The second slot reads index 1; a shorter imagesList sends only imageUrl.
                    if (activity.imagesList.size() > 1) {
                        jsonObject.put("shopTypeId", activity.imagesList.get(1).shopTypeId);
                        jsonObject.put("eName", activity.imagesList.get(1).eName);
                    }
                    jsonObject.put("imageUrl", activity.getViewTag(activity.uploadPhoto2.getImageView()));
                } else {
                    if (activity.imageBeans != null) {
                        DebugLog.logError("dfsfdsfds", activity.imageBeans.size());
                        if (activity.imageBeans != null && activity.imageBeans.size() > 1) {
                            jsonObject.put("shopTypeId", activity.imageBeans.get(1).shopTypeId);
                            jsonObject.put("eName", activity.imageBeans.get(1).eName);
                        }
                    }
                    jsonObject.put("imageUrl", activity.getViewTag(activity.uploadPhoto2.getImageView()));

                }

                jsonArray.put(jsonObject);

            } else if (!activity.getViewTag(activity.uploadPhoto1.getImageView()).equals("0") && !activity.getViewTag(activity.uploadPhoto2.getImageView()).equals("0")) {
                DebugLog.logError("dsaddsdsad", "dsadssadsdadsa");

                // With both slots filled, one new object is built per slot: i = 0 uses
                // uploadPhoto1 and i = 1 uses uploadPhoto2. With imageBeans of size 1, the first
                // object gets shopTypeId and eName, and the second gets only imageUrl.
                for (int i = 0; i < 2; i++) {
                    JSONObject jsonObject1 = new JSONObject();
                    if (activity.completionFlag != null && activity.completionFlag.equals("completion")) {
                        if (activity.imagesList.size() > i) {
                            jsonObject1.put("shopTypeId", activity.imagesList.get(i).shopTypeId);
                            jsonObject1.put("eName", activity.imagesList.get(i).eName);
                        }
                        if (i == 0) {
                            jsonObject1.put("imageUrl", activity.getViewTag(activity.uploadPhoto1.getImageView()));
                        } else {
                            jsonObject1.put("imageUrl", activity.getViewTag(activity.uploadPhoto2.getImageView()));
                        }


                    } else {
                        if (i == 0) {
                            jsonObject1.put("imageUrl", activity.getViewTag(activity.uploadPhoto1.getImageView()));

                        } else {
                            jsonObject1.put("imageUrl", activity.getViewTag(activity.uploadPhoto2.getImageView()));

                        }
                        if (activity.imageBeans != null) {
                            if (activity.imageBeans != null && activity.imageBeans.size() > i) {
                                jsonObject1.put("eName", activity.imageBeans.get(i).eName);
                                jsonObject1.put("shopTypeId", activity.imageBeans.get(i).shopTypeId);
                            }
                        }

                    }


                    jsonArray.put(jsonObject1);

                }
            }

        } catch (com.alibaba.fastjson.JSONException e) {
            // A JSON failure while building the images only prints the trace. Execution continues
            // and sends whatever objects were already added to the array.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            //手机号码
            jsonRegis.put("loginphone", thePhone);
            //验证码
            jsonRegis.put("matchcode", activity.verifyCodeInput.getText().toString());
//        密码
            jsonRegis.put("loginpassword", pwd);
            jsonRegis.put("storeName", activity.passwordInput.getText().toString());
//省
            jsonRegis.put("provinceName", activity.province);
//市
            jsonRegis.put("cityName", activity.city);
//县
            if (!TextUtils.isEmpty(activity.county)) {
                // areaName is left out when county is null or empty.
                jsonRegis.put("areaName", activity.county);
            }
            jsonRegis.put("addressDetail", activity.addressText.getText().toString());
            // introducerPhone carries the raw comma-separated addressDetailEdit text, before the
            // per-number check below.
            jsonRegis.put("introducerPhone", activity.addressDetailEdit.getText().toString());
            if (activity.extraNote != null) {
                jsonRegis.put("userId", activity.extraNote);
            }
            jsonRegis.put("userName", activity.ownerNameInput.getText().toString());
            jsonRegis.put("channelId", activity.unusedValue);
            jsonRegis.put("registerSource", "5");
            // JSONObject.put replaces an existing key, so this shop name is the storeName that
            // ends up in the payload.
            jsonRegis.put("storeName", activity.shopNameInput.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both payloads travel as JSON strings under the keys regis and shopImages of a flat
        // string map.
        checkSubmitParams.put("regis", jsonRegis.toString());
        checkSubmitParams.put("shopImages", jsonArray.toString());
        DebugLog.logError("asddaasdasdds", jsonRegis.toString());
        // Example: text "x,y" splits into two entries, and each must pass
        // PhoneUtils.isPhoneNumber. A single bad entry shows a toast and cancels the whole
        // submission, after the JSON was already built.
        String s[] = activity.addressDetailEdit.getText().toString().split(",");
        if (activity.addressDetailEdit.getText().toString().length() > 0) {
            for (int k = 0; k < s.length; k++) {
                if (!PhoneUtils.isPhoneNumber(s[k])) {
                    ToastHelper.showToast("请输入正确的手机号码");
                    return;
                }
            }
            // A completionFlag of "completion" chooses the updateRegisuserMD5 path under
            // AppConfig.apiBaseUrl. Any other value, including null, chooses regisuserMD5. The
            // chosen address is kept in activity.pendingText.
            if (activity.completionFlag != null && activity.completionFlag.equals("completion")) {
                activity.pendingText = AppConfig.apiBaseUrl + ""+"login/updateRegisuserMD5";

            } else {
                activity.pendingText = AppConfig.apiBaseUrl + ""+"login/regisuserMD5";

            }

            // pendingText, set just above, is the address passed in. request.a receives the
            // parameter map before the cast request receives a LoginStarterOwner built with
            // CompletionData.class.
            c.b.a.e.g request = a_2.c(activity.pendingText);
            request.a(checkSubmitParams);
            ((c.b.a.e.j) request).a(new LoginStarterOwner(this, activity.context, CompletionData.class));
        } else {
            // With an empty referrer field nothing is posted here. The dialog gets the regis JSON,
            // completionMode and the images JSON.
            DialogBottomReferences fullScreenDialog = new DialogBottomReferences(activity.context, jsonRegis.toString(), activity.completionMode, jsonArray.toString());
            fullScreenDialog.show();
        }

    }
}
