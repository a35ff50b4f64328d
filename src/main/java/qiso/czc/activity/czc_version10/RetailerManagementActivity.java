/*
 * Shows payment applications in four tabs (all, pending review, passed, not passed), backed by a
 * RetailerPagerAdapter. onCreate inflates the layout and binds the views with ButterKnife. It then
 * picks the supplier or retailer title from the stored userType and ties the tab strip to the
 * pager.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.RetailerPagerAdapter;

//商家支付申请管理
public class RetailerManagementActivity extends ActivityBase {

    @Bind(R.id.activity_retaler_management_tab)
    TabLayout activityRetalerManagementTab;
    @Bind(R.id.activity_retaler_management_vp)
    ViewPager activityRetalerManagementVp;
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.btn_right)
    ImageButton btnRight;
    @Bind(R.id.btn_tx_right)
    Button btnTxRight;

    public SharedPreferences sharedPreferences;
    public List<String> tabTitles;
    RetailerPagerAdapter pagerAdapter;

    /**
     * Only back_btn is routed here, and it closes the screen.
     */
    @OnClick({R.id.back_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retaler_management);
        // bind has to follow setContentView, because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The order of this list is the tab order, and its size also sets the pager's offscreen
        // limit.
        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("待审核");
        tabTitles.add("已通过");
        tabTitles.add("未通过");

        sharedPreferences = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        String userType = sharedPreferences.getString("userType", "");
        // Only a userType of exactly "1" gets the supplier title. A missing value defaults to the
        // empty string and gets the retailer title.
        if (userType.equals("1")) {
            title.setText("供应商支付申请管理");
        } else {
            title.setText("零售商支付申请管理");
        }
        pagerAdapter = new RetailerPagerAdapter(getSupportFragmentManager(), context, tabTitles);
        activityRetalerManagementVp.setAdapter(pagerAdapter);
        activityRetalerManagementTab.setupWithViewPager(activityRetalerManagementVp);
        // With a limit of 4, the other three tabs stay alive while one is shown, so switching tabs
        // does not rebuild them.
        activityRetalerManagementVp.setOffscreenPageLimit(tabTitles.size());
    }
}
