/*
 * Shop information form shown after login. The area, size, type and yearly turnover fields each
 * open a bottom options dialog with their own ItemSelectListener class. setSelectedText and
 * showMessage are package-visible helpers those listeners can call. onCreate also requests
 * channel/getChannelsAndShopTypes, handled by ShopTypesCallback. submit needs shopArea, shopSize,
 * shopTypeId and yearTurnover set in perfectInfo; it then posts everything with the login phone to
 * users/perfectShopInfo, handled by LoginCallback.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import qiso.czc.customview.widget.BaseDialog;
import qiso.czc.customview.widget.DialogBottomCheckOptions;
import qiso.czc.model.cn.ChannelsAndShopTypes;
import qiso.czc.model.cn.LoginPerfectShopInfo;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.ToastHelper;

/**
 * 完善店铺信息（登录后）：店铺面积、店铺规模、店铺类型、年批发额、主营品牌，提交成功后进入首页。
 */
public class LoginPerfectActivity extends ActivityBase {
    /**
     * Its keys are the names offered in the shop-type dialog. It starts empty, so that dialog
     * lists nothing until entries are added. HashMap key order is unspecified, so the list order
     * can differ from insertion order.
     */
    Map<String, String> shopTypeMap = new HashMap<>();
    /**
     * Holds the choices until submit. Only mainBrand is written in this class, at submit time.
     */
    LoginPerfectShopInfo perfectInfo = new LoginPerfectShopInfo();
    TextView shopAreaText;
    TextView shopSizeView;
    TextView shopTypeText;
    TextView yearTurnoverText;
    EditText mainBrandEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_perfect);
        setTitle("完善店铺信息");
        shopAreaText = (TextView) findViewById(R.id.perfect_shop_area);
        shopSizeView = (TextView) findViewById(R.id.perfect_shop_size);
        shopTypeText = (TextView) findViewById(R.id.perfect_shop_type);
        yearTurnoverText = (TextView) findViewById(R.id.perfect_year_turnover);
        mainBrandEdit = (EditText) findViewById(R.id.perfect_main_brand);
        shopAreaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arrays.asList wraps the label array as a fixed-size list.
                showOptions(Arrays.asList(AppConfig.areaLabels), new LoginPerfectShopAreaListener(LoginPerfectActivity.this));
            }
        });
        shopSizeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptions(Arrays.asList(AppConfig.storeTypeLabels), new ShopSizeDialogListener(LoginPerfectActivity.this));
            }
        });
        shopTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys are copied at each tap, so shop types added later appear the next time
                // the dialog opens.
                showOptions(new ArrayList<>(shopTypeMap.keySet()), new ShopTypeSelectHandler(LoginPerfectActivity.this));
            }
        });
        yearTurnoverText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptions(Arrays.asList(AppConfig.priceRangeLabels), new YearTurnoverListener(LoginPerfectActivity.this));
            }
        });
        findViewById(R.id.perfect_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The request carries no parameters; the map is sent empty.
        Map<String, String> params = new HashMap<>();
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "channel/getChannelsAndShopTypes");
        request.a(params);
        ((c.b.a.e.j) request).a(new ShopTypesCallback(this, context, ChannelsAndShopTypes.class));
    }

    private void showOptions(java.util.List<String> items, BaseDialog.ItemSelectListener listener) {
        // The dialog height is 240 dp, passed through dip2px with the activity context.
        DialogBottomCheckOptions options = new DialogBottomCheckOptions(DensityConverter.dip2px(context, 240.0F), context);
        options.setItems(items);
        options.show();
        options.setItemSelectListener(listener);
    }

    void setSelectedText(TextView textView, String text) {
        textView.setText(text);
    }

    void showMessage(String message) {
        ToastHelper.showToast(context, message);
    }

    private void submit() {
        // mainBrand is trimmed but is not part of the required check, so an empty brand is sent as
        // "".
        perfectInfo.mainBrand = mainBrandEdit.getText().toString().trim();
        // All four choices must be non-null. Otherwise a toast is shown and no request is sent.
        if (perfectInfo.shopArea == null || perfectInfo.shopSize == null || perfectInfo.shopTypeId == null || perfectInfo.yearTurnover == null) {
            ToastHelper.showToast("请完善店铺信息");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Reads userAccount from the private "shareData" preferences; if none was ever stored, an
        // empty loginphone is sent.
        params.put("loginphone", getSharedPreferences("shareData", 0).getString("userAccount", ""));
        params.put("shopArea", perfectInfo.shopArea);
        params.put("shopSize", perfectInfo.shopSize);
        params.put("shopTypeId", perfectInfo.shopTypeId);
        params.put("yearTurnover", perfectInfo.yearTurnover);
        params.put("mainBrand", perfectInfo.mainBrand);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "users/perfectShopInfo");
        request.a(params);
        ((c.b.a.e.j) request).a(new LoginCallback(this, context));
    }
}
