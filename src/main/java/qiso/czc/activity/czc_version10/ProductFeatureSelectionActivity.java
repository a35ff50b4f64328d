/*
 * onCreate reads the extras, sets up the views and listeners, then calls loadSkus, whose result
 * goes to FeatureSelectionHolder. The chosen amounts live in num on each SKU inside
 * featureSelections. skuAdapter shows colorSkuList, and any change it reports recounts the total
 * over every SKU. Buying takes two requests: buy checks the total locally, sends the minimum-order
 * check, and gives its callback the product list as JSON. proceedWithOrder then creates the
 * purchase. submitOrder opens the order page with orderJson.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.FeatureSelectionAdapter;
import qiso.czc.adapter.SkuAdapter;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.FeatureSelectionS_two;
import qiso.czc.model.cn.SpecificationState;
import api.ApiConfig;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.LoadingDialogHelper;

/**
 * SKU screen of a purchase: pick a colour, then the quantity of each size, and buy. Started by the
 * product page with the extras Good_Id, supplierId, supplierName, Type (1 plain, 2 presell, 3 group
 * buy, 4 seckill, 5 activity) and the ids of that mode (secondsId, groupBuyId, groupId,
 * activityId) plus the live extras. A purchase is created and the order page opens
 * (SpecificationListCallback).
 */
public class ProductFeatureSelectionActivity extends ActivityBase implements View.OnClickListener {
    /**
     * Never null after onCreate: an intent without extras gets an empty Bundle, so every getString
     * falls back to its default.
     */
    Bundle extras;
    /**
     * Comes from the Type extra, or "1" if absent. It is sent as type and as orderPresell, picks
     * the quota rule and sets the order kind.
     */
    String buyType;
    String goodsId;
    String orderJson;
    String liveInfoId;
    String livePullUrl;
    String liveGetUserId;
    LoadingDialogHelper loadingDialog = new LoadingDialogHelper();
    List<FeatureSelectionS_two> featureSelections = new ArrayList<>();
    /** Total pieces chosen over all SKUs. */
    int quantity;

    /** One entry per colour (colorAttrId and colour name). */
    List<FeatureSelectionS_two.SkuListBean> colorList = new ArrayList<>();
    /** SKUs of the chosen colour, shown by skuAdapter. */
    List<FeatureSelectionS_two.SkuListBean> colorSkuList = new ArrayList<>();
    List<FeatureSelectionS_two.SkuListBean> colorSkuCache = new ArrayList<>();
    FeatureSelectionAdapter colorAdapter;
    SkuAdapter skuAdapter;

    ListView colorListView;
    ListView skuListView;
    TextView featureSelectionProductTextView;
    MyImageView featureSelectionProductImage;
    View standardLayout;
    SlidingUpPanelLayout slidingLayout;
    ImageView totalArrowImage;
    TextView totalTextView;
    TextView selectedTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_feature_selection);
        setTitle("选择规格");
        extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        buyType = extras.getString("Type", "1");
        goodsId = extras.getString("Good_Id", "");
        liveInfoId = extras.getString("live_info_id", "");
        livePullUrl = extras.getString("live_puall_url", "");
        liveGetUserId = extras.getString("live_get_user_id", "");

        featureSelectionProductImage = (MyImageView) findViewById(R.id.featureProductImage);
        featureSelectionProductTextView = (TextView) findViewById(R.id.featureProductText);
        featureSelectionProductTextView.setText(extras.getString("supplierName", ""));
        colorListView = (ListView) findViewById(R.id.featureColorList);
        skuListView = (ListView) findViewById(R.id.featureSkuList);
        slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.featureSlidingLayout);
        standardLayout = findViewById(R.id.featureStandardLayout);
        totalArrowImage = (ImageView) findViewById(R.id.featureTotalArrow);
        totalTextView = (TextView) findViewById(R.id.featureTotalText);
        selectedTextView = (TextView) findViewById(R.id.featureSelectedText);

        // The adapter is given colorSkuList itself, so refilling that list and notifying updates
        // the rows without a new adapter.
        skuAdapter = new SkuAdapter(this, colorSkuList, buyType);
        skuListView.setAdapter(skuAdapter);
        // Each change the adapter reports, such as a quantity edit followed by notify, recounts
        // the totals through updateTotal.
        skuAdapter.registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                updateTotal();
            }
        });
        slidingLayout.addPanelSlideListener(new ProductPanelSlideListener(this));
        findViewById(R.id.featureQuantityBtn).setOnClickListener(new FeatureSelectionClickListener(this));
        findViewById(R.id.featureCollapseBtn).setOnClickListener(new PanelCollapseClickListener(this));
        findViewById(R.id.featureHideBtn).setOnClickListener(new HideStandardLayoutClickListener(this));
        // The total bar and the buy button go to this class's onClick; the other three buttons
        // have their own listener classes.
        findViewById(R.id.featureTotalBar).setOnClickListener(this);
        findViewById(R.id.featureBuyBtn).setOnClickListener(this);
        // Loading starts last, once every view, adapter and listener exists.
        loadSkus();
    }

    private void loadSkus() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("type", buyType);
        // Ids that the current mode does not use are sent as empty strings, because each falls
        // back to "".
        params.put("secondsId", extras.getString("secondsId", ""));
        params.put("groupBuyId", extras.getString("groupBuyId", ""));
        params.put("activityId", extras.getString("activityId", ""));
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "goods/v41/getGoodsSku");
        request.a(params);
        ((c.b.a.e.j) request).a(new FeatureSelectionHolder(this, FeatureSelectionS_two.class));
    }

    /**
     * Counts the chosen pieces and lists the chosen SKUs in the panel.
     */
    void updateTotal() {
        // quantity is reset and rebuilt from the SKUs on each call, so it always matches their num
        // values; nums of 2 and 3 give 共5件.
        quantity = 0;
        StringBuilder selected = new StringBuilder();
        for (FeatureSelectionS_two.SkuListBean sku : chosenSkus()) {
            quantity += sku.num;
            // Each chosen SKU adds one line made of colour, size and × num; the trim below removes
            // the last newline.
            selected.append(sku.colors).append(" ").append(sku.size).append(" × ").append(sku.num).append("\n");
        }
        totalTextView.setText("共" + quantity + "件");
        selectedTextView.setText(selected.toString().trim());
    }

    private List<FeatureSelectionS_two.SkuListBean> chosenSkus() {
        List<FeatureSelectionS_two.SkuListBean> chosen = new ArrayList<>();
        // Walks the skuList of every entry in featureSelections, not only colorSkuList, so pieces
        // chosen under other colours still count.
        for (FeatureSelectionS_two bean : featureSelections) {
            for (FeatureSelectionS_two.SkuListBean sku : bean.skuList) {
                if (sku.num > 0) chosen.add(sku);
            }
        }
        return chosen;
    }

    /**
     * Seckill ("4") and group buys ("3") are capped at their quota; other purchases are not.
     */
    boolean isQuantityAllowed(int number) {
        // Before any SKU data has loaded, any number is allowed.
        if (featureSelections.isEmpty()) return true;
        // Only the first entry's quotas are checked.
        FeatureSelectionS_two bean = featureSelections.get(0);
        if ("4".equals(buyType)) {
            // A quota of 0 or less means no cap. With quota 5, 5 pieces pass and 6 fail; with
            // quota 0, any amount passes.
            return bean.seckillQuotaNumber <= 0 || number <= bean.seckillQuotaNumber;
        }
        // A group buy without appGroupBuyFormat falls through to true and is not capped.
        if ("3".equals(buyType) && bean.appGroupBuyFormat != null) {
            return bean.appGroupBuyFormat.getGroupBuyQuotaQty() <= 0 || number <= bean.appGroupBuyFormat.getGroupBuyQuotaQty();
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.featureTotalBar:
                // Any state other than EXPANDED expands the panel; only EXPANDED collapses it.
                slidingLayout.setPanelState(slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                        ? SlidingUpPanelLayout.PanelState.COLLAPSED : SlidingUpPanelLayout.PanelState.EXPANDED);
                break;
            case R.id.featureBuyBtn:
                buy();
                break;
            default:
                break;
        }
    }

    private void buy() {
        // The total is recounted here so that quantity reflects every num even if no adapter
        // change fired after the last edit.
        updateTotal();
        if (quantity <= 0) {
            ToastHelper.showToast(this, "请选择商品数量");
            return;
        }
        // The whole total is checked against the quota, not each SKU: with quota 5, 3 + 3 pieces
        // are rejected.
        if (!isQuantityAllowed(quantity)) {
            ToastHelper.showToast(this, "超过购买数量");
            return;
        }
        List<Map<String, String>> products = new ArrayList<>();
        for (FeatureSelectionS_two.SkuListBean sku : chosenSkus()) {
            // LinkedHashMap keeps the insertion order, so each JSON object lists productId, skuId
            // and productNumber first.
            Map<String, String> product = new LinkedHashMap<>();
            product.put("productId", goodsId);
            product.put("skuId", sku.getSkuId());
            product.put("productNumber", String.valueOf(sku.num));
            // The mode ids are repeated on every product entry, as empty strings when the extra is
            // absent.
            product.put("secondsId", extras.getString("secondsId", ""));
            product.put("groupBuyId", extras.getString("groupBuyId", ""));
            product.put("activityId", extras.getString("activityId", ""));
            products.add(product);
        }
        // The list becomes a JSON array with one object per chosen SKU; it is passed on untouched
        // until proceedWithOrder sends it.
        String productList = new Gson().toJson(products);
        // The minimum order quantity is checked by the server before the purchase is created.
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("type", buyType);
        // number is the total over all SKUs, the same value that was checked against the quota.
        params.put("number", String.valueOf(quantity));
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "goods/checkMinimumOrder");
        request.a(params);
        ((c.b.a.e.j) request).a(new ProductSelectionReturnCodeCallback(this, this, productList));
    }

    /**
     * Creates the purchase of the chosen SKUs; SpecificationListCallback then opens the order page.
     */
    void proceedWithOrder(String productList) {
        Map<String, String> params = new HashMap<>();
        // If no userId is stored, an empty string is sent.
        params.put("userId", ImageLoaderApplication.getPreferences().getString("userId", ""));
        params.put("supplierId", extras.getString("supplierId", ""));
        params.put("productlist", productList);
        // orderPresell carries the buy-mode code, for example "2" for presell.
        params.put("orderPresell", buyType);
        loadingDialog.show(this);
        // This request uses ApiConfig.baseUrl, while the other requests in this class use
        // AppConfig.apiBaseUrl.
        c.b.a.e.g request = c.b.a.a_2.c(ApiConfig.baseUrl + "purchase/v3/addPurchase");
        request.a(params);
        ((c.b.a.e.j) request).a(new SpecificationListCallback(this, this, SpecificationState.class));
    }

    /**
     * Plain ("1") and activity purchases outside a live room go straight to the order page.
     */
    void submitOrder() {
        Intent intent = new Intent(this, My_orderActivity.class);
        intent.putExtra("orders_json", orderJson);
        // kind is "Now" only for Type "1"; every other mode sends "Act".
        intent.putExtra("kind", "1".equals(buyType) ? "Now" : "Act");
        startActivity(intent);
    }
}
