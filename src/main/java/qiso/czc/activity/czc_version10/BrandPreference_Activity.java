/*
 * Lists brand activities in a pull-to-refresh list with a head image above it.
 * loadBrandPreferences posts the current page as pageCount and passes its refresh flag on to
 * BrandPreferenceCallback. loadHeadImage fills the head image from a URL. The adapter shares
 * brandList, so a tap on row n opens Home_EventShopActivity with the activitiesId of element n of
 * brandList.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import qiso.czc.adapter.BrandPreferenceAdapter;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.BrandPreferenceNew;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;

/**
 * 品牌优选：头图和品牌活动列表，下拉刷新、上拉加载；点一项打开该活动专场
 */
public class BrandPreference_Activity extends ActivityBase implements AdapterView.OnItemClickListener {
    PtrClassicFrameLayout brandPreferenceClassicFrameLayout;
    ListView brandPreferenceRecyclerView;
    MyImageView headImage;
    List<BrandPreferenceNew.ListBean> brandList = new ArrayList<>();
    BrandPreferenceAdapter adapter;
    /**
     * One-based page number that loadBrandPreferences sends.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_preference);
        setTitle("品牌优选");
        brandPreferenceClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.brand_preference_ptr);
        brandPreferenceRecyclerView = (ListView) findViewById(R.id.brand_preference_list);
        headImage = (MyImageView) findViewById(R.id.brand_preference_head);
        adapter = new BrandPreferenceAdapter(this, R.layout.recyclerview_brandpreference_item, brandList);
        brandPreferenceRecyclerView.setAdapter(adapter);
        brandPreferenceRecyclerView.setOnItemClickListener(this);
        brandPreferenceClassicFrameLayout.setPtrHandler(new BrandPreferenceRefreshHandler(this));
        // The first load step is posted with a 200 ms delay on a Handler bound to the main
        // thread's looper, so it runs after onCreate returns.
        new Handler().postDelayed(new BrandPreferenceRunnable(this), 200L);
    }

    public void loadBrandPreferences(boolean refresh) {
        Map<String, String> params = new HashMap<>();
        params.put("pageCount", "" + page);
        c.b.a.e.g builder = c.b.a.a_2.c(AppConfig.apiBaseUrl + "brandZone/getBrandPreference");
        builder.a(params);
        ((c.b.a.e.j) builder).a(new BrandPreferenceCallback(this, this, BrandPreferenceNew.class, refresh));
    }

    public void loadHeadImage(String url) {
        ImageLoaderApplication.getImageLoader().loadUrlDefault(headImage, url);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, Home_EventShopActivity.class);
        // The row position indexes brandList directly. This holds because the adapter shows that
        // same list and no header rows are added to the ListView.
        intent.putExtra("activityId", brandList.get(position).activitiesId);
        startActivity(intent);
    }
}
