/*
 * Shows a two-level category browser: a list of main categories beside an expandable list of
 * subcategories. Creating the view requests the main categories. Selecting a position highlights
 * that row, scrolls it to the top and requests that category's subcategories by id.
 * CategoryListCallback and ExpandableCategoryCallback handle the two responses.
 */
package qiso.czc.fragment.home;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import c.b.a.a_2;
import c.b.a.e.h;
import c.b.a.e.g;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.CategoryListAdapter;
import qiso.czc.model.cn.Category;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LayoutUtils;

@SuppressLint("ValidFragment")
public class MessageClassificationFragment extends Fragment {
    /**
     * This field is static, so every instance shares one selected position. -1 means nothing is
     * selected, and onDestroy restores that value.
     */
    static int selectedPosition = -1;
    ListView mainListView;
    public RelativeLayout classificationLayout;
    CategoryListAdapter categoryAdapter;
    List<Category> categories = new ArrayList();
    ExpandableListView subListView;

    public MessageClassificationFragment() {
    }

    public void loadMainCategories() {
        String url = AppConfig.apiBaseUrl + "found/showMainCategorySearchs";
        Map params = new HashMap();
        // An empty kind is sent with the request for main categories.
        params.put("kind", "");
        g request = a_2.b(url);
        request.a(params);
        ((h) request).a(new CategoryListCallback(this, this.getActivity(), Category.class));
    }

    /**
     * Re-requests the main categories and does not clear any existing state first.
     */
    public void reload() {
        this.loadMainCategories();
    }

    @Override
    @TargetApi(9)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_classification_new, container, false);
        this.getActivity().getSharedPreferences("shareData", 0);
        this.mainListView = (ListView)view.findViewById(R.id.listView);
        this.subListView = (ExpandableListView)view.findViewById(R.id.subListView);
        this.subListView.setVerticalFadingEdgeEnabled(false);
        // The value 2 is View.OVER_SCROLL_NEVER, so the subcategory list shows no over-scroll
        // glow. Fading edges are turned off on the line above.
        this.subListView.setOverScrollMode(2);
        TextView searchText = (TextView)view.findViewById(R.id.goods_list_seachtext);
        ImageView clearImage = (ImageView)view.findViewById(R.id.clear_text);
        this.classificationLayout = (RelativeLayout)view.findViewById(R.id.classificationFragment);

        LayoutUtils.adjustLayout(this.getActivity(), this.classificationLayout);

        // Main categories are requested only after all views are found and the layout has been
        // adjusted.
        this.loadMainCategories();
        searchText.setFocusable(true);
        searchText.setOnClickListener(new MessageSearchClickListener(this));

        clearImage.setOnClickListener(new ScanQrClickListener(this));
        return view;
    }

    @Override
    public void onDestroy() {
        // Resetting the shared static value keeps a later instance from starting with this one's
        // selection.
        selectedPosition = -1;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The Umeng page end here pairs with the page start in onResume under the same name, so
        // time on this page is tracked while it is visible.
        MobclickAgent.onPageEnd("MessageClassificationFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MessageClassificationFragment");
    }

    /**
     * The position must be a valid index into categories. An empty list shows a "no category
     * information" toast and sends no request.
     */
    public void loadSubCategories(int position) {
        if(this.categories != null && this.categories.size() > 0) {
            String categoryId = (this.categories.get(position)).getCategoryId();
            // A category without an id shows a "no subcategory information" toast instead of
            // sending a request.
            if(categoryId == null) {
                ToastHelper.showToast(this.getActivity(), "暂无二级分类信息");
            } else {
                String url = AppConfig.apiBaseUrl + "found/showOtherCategorySearchs";
                HashMap params = new HashMap();
                params.put("cateId", categoryId);
                g request = a_2.b(url);
                request.a(params);
                ((h) request).a(new ExpandableCategoryCallback(this, this.getActivity(), Category.class));
            }
        } else {
            ToastHelper.showToast(this.getActivity(), "暂无分类信息");
        }

    }

    @TargetApi(11)
    public void selectCategory(int position) {
        if(this.categoryAdapter != null && this.mainListView != null) {
            this.categoryAdapter.setSelectedPosition(position);
            this.categoryAdapter.notifyDataSetInvalidated();
            this.mainListView.smoothScrollToPositionFromTop(position, 0);

            this.loadSubCategories(position);
        }

    }

}
