/*
 * One screen serves three dialogs, chosen by the type extra. For "express" it fetches
 * order/v41/getExpressList and gives this activity to ExpressCallback; setListAdapter then shows
 * expressList, and a tap returns the carrier name as "text". For "category" it fetches
 * goods/searchCategory into categories, and confirm returns categoryName and categoryId. Any other
 * type, including none, shows the delay prompt, and confirm sends orderId to
 * order/v41/delayReceive.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.OrdersCategoryAdapter;
import qiso.czc.model.cn.Category;
import qiso.czc.model.cn.Express;
import qiso.czc.utils.common.AppConfig;

/**
 * 订单的弹出页, extra type: "express" 选快递公司 (结果 text), "category" 选分类 (结果 text/id),
 * "delay" 延长收货 (extras orderId, pos_num, mark)
 */
public class Orders_management_PopupWindowActivity extends ActivityBase {

    ListView categoryListView;
    OrdersCategoryAdapter categoryAdapter;
    /**
     * Filled by code that is handed this activity. setListAdapter reads it, and the tapped row's
     * "text" entry becomes the result.
     */
    final List<Map<String, String>> expressList = new ArrayList<>();
    final List<Map<String, String>> categories = new ArrayList<>();
    /**
     * Returned by confirm in the category case. Both stay null until set, so confirming before a
     * choice returns null extras.
     */
    String categoryName;
    String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_popup_window);
        categoryListView = (ListView) findViewById(R.id.popup_window_listView);
        TextView messageText = (TextView) findViewById(R.id.popup_window_message);
        findViewById(R.id.popup_window_content).setOnClickListener(new PopupWindowClickListener(this));
        // Tapping the background finishes without setResult, so the caller gets RESULT_CANCELED
        // and no data.
        findViewById(R.id.popup_window_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final String type = getIntent().getStringExtra("type");
        if ("express".equals(type)) {
            messageText.setText("选择快递公司");
            c.b.a.e.g request = c.b.a.a_2.b(AppConfig.apiBaseUrl + "order/v41/getExpressList");
            ((c.b.a.e.h) request).a(new ExpressCallback(this, context, Express.class));
        } else if ("category".equals(type)) {
            messageText.setText("选择分类");
            c.b.a.e.g request = c.b.a.a_2.b(AppConfig.apiBaseUrl + "goods/searchCategory");
            ((c.b.a.e.h) request).a(new OrdersCategoryCallback(this, context, Category.class, categories));
        } else {
            messageText.setText("确认延长收货时间？");
        }
        findViewById(R.id.popup_window_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("category".equals(type)) {
                    Intent data = new Intent();
                    data.putExtra("text", categoryName);
                    data.putExtra("id", categoryId);
                    setResult(RESULT_OK, data);
                    finish();
                } else if (!"express".equals(type)) {
                    // The delay request carries only orderId; the reply goes to
                    // DelayReceiveCallback with this activity and the same id.
                    String orderId = getIntent().getStringExtra("orderId");
                    c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/delayReceive");
                    request.b("orderId", orderId);
                    ((c.b.a.e.j) request).a(new DelayReceiveCallback(Orders_management_PopupWindowActivity.this, context, orderId));
                }
            }
        });
    }

    /**
     * 快递公司列表: 点一项即作为结果返回
     */
    void setListAdapter() {
        categoryAdapter = new OrdersCategoryAdapter(context, expressList);
        categoryListView.setAdapter(categoryAdapter);
        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("text", expressList.get(position).get("text"));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
