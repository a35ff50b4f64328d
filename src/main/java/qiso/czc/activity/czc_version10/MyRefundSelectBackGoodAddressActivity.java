/*
 * Return address screen for one refundId. onCreate requests refund/refundDeliveryDetail, whose
 * reply goes to SaveRefundAddressCallback, and onRefundDeliverySaved shows the returned products
 * in the list. Tapping the address text opens Address_SelectActivity, and its result sets
 * addressId and the address text. The commit button sends refundId and addressId to
 * refund/saveRefundDelivery only after an address has been chosen.
 */
package qiso.czc.activity.czc_version10;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import api.ApiConfig;
import qiso.czc.adapter.SaveRefundDeliveryDetailAdapter;
import qiso.czc.model.cn.SaveRefundDeliveryDetailModel;
import qiso.czc.utils.common.ToastHelper;

/**
 * 退货地址 (extra refundId): 显示要退回的商品, 选一个退货地址后提交
 */
public class MyRefundSelectBackGoodAddressActivity extends ActivityBase {

    /**
     * Request code that onActivityResult matches to pick out the address picker's result.
     */
    static final int REQUEST_ADDRESS = 100;

    ProgressDialog progressDialog;
    ListView productListView;
    TextView addressText;
    String refundId;
    String addressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_refund_back_address);
        setTitle("退货地址");
        refundId = getIntent().getStringExtra("refundId");
        productListView = (ListView) findViewById(R.id.refund_back_address_products);
        addressText = (TextView) findViewById(R.id.refund_back_address_text);
        addressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Address_SelectActivity.class);
                // The current addressId, which is null before any choice, is passed in the
                // addressId extra.
                intent.putExtra("addressId", addressId);
                startActivityForResult(intent, REQUEST_ADDRESS);
            }
        });
        findViewById(R.id.refund_back_address_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addressId is set only from a picker result, so committing before choosing just
                // shows a toast.
                if (addressId == null) {
                    ToastHelper.showToast("请选择退货地址");
                    return;
                }
                c.b.a.e.g request = c.b.a.a_2.b(ApiConfig.baseUrl + "v_4_1/refund/saveRefundDelivery");
                request.b("refundId", refundId);
                request.b("addressId", addressId);
                ((c.b.a.e.h) request).a(new SubmitAddressCallback(MyRefundSelectBackGoodAddressActivity.this, context, String.class));
            }
        });
        // The progress dialog is shown before the detail request goes out.
        progressDialog = ProgressDialog.show(this, null, "加载中...");
        c.b.a.e.g request = c.b.a.a_2.b(ApiConfig.baseUrl + "v_4_1/refund/refundDeliveryDetail");
        request.b("refundId", refundId);
        ((c.b.a.e.h) request).a(new SaveRefundAddressCallback(this, context, SaveRefundDeliveryDetailModel.class));
    }

    /**
     * model must not be null, since refundProds is read from it directly.
     */
    void onRefundDeliverySaved(SaveRefundDeliveryDetailModel model) {
        productListView.setAdapter(new SaveRefundDeliveryDetailAdapter(context, model.refundProds));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, result codes other than 1001, or a missing intent leave the address
        // unchanged.
        if (requestCode == REQUEST_ADDRESS && resultCode == 1001 && data != null) {
            addressId = data.getStringExtra("addressId");
            // Shows name and phone separated by two spaces, then the address on a second line.
            addressText.setText(data.getStringExtra("name") + "  " + data.getStringExtra("phone") + "\n" + data.getStringExtra("address"));
        }
    }
}
