/*
 * Lets the user pick either cash vouchers or a coupon for an order, depending on the kind extra,
 * which must be CASH_KIND or COUPON_KIND. onCreate sets the titles, starts the list request and
 * wires item clicks, and CouponSelectListCallback receives the Cash entries. Confirming sends an
 * update_MyOrder_activity broadcast carrying the choice, then closes the screen. Cash mode sums
 * every entry marked selected in cashes; coupon mode uses the selectedMoney, selectedId and
 * selectedMaxMoney fields. showEmptyView swaps the list for a placeholder message.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.adapter.CouponCheckAdapter;
import qiso.czc.adapter.CouponSelectAdapter;
import qiso.czc.model.cn.Cash;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;

public class Coupon_SelectActivity extends ActivityBase implements View.OnClickListener {

    Context context = this;

    /**
     * These are the values the kind extra is compared with; they are public static but not final.
     */
    public static String CASH_KIND = "cash";
    public static String COUPON_KIND = "coupon";

    private final String TAG = "activity." + Coupon_SelectActivity.class.getSimpleName();

    private LoadingDialogHelper helper = new LoadingDialogHelper();

    ListView couponList;
    /**
     * Entries shown in the list. The cash confirm step reads isSelect, getCashId and getDisMoney
     * from each one.
     */
    List<Cash> cashes;
    /**
     * Empty until a coupon is chosen. The confirm handler treats an empty selectedMoney as no
     * selection.
     */
    String selectedMoney = "";
    String selectedId = "";
    String selectedMaxMoney = "";
    String kind;


    CouponCheckAdapter cashAdapter;
    CouponSelectAdapter couponAdapter;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_select);

        // The userId sent with requests comes from this store and is sent as an empty string when
        // absent.
        prefs = this.getSharedPreferences("shareData", MODE_PRIVATE);
        couponList = (ListView) findViewById(R.id.list);

        // The kind extra must be supplied, because equals is called on it directly here and in
        // later methods.
        kind = getIntent().getStringExtra("kind");
        // Only cash mode relabels both titles; coupon mode keeps the layout's text.
        if (kind.equals(CASH_KIND)) {
            TextView couponTitleTv = (TextView) findViewById(R.id.coupon_select_title);
            TextView couponListTitleTv = (TextView) findViewById(R.id.coupon_select_list_title);
            couponTitleTv.setText("现金券");
            couponListTitleTv.setText("现金券");
        }
        cashes = new ArrayList<>();
        loadList();
        couponList.setOnItemClickListener(new CouponSelectItemClickListener(this));

    }

    private void loadList(){
        Map<String,String> map=new HashMap<String,String>();
        String url="";
        // Cash mode sends only userId. Coupon mode also forwards the Ids and total extras as
        // purchaseProductlist and productsTotalPrice.
        if(kind.equals(CASH_KIND)){
            url= AppConfig.apiBaseUrl+"userDiscount/findCanUseCash";
            map.put("userId", prefs.getString("userId", ""));
        }else  if(kind.equals(COUPON_KIND)){
            url=AppConfig.apiBaseUrl+"userDiscount/findCanUseCoupon";
            Bundle bundle = getIntent().getExtras();
            String allPrice = bundle.getString("total");
            String Ids = bundle.getString("Ids");
            DebugLog.logError(TAG,Ids + allPrice);
            map.put("userId", prefs.getString("userId", ""));
            map.put("purchaseProductlist", Ids);
            map.put("productsTotalPrice", allPrice);
        }
        // The reply is handled by CouponSelectListCallback, which parses it as Cash and is given
        // this activity.
        c.b.a.e.g builder= c.b.a.a_2.c(url);
        builder.a(map);
        ((c.b.a.e.j) builder).a(new CouponSelectListCallback(this,activityContext, Cash.class));
    }

    public void showEmptyView() {
        couponList.setVisibility(View.GONE);
        LinearLayout linearLayout= (LinearLayout) findViewById(R.id.coupon_Layout);
        LayoutInflater inflater=LayoutInflater.from(context);
        // The layout is inflated with no parent, and only its inner none_layout is added, centred
        // to fill the container.
        View view=inflater.inflate(R.layout.none_thing,null);
        LinearLayout newlayout= (LinearLayout) view.findViewById(R.id.none_layout);
        DebugLog.logError(TAG,"加载无布局");
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params1.gravity= Gravity.CENTER;
        linearLayout.addView(newlayout,params1);
        // Looked up on the activity after addView, because the placeholder text only joins the
        // window's hierarchy once it is added.
        TextView textView= (TextView) findViewById(R.id.none_text);
        if (kind.equals(CASH_KIND)) {
            textView.setText(" 暂无现金券！");
        }else {
            textView.setText("没有相关的优惠券！");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.coupon_select_back:
                finish();
                break;
            case R.id.coupon_select_btn:
                if (kind.equals(CASH_KIND)) {

                    // This pattern keeps exactly two decimals and at least one integer digit, so
                    // 7.5 becomes "7.50".
                    DecimalFormat df = new DecimalFormat("######0.00");
                    JSONArray array = new JSONArray();
                    int result = 0;
                    double allcash = 0;
                    double cash = 0;
                    // Each selected voucher adds a subcashId object to the array and its disMoney
                    // to the total. For example, selected amounts "5" and "2.5" give allcash 7.5
                    // and result 2, broadcast as "7.50".
                    for (int i = 0; i < cashes.size(); i++) {
                        if (cashes.get(i).isSelect()) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("subcashId", cashes.get(i).getCashId());
                                array.put(object);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // disMoney must parse as a double; a non-numeric value throws
                            // NumberFormatException.
                            cash = Double.parseDouble(cashes.get(i).getDisMoney());
                            allcash = allcash + cash;
                            result++;
                        }
                    }
                    DebugLog.logError(TAG, array.toString() + result + "fdffdsfdf" + allcash);
                    // With nothing selected, a toast is shown and the screen stays open.
                    if (result > 0) {
                        Intent intent = new Intent();
                        intent.setAction("update_MyOrder_activity");
                        Bundle bundle = new Bundle();
                        bundle.putString("allCash", df.format(allcash));
                        bundle.putString("Ids", array.toString());
                        bundle.putInt("Count", result);
                        // The Cash flag sets this broadcast apart from the coupon one below, which
                        // sets Coupon instead.
                        intent.putExtra("Cash", true);
                        intent.putExtras(bundle);
                        sendBroadcast(intent);
                        finish();
                    } else {
                        ToastHelper.showToast(context, "你还没选择现金券！");
                    }
                } else if (kind.equals(COUPON_KIND)) {
                    if (selectedMoney.length() > 0) {
                        Bundle bundle = getIntent().getExtras();
                        // The position extra from the launching intent is sent back unchanged and
                        // is 0 if absent.
                        int position1 = bundle.getInt("position");
                        Intent intent = new Intent();
                        intent.setAction("update_MyOrder_activity");
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("Money", selectedMoney);
                        bundle1.putString("Id", selectedId);
                        bundle1.putString("Money_max", selectedMaxMoney);
                        bundle1.putInt("position", position1);
                        intent.putExtra("Coupon", true);
                        intent.putExtras(bundle1);
                        sendBroadcast(intent);
                        finish();
                    } else {
                        ToastHelper.showToast(context, " 你还没选择优惠券！");
                    }
                }
                break;
        }
    }

}
