/*
 * Fills the product specification popup once the spec list arrives. It stores the list, builds
 * color and size adapters with the first entry preselected, writes the selection text, then sets
 * the price, order minimum and stock views. A bundle Type of "4" takes the flash-sale path: it
 * replaces the shared static priceList with the single bundle price and shows the purchase limit.
 * Other types show a price range read from priceList. The final stock step either shows zero, sets
 * quantity 1 without a lookup, or calls loadStock.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.ColorSizeAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Good_Specifications;
import qiso.czc.model.cn.Price_all;

/**
 * 商品详情页
 */
class ProductSpecCallback extends ListDialogCallback<Good_Specifications> {

    final Product_details_SpecificationActivity activity;
    final String productId;
    /**
     * priceView receives the single price or the price range, and minOrderView the minimum order
     * text.
     */
    final TextView priceView;
    final TextView minOrderView;

    ProductSpecCallback(Product_details_SpecificationActivity activity, Context c, Class<Good_Specifications> clazz, TextView textView, TextView textView2, String productId) {
        super(c, clazz);
        this.activity = activity;
        this.priceView = textView;
        this.minOrderView = textView2;
        this.productId = productId;
    }

    @Override
    public void onSuccess(List<Good_Specifications> good_specificationses, Call call, Response response) {
        activity.specList = good_specificationses;
        // Colors and sizes come only from the first spec, so the response must contain at least
        // one element.
        List<String> colors = good_specificationses.get(0).getpNameColor(); // 商品颜色集合
        List<String> sizes = good_specificationses.get(0).getpNameSize();// 商品尺码集合

        // An empty list leaves its adapter and selected value as they were, and that older value
        // then appears in the selection text below.
        if (colors.size() > 0) {
            activity.colorAdapter = new ColorSizeAdapter(activity.context,
                    colors);

            activity.colorAdapter.setSelectedPosition(0);
            activity.selectedColor = colors.get(0);
            activity.colorListView.setAdapter(activity.colorAdapter);
        }

        if (sizes.size() > 0) {
            activity.sizeAdapter = new ColorSizeAdapter(activity.context,
                    sizes);

            activity.sizeAdapter.setSelectedPosition(0);
            activity.selectedSize = sizes.get(0);
            activity.sizeListView.setAdapter(activity.sizeAdapter);
        }

        // Example: colors [Red, Blue] and sizes [M] give 已选择"Red"、"M", since index 0 of each was
        // just selected.
        activity.selectedText.setText("已选择\"" + activity.selectedColor + "\"、\"" + activity.selectedSize + "\"");

        // 商品单位
        if (good_specificationses.size() > 0) {

            String measurementUnit = ((Good_Specifications) activity.specList.get(0)).getMeasurementUnit();

            if ("4".equals(activity.bundle.getString("Type"))) {
                activity.stockText.setVisibility(View.GONE);

                // 信息加进去
                Product_details_SpecificationActivity.priceList = new ArrayList<Price_all>();
                Price_all all = new Price_all();
                all.setPrice(activity.bundle.getString("price"));
                Product_details_SpecificationActivity.priceList.add(all);
                double price = Double.parseDouble(activity.bundle.getString("price"));
                priceView.setText("￥" + activity.decimalFormat.format(price));

                // 秒杀显示
                LinearLayout secondLinearLayout = (LinearLayout) activity.findViewById(R.id.pop_product_secondLayout);
                TextView second_xgNumTv = (TextView) activity.findViewById(R.id.pop_product_second_xgNum);
                secondLinearLayout.setVisibility(View.VISIBLE);
                try {
                    // Remaining count is secondsStock minus secondsNumber, for example 100 - 30 =
                    // 70. A missing or non-numeric value is caught, and the limit text is then
                    // left unset.
                    int xgNum = Integer.parseInt(activity.bundle.getString("secondsStock")) - Integer.parseInt(activity.bundle.getString("secondsNumber"));
                    second_xgNumTv.setText("秒杀商品无论规格、颜色限购" + activity.bundle.getString("number") + measurementUnit + "、还剩" + xgNum + measurementUnit);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                // Index 0 is read as the high end and the last index as the low end. Example:
                // prices [30, 25, 20] show ￥20—￥30, each formatted by decimalFormat.
                if (Product_details_SpecificationActivity.priceList.size() == 3) {
                    double low = Double.parseDouble(Product_details_SpecificationActivity.priceList.get(2).getPrice());
                    double hight = Double.parseDouble(Product_details_SpecificationActivity.priceList.get(0).getPrice());
                    priceView.setText("￥" + activity.decimalFormat.format(low) + "—￥"
                            + activity.decimalFormat.format(hight));
                } else if (Product_details_SpecificationActivity.priceList.size() == 2) {
                    double low = Double.parseDouble(Product_details_SpecificationActivity.priceList.get(1).getPrice());
                    double hight = Double.parseDouble(Product_details_SpecificationActivity.priceList.get(0).getPrice());
                    priceView.setText("￥" + activity.decimalFormat.format(low) + "—￥"
                            + activity.decimalFormat.format(hight));
                } else if (Product_details_SpecificationActivity.priceList.size() == 1) {

                }
            }

            activity.totalText.setText("共0" + measurementUnit);
            // Reads element 0 of priceList, so priceList must be non-empty by this point on both
            // paths.
            minOrderView.setText(Product_details_SpecificationActivity.priceList.get(0).getOrderNum() + measurementUnit + "起订");

            String count = ((Good_Specifications) activity.specList.get(0)).getTotalStock();
            // An empty or "0" total stock shows zero stock and sets buyCount to 0, leaving
            // countEdit untouched.
            if (count.equals("") || count.equals("0")) {
                activity.stockText.setText("库存0" + measurementUnit);
                activity.buyCount = 0;
            } else if (activity.selectedSize.equals("") || activity.selectedColor.equals("")) {
                activity.stock = 0;
                activity.stockText.setText("库存" + activity.stock + measurementUnit);
                activity.buyCount = 1;
                activity.countEdit.setText("1");
                // setSelection(1) places the cursor after the single character "1".
                activity.countEdit.setSelection(1);
            } else {
                // The stock for productId is loaded only when stock exists and both a color and a
                // size are selected.
                activity.loadStock(productId);
                activity.buyCount = 1;
                activity.countEdit.setText("1");
                activity.countEdit.setSelection(1);
            }
        }
    }

}
