/*
 * Shows and saves a retailer's shop details. onCreate wires the shop type picker, the address
 * entry and the save button, then loadShopInfo requests users/getShopInfo for the stored account.
 * showShopInfo fills the name and type from the first shop entry. saveShopType sends whatever type
 * text is shown to users/updateUserMess.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.model.cn.ShopInfo;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;

/**
 * 零售商店铺信息：店铺名、店铺类型（底部选项框选择后保存）、收货地址管理入口。
 */
public class User_Set_Store_newInformationActivity extends ActivityBase {
    /**
     * True only after showShopInfo gets a reply holding at least one shop entry.
     */
    boolean loaded;
    /**
     * The last value passed to showShopInfo, kept even when it is null or holds no entries.
     */
    ShopInfo shopInfo;
    TextView storeNameText;
    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set_store_new_information);
        setTitle("店铺信息");
        storeNameText = (TextView) findViewById(R.id.store_new_info_name);
        // Shows the shop type and opens the type picker when tapped; saveShopType reads its text.
        titleText = (TextView) findViewById(R.id.store_new_info_shop_type);
        titleText.setOnClickListener(new ShopTypeClickListener(this));
        findViewById(R.id.store_new_info_address).setOnClickListener(new AddressManageClickListener(this));
        findViewById(R.id.store_new_info_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveShopType();
            }
        });
        loadShopInfo();
    }

    void loadShopInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", getSharedPreferences("shareData", 0).getString("userAccount", ""));
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "users/getShopInfo");
        request.a(params);
        ((c.b.a.e.j) request).a(new ShopInfoLoadCallback(this, context, ShopInfo.class));
    }

    /**
     * 店铺信息返回后显示
     */
    void showShopInfo(ShopInfo info) {
        shopInfo = info;
        // Each condition guards the next. A null reply, a null list or an empty list all leave
        // loaded false and the views unchanged.
        loaded = info != null && info.baseShopInfo != null && info.baseShopInfo.size() > 0;
        if (loaded) {
            // Only the first entry is shown; any later entries are ignored.
            storeNameText.setText(info.baseShopInfo.get(0).storeName);
            titleText.setText(info.baseShopInfo.get(0).shopTypeName);
        }
    }

    void saveShopType() {
        // The value sent is the displayed text, so the saved type is whatever the picker or the
        // last load put there.
        String shopType = titleText.getText().toString();
        // The text is empty when neither the load nor the picker has set a type, and the save is
        // then blocked with a toast.
        if (shopType.length() == 0) {
            ToastHelper.showToast("请选择店铺类型");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", getSharedPreferences("shareData", 0).getString("userAccount", ""));
        params.put("shopType", shopType);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "users/updateUserMess");
        request.a(params);
        ((c.b.a.e.j) request).a(new ShopTypeSaveCallback(this, context));
    }
}
