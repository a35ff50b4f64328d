/*
 * A pager page that inflates a product-category grid, gets the shared image loader and starts a
 * request for home-page categories as soon as its view is created. The reply goes to a
 * HomeClassificationCallback that holds this fragment, so gridView and imageLoader are already set
 * when the request starts. The page position comes only from the constructor.
 */
package qiso.czc.fragment.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.HomeClassificationAdapter;
import qiso.czc.customview.widget.Custom_gridView;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.DebugLog;

@SuppressLint("ValidFragment")
public class HomeMinVpFragment extends Fragment {


    GlideImageLoader imageLoader;
    int position;
    HomeClassificationAdapter adapter;
    Custom_gridView gridView;
    private View rootView;


    /**
     * The position is kept only in a field, not in an arguments Bundle, so a framework re-creation
     * through another constructor would not carry it.
     */
    public HomeMinVpFragment(int position) {
        this.position = position;
        DebugLog.logError("aaaaaaa", "44444444444");
    }

    /**
     * Builds the category endpoint URL from the configured API base URL. The reply is handled
     * asynchronously by HomeClassificationCallback rather than returned here.
     */
    public void loadCategories() {
        String url = AppConfig.apiBaseUrl + "goods/gethomepageCatagory";
        c.b.a.a_2.b(url).a(new HomeClassificationCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_product_item, container, false);
        gridView = (Custom_gridView) rootView.findViewById(R.id.home_gridView_item);
        imageLoader = ImageLoaderApplication.getImageLoader();
        // Called after gridView and imageLoader are assigned, so both are set before the request
        // is even sent.
        loadCategories();
        return rootView;
    }

    public static HomeMinVpFragment newInstance(int position) {
        DebugLog.logError("aaaaaaa","zzzzzzzz");
        return new HomeMinVpFragment(position);
    }


}
