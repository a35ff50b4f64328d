/*
 * Switches one ListView between a pictures adapter and a parameters adapter. onCreateView binds
 * the views, reads the goods id, marks the pictures tab and requests the pictures. Each tab tap
 * restyles both tabs, then either sets that tab's adapter if it exists or requests the data.
 * Responses go to ProductImageCallback and ProductParameterCallback, each given this fragment.
 */
package qiso.czc.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.ProductDetailAdapter;
import qiso.czc.model.cn.Detail_Image;
import qiso.czc.model.cn.Detail_Parameter;
import qiso.czc.utils.common.AppConfig;

/**
 * Lower part of the product page, shown after sliding up: the detail pictures ("图文详情") or the
 * parameter table ("规格参数") of the goods, in one list.
 */
public class ProductBottomFragment extends BaseFragment {
    @Bind(R.id.productBottomImageTab)
    TextView imageTab;
    @Bind(R.id.productBottomParameterTab)
    TextView parameterTab;
    @Bind(R.id.productBottomListView)
    ListView listView;

    ProductDetailAdapter imageAdapter;
    ProductDetailAdapter parameterAdapter;
    /**
     * Empty when the Good_Id argument is missing, and then it is sent as an empty goodsId.
     */
    String goodsId;

    public static ProductBottomFragment newInstance(String goodsId) {
        ProductBottomFragment fragment = new ProductBottomFragment();
        Bundle args = new Bundle();
        args.putString("Good_Id", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_bottom, container, false);
        ButterKnife.bind(this, view);
        // The arguments must be set, as newInstance does; for a fragment built another way
        // getArguments returns null and this line throws.
        goodsId = getArguments().getString("Good_Id", "");
        selectTab(true);
        loadImages();
        return view;
    }

    @OnClick({R.id.productBottomImageTab, R.id.productBottomParameterTab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.productBottomImageTab:
                selectTab(true);
                // The pictures are loaded once; later taps show the loaded list again.
                if (imageAdapter == null) {
                    loadImages();
                } else {
                    listView.setAdapter(imageAdapter);
                }
                break;
            case R.id.productBottomParameterTab:
                selectTab(false);
                // Until parameterAdapter is assigned, every tap on this tab sends the request
                // again.
                if (parameterAdapter == null) {
                    loadParameters();
                } else {
                    listView.setAdapter(parameterAdapter);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both tabs are set together so exactly one is selected and red. Example: selectTab(false)
     * selects the parameter tab in red and turns the picture tab grey.
     */
    private void selectTab(boolean images) {
        imageTab.setSelected(images);
        parameterTab.setSelected(!images);
        imageTab.setTextColor(getResources().getColor(images ? R.color.red : R.color.gray_666666));
        parameterTab.setTextColor(getResources().getColor(images ? R.color.gray_666666 : R.color.red));
    }

    private void loadImages() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        c.b.a.e.g request = c.b.a.a_2.b(AppConfig.apiBaseUrl + "goods/getGoodsDetailImage");
        request.a(params);
        ((c.b.a.e.h) request).a(new ProductImageCallback(this, activity, Detail_Image.class));
    }

    private void loadParameters() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        c.b.a.e.g request = c.b.a.a_2.b(AppConfig.apiBaseUrl + "goods/getGoodsParameter");
        request.a(params);
        ((c.b.a.e.h) request).a(new ProductParameterCallback(this, activity, Detail_Parameter.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes ButterKnife.bind, so the bound view fields are null after this call.
        ButterKnife.unbind(this);
    }
}
