/*
 * Fills Company_ProfileActivity's profile screen from a BrandCorner_ListGoods.Analysis delivered
 * through a DialogCallback. A non-null result is stored on the activity. Its brand count, company
 * name, address, goods quantity, service info and intro are written into six TextViews looked up
 * by id. The logo URL only goes to the debug log.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.widget.TextView;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogCallback;
import qiso.czc.model.cn.BrandCorner_ListGoods;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

class CompanyProfileCallback extends DialogCallback<BrandCorner_ListGoods.Analysis> {
    final Company_ProfileActivity activity;

    CompanyProfileCallback(Company_ProfileActivity activity, Context context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BrandCorner_ListGoods.Analysis analysis, Call call, Response response) {
        // A null result leaves every field unchanged and only passes a message to
        // ToastHelper.showToast.
        if (analysis != null) {
            this.activity.analysis = analysis;
            // Views are looked up on every success, so the activity's layout must already be set.
            // A missing id returns null and makes setText throw a NullPointerException.
            TextView brandNumtv = (TextView) this.activity.findViewById(R.id.brandNumtv);
            TextView company_nametv = (TextView) this.activity.findViewById(R.id.company_nametv);
            TextView appellationtv = (TextView) this.activity.findViewById(R.id.appellationtv);
            TextView commodity_nametv = (TextView) this.activity.findViewById(R.id.commodity_nametv);
            TextView business_scopetv = (TextView) this.activity.findViewById(R.id.business_scopetv);
            TextView company_profiletv = (TextView) this.activity.findViewById(R.id.company_profiletv);
            // brandNum gets a count suffix, e.g. 5 shows as "5个".
            brandNumtv.setText(String.valueOf(analysis.brandNum) + "个");
            company_nametv.setText(analysis.getCompanyName());
            appellationtv.setText(analysis.getAddress());
            commodity_nametv.setText(analysis.getGoodsQuantity());
            business_scopetv.setText(analysis.getServiceInfo());
            company_profiletv.setText(analysis.getIntro());
            DebugLog.logError("fhhfghffghf", analysis.getLogoImg());
            return;
        }
        ToastHelper.showToast("暂无相关数据");
    }
}
