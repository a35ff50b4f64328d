/*
 * Shows the user's store details, or company details when NewUserFragment.isStoreMode is false,
 * and routes each row to the screen that edits it. onCreate registers a broadcast receiver and
 * binds the views. It then requests "users/companyMess" with supplierType set from the mode and
 * hands the reply to CompanyMessCallback as a StoreMessage. In company mode, the acreage and
 * address-management rows are hidden, two arrows are made invisible, and the labels are renamed.
 * The receiver lives from onCreate until onDestroy unregisters it.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import c.b.a.a_2;
import c.b.a.e.g;
import c.b.a.e.j;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.fragment.home.NewUserFragment;
import qiso.czc.model.cn.StoreMessage;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.LoadingDialogHelper;

public class User_Set_Store_InformationActivity extends ActivityBase implements View.OnClickListener {
    /**
     * Set in initReceiver and unregistered in onDestroy. The null check there covers a destroy
     * that happens before the receiver exists.
     */
    private BroadcastReceiver userInfoReceiver;
    TextView storeNameView;
    MyImageView storeLogo;
    TextView storeAddressView;
    private TextView userNameView;
    private TextView storeAcreageView;
    private SharedPreferences preferences;
    private Context context = this;
    private GlideImageLoader imageLoader = ImageLoaderApplication.getImageLoader();
    private LoadingDialogHelper helper = new LoadingDialogHelper();


    private void bindViews() {
        storeLogo = (MyImageView)findViewById(R.id.user_set_store_log);
        userNameView = (TextView)findViewById(R.id.user_set_user_name);
        storeNameView = (TextView)findViewById(R.id.user_set_store_name);
        storeAddressView = (TextView)findViewById(R.id.user_set_store_address);
        storeAcreageView = (TextView)findViewById(R.id.user_set_store_acreage);
    }

    /**
     * Listens only for the action string "user_set_store_informationActivity"; StoreImageReceiver
     * decides what such a broadcast changes.
     */
    private void initReceiver() {
        this.userInfoReceiver = new StoreImageReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("user_set_store_informationActivity");
        registerReceiver(this.userInfoReceiver, intentFilter);
    }

    /**
     * The request body carries only supplierType: "1" in store mode and "0" otherwise. Calls on
     * the same request object set the params, and the casted object registers the callback.
     */
    public void loadCompanyInfo() {
        String url = AppConfig.apiBaseUrl + "users/companyMess";
        Map<String, String> params = new HashMap();
        if (NewUserFragment.isStoreMode) {
            params.put("supplierType", "1");
        } else {
            params.put("supplierType", "0");
        }
        g storeMessageJsonRequest = a_2.c(url);
        storeMessageJsonRequest.a(params);
        ((j) storeMessageJsonRequest).a(new CompanyMessCallback(this, activity, StoreMessage.class));
    }

    /**
     * Each edit row passes the text currently shown, which the editor then uses as its starting
     * value.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The acreage row opens the editor for the typeAcreage kind, which the editor sends as
            // "phone". In company mode, a click here does nothing.
            case R.id.user_set_store_acreageLayout:
                if (NewUserFragment.isStoreMode) {
                    User_Set_Store_Information_twoActivity.start(this.context, User_Set_Store_Information_twoActivity.typeAcreage, this.storeAcreageView.getText().toString());
                    return;
                }
                return;
            case R.id.user_set_store_back:
                finish();
                return;
            case R.id.user_set_store_log:
                // The type passed here is not "2", so a photo picked from this screen goes to
                // ClipImageActivity, not ReportImageActivity.
                User_Set_PopViewActivity.start(this.context, "User_Set_Store_InformationActivity");
                return;
            case R.id.user_set_store_mangeLayout:
                startActivity(new Intent(this.context, Address_ManageActivity.class));
                return;
            // The name can only be edited in store mode, but the user name row below is always
            // editable.
            case R.id.user_set_store_nameLayout:
                if (NewUserFragment.isStoreMode) {
                    User_Set_Store_Information_twoActivity.start(this.context, User_Set_Store_Information_twoActivity.typeName, this.storeNameView.getText().toString());
                    return;
                }
                return;
            case R.id.user_set_user_nameLayout:
                User_Set_Store_Information_twoActivity.start(this.context, User_Set_Store_Information_twoActivity.typeUserName, this.userNameView.getText().toString());
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set_store_information);
        this.preferences = getSharedPreferences("shareData", 32768);
        // The receiver is registered before the request goes out, so it is already listening while
        // the company data loads.
        initReceiver();
        bindViews();
        loadCompanyInfo();
        // These changes run after loadCompanyInfo has been called. Views hidden here stay hidden,
        // and their click cases in onClick can no longer be reached.
        if (!NewUserFragment.isStoreMode) {
            RelativeLayout t_liR = (RelativeLayout) findViewById(R.id.user_set_store_acreageLayout);
            RelativeLayout t_mangeR = (RelativeLayout) findViewById(R.id.user_set_store_mangeLayout);
            t_liR.setVisibility(View.GONE);
            t_mangeR.setVisibility(View.GONE);
            ImageView t_s_r = (ImageView) findViewById(R.id.user_set_store_right1);
            ImageView t_s_r2 = (ImageView) findViewById(R.id.user_set_store_right3);

            t_s_r.setVisibility(View.INVISIBLE);
            t_s_r2.setVisibility(View.INVISIBLE);
            TextView t_s_t = (TextView) findViewById(R.id.user_set_store_nameText);
            TextView t_s_t2 = (TextView) findViewById(R.id.user_set_store_addressText);
            TextView t_pub_tit = (TextView) findViewById(R.id.user_set_store_title);
            t_pub_tit.setText("公司信息");
            t_s_t.setText("公司名称");
            t_s_t2.setText("公司地址");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver is given the same instance that initReceiver registered.
        if (this.userInfoReceiver != null) {
            unregisterReceiver(this.userInfoReceiver);
        }
    }
}
