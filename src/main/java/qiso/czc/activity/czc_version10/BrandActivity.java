/*
 * Shows a brand list for a letter range, starting from the a–e range held in requestUrl.
 * loadBrands passes the current requestUrl, with a BrandPrefectureCallback bound to this activity,
 * into the request chain. The three click listeners also receive this activity, so any of them
 * that changes requestUrl and calls loadBrands reloads with the new range.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.PrefectureAdapter;
import qiso.czc.model.cn.Brand_Zone;
import qiso.czc.utils.common.AppConfig;

/**
 * 品牌专区（按首字母）：a–e、p–t 两个字母段，搜索打开品牌 A–Z
 */
public class BrandActivity extends ActivityBase {
    ListView listView;
    List<Brand_Zone.Prefecture> prefectureList = new ArrayList<>();
    PrefectureAdapter prefectureAdapter;
    String requestUrl = AppConfig.apiBaseUrl + "found/showBrands?begin=a&end=e";
    int pageIndex = 1;
    /**
     * Keeps the activity as a Context for the callback's constructor.
     */
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        setTitle("品牌专区");
        listView = (ListView) findViewById(R.id.brand_activity_list);
        findViewById(R.id.brand_activity_letters_ae).setOnClickListener(new BrandClickListener(this));
        findViewById(R.id.brand_activity_letters_pt).setOnClickListener(new ClearBrandListener(this));
        findViewById(R.id.brand_activity_search).setOnClickListener(new BrandSearchClickListener(this));
        loadBrands();
    }

    public void loadBrands() {
        // requestUrl is read at call time, so whatever value it holds then is what gets loaded.
        c.b.a.a_2.b(requestUrl).a(new BrandPrefectureCallback(this, context, Brand_Zone.Prefecture.class));
    }
}
