/*
 * Shows a product's parameters on ProductBottomFragment. The response's property list is copied
 * into a new list and handed to a ProductDetailAdapter built with the text row layout.
 */
package qiso.czc.fragment.home;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.ProductDetailAdapter;
import api.callback.DialogCallback;
import qiso.czc.model.cn.Detail_Parameter;

class ProductParameterCallback extends DialogCallback<Detail_Parameter> {
    final ProductBottomFragment fragment;

    ProductParameterCallback(ProductBottomFragment bottomFragment, Context context, Class clazz) {
        super(context, clazz);
        this.fragment = bottomFragment;
    }

    @Override
    public void onSuccess(Detail_Parameter parameter, Call call, Response response) {
        List<Detail_Parameter.property> properties = new ArrayList<>();
        properties.addAll(parameter.getListPName());
        // Uses the text row layout and a trailing 1, whereas ProductImageCallback uses the image
        // layout and passes 0.
        this.fragment.parameterAdapter = new ProductDetailAdapter(this.fragment.getActivity(), R.layout.listview_commodity_text, properties, 1);
        // listView may be null; parameterAdapter is stored either way, and only the attach is
        // skipped.
        if (this.fragment.listView != null) {
            this.fragment.listView.setAdapter(this.fragment.parameterAdapter);
        }
    }
}
