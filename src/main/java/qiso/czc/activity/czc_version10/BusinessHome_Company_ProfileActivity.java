/*
 * Shows a brand company's profile from a BusinessHome object that the launching intent carries
 * under that class's name. onCreate reads the object, logs and returns early if it is absent, and
 * otherwise fills the text views with its fields while hiding the store image. onClick closes the
 * page on the guide button. For the store-up view, it opens Company_Profile_Store_UpActivity with
 * the store image value as the Img extra.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import qiso.czc.model.cn.BusinessHome;
import qiso.czc.utils.common.DebugLog;

/**
 * 品牌简介页面
 */
public class BusinessHome_Company_ProfileActivity extends ActivityBase{

    private Context context;
    private Intent intent;
    public static final String TAG="BusinessHome_Company_ProfileActivity";
    BusinessHome businessHome;

    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.finder_brand_top_guideButton_company_profile:
                this.finish();
                break;
            // Relies on the businessHome read in onCreate; its storeImg is passed on as the Img
            // extra.
            case R.id.company_profile_store_up://点击店铺头像的时候
                intent = new Intent(context, Company_Profile_Store_UpActivity.class);
                intent.putExtra("Img",businessHome.storeImg);
                DebugLog.logError("gffdddgdas",businessHome.storeImg);
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_profile);
        context = this;

        // The extra key is the fully qualified class name of BusinessHome, so the sender must use
        // the same key when putting the object.
        businessHome=(BusinessHome) getIntent().getExtras()
                .getSerializable(BusinessHome.class.getName());

        // On this early return the layout is shown, but none of its views is filled.
        if (businessHome==null){
            Log.e(TAG," 传入businessHome 为空!!!!!!!");
            return;
        }

        ImageView storeImg=(ImageView) findViewById(R.id.imageView);
        TextView nameTv=(TextView) findViewById(R.id.company_nametv);
        TextView addressTv=(TextView) findViewById(R.id.appellationtv);
        TextView numberTv=(TextView) findViewById(R.id.commodity_nametv);
        TextView scopeTv=(TextView) findViewById(R.id.business_scopetv);
        TextView introTv=(TextView) findViewById(R.id.company_profiletv);
        TextView judge_number= (TextView) findViewById(R.id.judge_number);


        storeImg.setVisibility(View.GONE);
        // The count gets the 个 suffix; for example, brandNum 12 shows "12个".
        judge_number.setText(businessHome.brandNum+"个");
        nameTv.setText(businessHome.companyName);
        addressTv.setText(businessHome.address);
        // Concatenating with an empty string turns goodsQuantity into text before it reaches
        // setText.
        numberTv.setText(""+businessHome.goodsQuantity);
        scopeTv.setText(businessHome.serviceInfo);
        introTv.setText(businessHome.intro);

    }
}
