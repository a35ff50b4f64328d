package qiso.czc.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.callback.JsonListCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.cn.Detail_Image;
import qiso.czc.model.cn.ProductDetalis;
import qiso.czc.utils.common.AppConfig;

/**
 * One page of a goods' picture pager: the detail picture at the page's position, loaded from the
 * goods' detail pictures.
 */
public class ProductDetailsFragment extends BaseFragment {
    private ImageView imageView;

    /**
     * productDetails is accepted for the pager's sake; the page loads its picture by goodsId.
     */
    public static Fragment newInstance(int position, String goodsId, ProductDetalis productDetails) {
        ProductDetailsFragment fragment = new ProductDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("Good_Id", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final int position = getArguments().getInt("position");
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", getArguments().getString("Good_Id", ""));
        c.b.a.e.g request = c.b.a.a_2.b(AppConfig.apiBaseUrl + "goods/getGoodsDetailImage");
        request.a(params);
        ((c.b.a.e.h) request).a(new JsonListCallback<Detail_Image>(Detail_Image.class) {
            @Override
            public void onSuccess(List<Detail_Image> list, Call call, Response response) {
                List<String> images = new ArrayList<>();
                for (Detail_Image detailImage : list) {
                    images.addAll(detailImage.getImageDetails());
                }
                if (position < images.size() && getActivity() != null) {
                    Glide.with(getActivity()).load(images.get(position)).into(imageView);
                }
            }
        });
        return imageView;
    }
}
