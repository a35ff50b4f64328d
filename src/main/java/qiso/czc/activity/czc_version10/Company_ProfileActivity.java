/*
 * Shows a brand company's profile. onCreate requests the details by the "Kind_Id" extra through
 * CompanyProfileCallback, with BrandCorner_ListGoods.Analysis as the response type. onClick then
 * uses the analysis field to open the brand page, the large store banner or the shop's home page.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import qiso.czc.model.cn.BrandCorner_ListGoods;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DebugLog;

public class Company_ProfileActivity extends ActivityBase {
    private Intent intent;
    private Context context = this;
    /**
     * Stays null until assigned elsewhere; onClick skips every navigation case while it is null.
     */
    BrandCorner_ListGoods.Analysis analysis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_profile);
        loadBrandInfo();
    }

    public void loadBrandInfo() {
        // A missing "Kind_Id" extra is appended to the URL as the text "null".
        String url = AppConfig.apiBaseUrl + "found/showBrandInfo?brandCompanyId=" + getIntent().getStringExtra("Kind_Id");
        c.b.a.a_2.c(url).a(new CompanyProfileCallback(this, activity, BrandCorner_ListGoods.Analysis.class));
    }

    /**
     * Dispatches by view id; ids other than the four cases are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.finder_brand_top_guideButton_company_profile://返回键
                this.finish();
                break;
            case R.id.brandReLayout://品牌画面
                if (analysis == null) break;
                intent = new Intent(context, BrandShowActivity.class);
                intent.putExtra("Kind_IfBrand", "brandCompanyId");
                intent.putExtra("Kind_Id", analysis.brandCompanyId);
                startActivity(intent);
                break;
            case R.id.company_profile_store_up://店招大图
                if (analysis == null) break;
                // The banner URL is passed under "Img", the key Company_Profile_Store_UpActivity
                // reads back.
                intent = new Intent(context, Company_Profile_Store_UpActivity.class);
                intent.putExtra("Img", analysis.getStoreImg());
                DebugLog.logError("dsffdssfdfdsfdsdfs", analysis.getStoreImg());
                startActivity(intent);
                break;
            case R.id.company_ll://店铺首页
                if (analysis == null) break;
                intent = new Intent(activity, BusinessHomeActivity.class);
                intent.putExtra("companyId", analysis.companyUserId);
                startActivity(intent);
                break;
        }

    }
}
