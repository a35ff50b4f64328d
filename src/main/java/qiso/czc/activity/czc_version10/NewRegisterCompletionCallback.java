/*
 * Prefills the second registration step from a completion lookup. The first CompletionData
 * supplies the store name, a space-joined area line, the address detail, the introducer phone and
 * the company phones. Its optional shopInfo supplies area, size, type, yearly turnover and main
 * brand.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import okhttp3.Call;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.CompletionData;
import qiso.czc.utils.common.DebugLog;

class NewRegisterCompletionCallback extends ListDialogCallback<CompletionData> {
    final NewRegisterTwoActivity activity;

    NewRegisterCompletionCallback(NewRegisterTwoActivity activity, Context context, Class completionDataClass) {
        super(context, completionDataClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<CompletionData> completionDatas, Call call, okhttp3.Response response) {
        // Only the first record is read. An empty list leaves every view as it was.
        if (completionDatas.isEmpty()) {
            return;
        }
        activity.storeNameText.setText(completionDatas.get(0).storeName);
        // The three parts are joined with single spaces, e.g. province "P", city "C", area "A"
        // gives "P C A". A null part appears as the text "null" through string concatenation.
        activity.areaEdit.setText(completionDatas.get(0).provinceName + " " + completionDatas.get(0).cityName + " " + completionDatas.get(0).areaName);
        activity.addressDetailText.setText(completionDatas.get(0).addressDetail);
        activity.introducerPhoneText.setText(completionDatas.get(0).introducerPhone);
        activity.companyPhoneText.setText(completionDatas.get(0).companyPhones);
        // Logs the same area string that was just put into areaEdit.
        DebugLog.logError("gfhghhgf", completionDatas.get(0).provinceName + " " + completionDatas.get(0).cityName + " " + completionDatas.get(0).areaName);
        // shopInfo and each of its fields are checked one by one. A missing value leaves that
        // view's current text in place rather than clearing it, while the fields above are set
        // whatever they hold.
        if (completionDatas.get(0).shopInfo != null) {
            if (completionDatas.get(0).shopInfo.shopArea != null) {
                activity.shopAreaText.setText(completionDatas.get(0).shopInfo.shopArea);
            }
            if (completionDatas.get(0).shopInfo.shopSize != null) {
                activity.shopSizeText.setText(completionDatas.get(0).shopInfo.shopSize);
            }
            if (completionDatas.get(0).shopInfo.shopType != null) {
                activity.shopTypeText.setText(completionDatas.get(0).shopInfo.shopType);
            }
            if (completionDatas.get(0).shopInfo.yearTurnover != null) {
                activity.yearTurnoverText.setText(completionDatas.get(0).shopInfo.yearTurnover);
            }
            if (completionDatas.get(0).shopInfo.mainBrand != null) {
                activity.mainBrandText.setText(completionDatas.get(0).shopInfo.mainBrand);
            }
        }
    }
}
