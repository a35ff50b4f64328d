/*
 * Shows the amount from the PAYPAYIDMONEY extra and a two-row list of payment kinds. It keeps the
 * order number from PAYPAYID in payInfo and hands row taps to PayKindItemClickListener with this
 * activity. PayKindAdapter paints the row at selectedPosition as chosen. When a later screen
 * returns, onActivityResult opens WalletSucceedActivity and closes this page only if the reply
 * reports success and the launching intent had MANAGEMENTPAYKIND "2".
 */
package qiso.czc.activity.czc_version10;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值/银行卡支付选支付方式: 银联直接调起银联支付(EXTRA_PAY_TYPE 1 充值单, 2/22 银行卡支付, 3 钱包充值单), 其他方式作为结果(1011, chose_value)返回;
 * 充值单(MANAGEMENTPAYKIND "2")银联支付成功后到钱包支付成功页
 */
public class Orders_management_PayKindActivity extends ActivityBase {

    public static final String EXTRA_PAY_TYPE = "extra_pay_type";
    /**
     * Same key as EXTRA_PAY_TYPE, so either name reads and writes the same extra.
     */
    public static final String EXTRA_TYPE = EXTRA_PAY_TYPE;

    List<Map<String, Object>> payKinds = new ArrayList<>();
    PayKindAdapter payKindAdapter;
    String selectedPayKind;
    Activity payActivity;
    /**
     * 要支付的单号
     */
    String payInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_kind);
        setTitle("选择支付方式");
        payActivity = this;
        payInfo = getIntent().getStringExtra("PAYPAYID");
        ((TextView) findViewById(R.id.pay_kind_money)).setText(getIntent().getStringExtra("PAYPAYIDMONEY"));
        // Row order follows this array, so the first name is row 0 and the second is row 1 for any
        // code that works by position.
        for (String name : new String[]{"银联", "微信"}) {
            Map<String, Object> kind = new HashMap<>();
            kind.put("text", name);
            payKinds.add(kind);
        }
        payKindAdapter = new PayKindAdapter();
        ListView listView = (ListView) findViewById(R.id.pay_kind_list);
        listView.setAdapter(payKindAdapter);
        listView.setOnItemClickListener(new PayKindItemClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any result whose pay_result is "success", in any
        // letter case, counts. A null data or any other MANAGEMENTPAYKIND leaves the page open.
        if (data != null && "success".equalsIgnoreCase(data.getStringExtra("pay_result"))
                && "2".equals(getIntent().getStringExtra("MANAGEMENTPAYKIND"))) {
            startActivity(new Intent(context, WalletSucceedActivity.class));
            finish();
        }
    }

    class PayKindAdapter extends BaseAdapter {
        /**
         * -1 means no row is marked. setSelectedPosition does not call notifyDataSetChanged, so
         * the caller must call it for the list to redraw.
         */
        int selectedPosition = -1;

        void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        @Override
        public int getCount() {
            return payKinds.size();
        }

        @Override
        public Object getItem(int position) {
            return payKinds.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_logistics, parent, false);
            }
            TextView name = (TextView) convertView.findViewById(R.id.logistics_context);
            name.setText(payKinds.get(position).get("text").toString());
            // Both the colour and the mark text are set on every call, because convertView may be
            // a recycled row that was marked before.
            name.setTextColor(position == selectedPosition ? Color.parseColor("#F65698") : Color.parseColor("#333333"));
            ((TextView) convertView.findViewById(R.id.logistics_time)).setText(position == selectedPosition ? "已选" : "");
            return convertView;
        }
    }
}
