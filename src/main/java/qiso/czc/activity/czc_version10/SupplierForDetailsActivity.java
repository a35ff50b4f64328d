/*
 * Shows one supplier's detail page, identified by the apply id passed in the intent extra
 * "SupplierForDetailsAid". `onCreate` binds the views, sets the title, starts the detail request
 * and reads the stored user id. `onClick` either closes the screen or opens a
 * `SupplierApplyDialog` whose type string ("1" or "2") depends on which button was pressed.
 * `supplierAid` and `supplierName` are shared by the request and the dialogs.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.widget.SupplierApplyDialog;
import qiso.czc.model.cn.RetailerManagement;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DebugLog;

public class SupplierForDetailsActivity extends ActivityBase {

    @Bind(R.id.back_btn)
    ImageButton backBtn;
    /**
     * Read from the intent before the request is built. It goes out as "applyId" and into every
     * apply dialog. It is null if the extra was absent.
     */
    public String supplierAid;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.btn_right)
    ImageButton btnRight;
    @Bind(R.id.btn_tx_right)
    Button btnTxRight;
    @Bind(R.id.supplier_for_details_mv)
    MyImageView supplierForDetailsMv;
    @Bind(R.id.supplier_for_details_desing)
    TextView supplierForDetailsDesing;
    @Bind(R.id.supplier_for_details_tv)
    TextView supplierForDetailsTv;
    @Bind(R.id.supplier_for_details_bt)
    Button supplierForDetailsBt;
    @Bind(R.id.supplier_for_details_isbt)
    Button supplierForDetailsIsbt;
    public String userId;
    SupplierApplyDialog dialog;
    public SharedPreferences sharedPreferences;
    public String type;
    /**
     * Handed unchanged to the apply dialog. This class itself never writes it.
     */
    public String supplierName;
    @Bind(R.id.information_management_ll)
    LinearLayout informationManagementLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_for_details);
        // Must follow `setContentView`, since the generated binder looks every view up in the
        // inflated layout and fails if one is missing.
        ButterKnife.bind(this);
        supplierAid = getIntent().getStringExtra("SupplierForDetailsAid");
        title.setText("详细资料");

        loadDetail();

        // Uses the private "shareData" preferences. `userId` becomes "" when no "userId" key was
        // stored, and it is read only after `loadDetail` has been called.
        sharedPreferences = mContext.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId","");

    }

    /**
     * Sends the apply id to "userCompanyTrusted/detail" and hands the reply to a
     * `RetailerDetailCallback` that is given this activity, the context and
     * `RetailerManagement.class` as the expected model.
     */
    private void loadDetail() {
        String url = AppConfig.apiBaseUrl + "userCompanyTrusted/detail";
        Map<String,String> params = new HashMap<String, String>();
        params.put("applyId", supplierAid);
        DebugLog.logError("FDfdgfff",params);

        c.b.a.e.g request = c.b.a.a_2.b(url);
        request.a(params);
        ((c.b.a.e.h) request).a(new RetailerDetailCallback(this, mContext, RetailerManagement.class));
    }

    /**
     * Wired by the generated binder for three ids; any other id falls through and does nothing.
     */
    @OnClick({R.id.back_btn, R.id.supplier_for_details_bt, R.id.supplier_for_details_isbt})
    public void onClick(View view) {
        int viewId = view.getId();
        if(viewId==R.id.back_btn)
        {finish();
        }else if (viewId==R.id.supplier_for_details_bt) {
            // Both apply buttons build a fresh dialog with the same arguments; only `type`
            // differs, "1" here and "2" below, and it is also kept in the field.
            type = "1";
            dialog = new SupplierApplyDialog(mContext, true, supplierAid, supplierName, type);
            dialog.show();
        }else if (viewId==R.id.supplier_for_details_isbt) {
            type = "2";
            dialog = new SupplierApplyDialog(mContext, true, supplierAid, supplierName, type);
            dialog.show();
        }
    }
}
