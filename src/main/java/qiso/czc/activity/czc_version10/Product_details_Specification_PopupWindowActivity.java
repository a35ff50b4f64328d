/*
 * A full-screen specification picker for one product. onCreate reads the Good_Id and Type extras,
 * binds views and listeners, and calls loadGoodsDetail; the color and size grids get item
 * listeners that receive the goods id. The quantity lives in count and is mirrored into countEdit
 * by the add and reduce buttons. The purchase button checks login, color and size, quantity, and
 * the time window for Type "2", "3" or "4". Only then does it pass a JSON of goodsId, size, color
 * and buyNum to loadGoodsStatus.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.adapter.ColorSizeAdapter;
import qiso.czc.customview.widget.Custom_gridView;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.Good_Specifications;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;

public class Product_details_Specification_PopupWindowActivity extends ActivityBase implements View.OnClickListener {
    private Context context = this;
    private Custom_gridView colorGrid, sizeGrid;// 列表
    private Bundle extras;
    ColorSizeAdapter colorAdapter, sizeAdapter; // colorlist adapter
    List<Good_Specifications> specifications;
    /**
     * Chosen quantity. Reduce never takes it below 0, and add never takes it past stock.
     */
    int count = 0;
    private TextView countText;
    /**
     * Starts at 0. While it stays 0 the add button does nothing, and any positive count fails the
     * count > stock purchase check.
     */
    private int stock = 0;
    /**
     * An empty string means no color is chosen yet; the purchase button requires both
     * selectedColor and selectedSize to be non-empty.
     */
    String selectedColor = "";
    String selectedSize = "";
    private LoadingDialogHelper loadingHelper = new LoadingDialogHelper();
    private Button shoppingButton;
    /**
     * Loaded from the "shareData" preferences in onCreate; its userLoading flag gates the purchase
     * path.
     */
    private SharedPreferences prefs;

    /**
     * Shows the loading dialog and builds the isGoodsUnderOrNotEnough URL, with the purchase JSON
     * text under the goodsMess key.
     */
    public void loadGoodsStatus(String goods) {
        loadingHelper.show(context);
        String url = AppConfig.apiBaseUrl + "goods/isGoodsUnderOrNotEnough";

        Map<String, String> params = new HashMap<>();
        params.put("goodsMess",goods);
    }

    /**
     * Packs the goods id with the current size and color into JSON and passes its text to
     * loadDetailFormat. A JSONException is only printed.
     */
    public void submitSelection(String goods) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("goodsId", goods);
            obj.put("size", selectedSize);
            obj.put("color", selectedColor);
            DebugLog.logError("activity.Product_details_Specification_PopupWindowActivity", obj.toString());
            loadDetailFormat(obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog, looks up the image and text views, assigns countText, and builds
     * the getGoodFormat URL with the goods id as the id query value.
     */
    public void loadGoodsDetail(String goods) {
        loadingHelper.show(context);

        MyImageView pictrue = (MyImageView) findViewById(R.id.pop_product_image);
        TextView price = (TextView) findViewById(R.id.pop_product_description);
        TextView description = (TextView) findViewById(R.id.pop_product_price);
        countText = (TextView) findViewById(R.id.pop_product_count);
        String url = AppConfig.apiBaseUrl + "goods/getGoodFormat?id=" + goods;
    }

    public void loadDetailFormat(String goods) {
        String url = AppConfig.apiBaseUrl + "goods/getdetailGoodFormat";
        Map<String, String> params = new HashMap<>();
        params.put("goodsMess",goods);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_product_number_add: {
                try {
                    // Increments only while stock is positive and count is below it. For example,
                    // with stock 3, counts 0 to 2 step up, and at count 3 nothing changes. Any
                    // exception shows a "system busy" toast.
                    if (stock > 0 && count < stock) {
                        countEdit.setText((++count) + "");
                        // Moving the cursor to the end keeps further typing after the number.
                        countEdit.setSelection(countEdit.getText().length());
                    }
                } catch (Exception e) {
                    ToastHelper.showToast(context, "系统繁忙,请稍后再试");
                }

            }
            break;
            case R.id.pop_product_number_reduce: {
                // Stops at 0, so reduce never shows a negative quantity.
                if (count > 0) {
                    countEdit.setText((--count) + "");
                    countEdit.setSelection(countEdit.getText().length());
                    DebugLog.logError("activity.Product_details_Specification_PopupWindowActivity", count + "");
                }
            }
            break;

            case R.id.pop_add_purchase: {

                // The current time is formatted and then parsed back, so it is compared at the
                // same one-second precision as the beginTime and endTime extras.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long newSecond = 0;
                long oldSecond = 0;
                String time = sdf.format(new Date());
                String type = extras.getString("Type");

                // When userLoading is false, the user gets a not-logged-in toast and
                // NewMember_Login_Activity is opened.
                boolean userLoading = prefs.getBoolean("userLoading", false);
                if (userLoading) {
                    if (!selectedSize.equals("") && !selectedColor.equals("")) {
                        if (count > 0) {

                            // Type "4" is the flash-sale path. Both differences must be strictly
                            // positive. With beginTime 10 s ago and endTime 50 s ahead, oldSecond
                            // is 10 and newSecond is 50, so the purchase proceeds. Exactly at
                            // beginTime, oldSecond is 0 and the "ended or not started" toast
                            // shows.
                            if ("4".equals(type)) {
                                //秒杀是否超时
                                try {
                                    Date nd = sdf.parse(extras.getString("endTime"));
                                    // Millisecond differences are divided by 1000 with integer
                                    // division, which truncates toward zero.
                                    newSecond = (nd.getTime() - sdf.parse(time).getTime()) / 1000;
                                    Date od = sdf.parse(extras.getString("beginTime"));
                                    oldSecond = (sdf.parse(time).getTime() - od.getTime()) / 1000;
                                    if (oldSecond > 0 && newSecond > 0) {

                                        if (count > stock) {
                                            ToastHelper.showToast(context, "选择的商品数量不能大于库存！");
                                        } else {
                                            try {
                                                JSONObject obj = new JSONObject();
                                                obj.put("goodsId", extras.getString("Good_Id"));
                                                obj.put("size", selectedSize);
                                                obj.put("color", selectedColor);
                                                obj.put("buyNum", count);
                                                DebugLog.logError("activity.Product_details_Specification_PopupWindowActivity", obj.toString());
                                                loadGoodsStatus(obj.toString());
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        ToastHelper.showToast(context, "秒杀活动已结束或还没开始");
                                    }

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // an end time that fails to parse counts as still open
                                newSecond = 1;
                                // Only presale "2" and group order "3" check endTime. Every other
                                // type proceeds with newSecond at 1.
                                if ("2".equals(type) || "3".equals(type)) {
                                    try {
                                        Date nd = sdf.parse(extras.getString("endTime"));
                                        newSecond = (nd.getTime() - sdf.parse(time).getTime()) / 1000;
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (newSecond > 0) {

                                    // The stock check repeats the flash-sale one. With stock 5, a
                                    // count of 6 is refused and a count of 5 goes through.
                                    if (count > stock) {
                                        ToastHelper.showToast(context, "选择的商品数量不能大于库存！");
                                    } else {
                                        try {
                                            JSONObject obj = new JSONObject();
                                            obj.put("goodsId", extras.getString("Good_Id"));
                                            obj.put("size", selectedSize);
                                            obj.put("color", selectedColor);
                                            obj.put("buyNum", count);
                                            DebugLog.logError("activity.Product_details_Specification_PopupWindowActivity", obj.toString());
                                            loadGoodsStatus(obj.toString());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                } else {
                                    // newSecond can only be 0 or less for Types "2" and "3", so
                                    // one of these two toasts always shows when this branch runs.
                                    if ("2".equals(type)) {
                                        ToastHelper.showToast(context, "该商品预售时间已结束");
                                    } else if ("3".equals(type)) {
                                        ToastHelper.showToast(context, "该商品拼单时间已结束");
                                    }
                                }
                            }
                        } else {
                            ToastHelper.showToast(context, "选择的商品数量不能为 0 ！");
                        }
                    } else {
                        ToastHelper.showToast(context, "请选择颜色和尺码!");
                    }
                } else {
                    ToastHelper.showToast(context, "您还没登录！");
                    startActivity(new Intent(context, NewMember_Login_Activity.class));
                }
            }
            break;
            case R.id.pop_product_cancel:
                finish();
                break;
            case R.id.pop_shopping:
                // Opens MainActivity through launch with 4, then closes this screen whatever Type
                // is.
                MainActivity.launch(context, 4);
                String type = extras.getString("Type");
                if ("1".equals(type)) {

                } else if ("2".equals(type)) {

                } else if ("3".equals(type)) {

                } else if ("4".equals(type)) {
                }
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_specification_popw);
        // The window is stretched to full screen, so touches that no child view consumes reach
        // onTouchEvent and close the screen.
        this.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        prefs = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        // The button held in cancel has id pop_add_purchase; onClick treats it as the purchase
        // trigger.
        Button cancel = findViewById(R.id.pop_add_purchase);
        shoppingButton = (Button) findViewById(R.id.pop_shopping);
        countEdit = findViewById(R.id.pop_product_number);
        countEdit.setSelection(countEdit.getText().length());
        // SpecificationQuantityWatcher observes typed edits to countEdit; the add and reduce
        // buttons set its text directly.
        countEdit.addTextChangedListener(new SpecificationQuantityWatcher(this));
        final Button add = findViewById(R.id.pop_product_number_add);
        final Button reduce = findViewById(R.id.pop_product_number_reduce);
        ImageView close = findViewById(R.id.pop_product_cancel);
        colorGrid = (Custom_gridView) findViewById(R.id.pop_gridview_color);
        sizeGrid = (Custom_gridView) findViewById(R.id.pop_gridview_size);
        LinearLayout layout = (LinearLayout) findViewById(R.id.pop_product_layout);
        layout.setOnClickListener(new SpecificationPopupClickListener(this));

        // The intent's extras are required: Good_Id feeds loadGoodsDetail and both grid listeners,
        // and onClick later reads Type, endTime and beginTime from them.
        extras = new Bundle();
        extras = this.getIntent().getExtras();
        String goodsId = extras.getString("Good_Id");
        loadGoodsDetail(goodsId);

        colorGrid.setOnItemClickListener(new PopupColorItemClickListener(this, goodsId));

        sizeGrid.setOnItemClickListener(new PopupSizeItemClickListener(this, goodsId));
        add.setOnClickListener(this);
        reduce.setOnClickListener(this);
        close.setOnClickListener(this);
        cancel.setOnClickListener(this);
        shoppingButton.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    /**
     * Quantity input; after add or reduce its text equals count.
     */
    private EditText countEdit;
}
