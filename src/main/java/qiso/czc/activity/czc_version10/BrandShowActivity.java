/*
 * Reads the brand company id from the Kind_Id extra, binds the views and requests the brand info
 * with BrandShowCallback, which writes into the bound fields. The same id is passed on when the
 * goods view is tapped.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.BrandCorner_ListGoods;
import qiso.czc.utils.common.AppConfig;

/**
 * Brand picture page of a brand company: store picture, logo, name and introduction, with a way
 * on to the brand's goods. Started with "Kind_IfBrand" = "brandCompanyId" and "Kind_Id".
 */
public class BrandShowActivity extends ActivityBase {
    @Bind(R.id.brand_show_back)
    ImageView brandShowBack;
    @Bind(R.id.brand_show_store_img)
    MyImageView brandShowStoreImg;
    @Bind(R.id.brand_show_logo)
    MyImageView brandShowLogo;
    @Bind(R.id.brand_show_name)
    TextView brandShowName;
    @Bind(R.id.brand_show_intro)
    TextView brandShowIntro;
    @Bind(R.id.brand_show_goods)
    TextView brandShowGoods;

    String brandCompanyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_show);
        // Views must be bound before the request starts, because BrandShowCallback writes into
        // these fields.
        ButterKnife.bind(this);
        brandCompanyId = getIntent().getStringExtra("Kind_Id");
        // The id goes into the query string exactly as it was read from the extra.
        String url = AppConfig.apiBaseUrl + "found/showBrandInfo?brandCompanyId=" + brandCompanyId;
        c.b.a.a_2.c(url).a(new BrandShowCallback(this, BrandCorner_ListGoods.Analysis.class));
    }

    @OnClick({R.id.brand_show_back, R.id.brand_show_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.brand_show_back:
                finish();
                break;
            case R.id.brand_show_goods:
                Intent intent = new Intent(this, List_InformationGoodsActivity.class);
                // Kind_IfBrand names the query key and Kind_Id carries its value, which is the
                // same id this page was opened with.
                intent.putExtra("Kind_IfBrand", "brandCompanyId");
                intent.putExtra("Kind_Id", brandCompanyId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound fields after the activity is torn down.
        ButterKnife.unbind(this);
    }
}
