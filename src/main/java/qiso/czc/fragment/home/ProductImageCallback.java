/*
 * Flattens the image details of every Detail_Image in the response into one list. That list is
 * shown through a ProductDetailAdapter with the image row layout on ProductBottomFragment's list
 * view.
 */
package qiso.czc.fragment.home;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.ProductDetailAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Detail_Image;

class ProductImageCallback extends ListDialogCallback<Detail_Image> {
    final ProductBottomFragment fragment;

    ProductImageCallback(ProductBottomFragment bottomFragment, Context context, Class clazz) {
        super(context, clazz);
        this.fragment = bottomFragment;
    }

    @Override
    public void onSuccess(List<Detail_Image> list, Call call, Response response) {
        List images = new ArrayList();
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Detail_Image detailImage = (Detail_Image)iterator.next();
            // Images keep response order: all of the first entry's details, then all of the
            // second's, and so on.
            images.addAll(detailImage.getImageDetails());
        }

        // The adapter is kept on the fragment even when listView is null; only the setAdapter call
        // is skipped in that case.
        this.fragment.imageAdapter = new ProductDetailAdapter(this.fragment.getActivity(), R.layout.listview_commodity_image, 0, images);
        if(this.fragment.listView != null) {
            this.fragment.listView.setAdapter(this.fragment.imageAdapter);
        }

    }
}
