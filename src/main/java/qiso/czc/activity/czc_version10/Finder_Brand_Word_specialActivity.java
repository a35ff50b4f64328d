/*
 * Shows the same grouped brand list and letter index as Finder_Brand_WordActivity, with the same
 * layout, but its request adds the areaId intent extra as a query parameter.
 * SpecialBrandWordCallback receives the BrandWord_Special results, and brandWords, adapter and
 * listView stay package-private within its reach. Touches on the letter index go to
 * SpecialLetterOverlay.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.BrandWordAdapter;
import qiso.czc.customview.widget.AssortView;
import qiso.czc.model.cn.BrandWord_Special;
import qiso.czc.model.cn.LanguageComparator_CN;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.StringMultiMapHolder;

public class Finder_Brand_Word_specialActivity extends ActivityBase implements View.OnClickListener {

    ExpandableListView listView;
    private AssortView assortView;
    BrandWordAdapter adapter;
    Context context = this;
    private StringMultiMapHolder helper = new StringMultiMapHolder();
    private LanguageComparator_CN languageComparator = new LanguageComparator_CN();
    private LoadingDialogHelper contextHelper = new LoadingDialogHelper();
    List<BrandWord_Special> brandWords = new ArrayList<>();

    /**
     * Called from SpecialBrandWordCallback after the adapter exists, like the plain brand word screen.
     */
    final void setupAssortListener() {

        assortView.setOnTouchAssortAssortListener(new SpecialLetterOverlay(this));
    }

    public void loadSpecialBrands() {

        // If the intent carries no areaId extra, getStringExtra returns null and the URL ends in
        // areaId=null.
        String url = AppConfig.apiBaseUrl + "found/showAllBrands?areaId="
                + getIntent().getStringExtra("areaId");
        c.b.a.a_2.b(url)
                .a(new SpecialBrandWordCallback(this, activityContext, BrandWord_Special.class));
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.brand_list_back) {

            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the plain brand word layout and its view ids.
        setContentView(R.layout.activity_finder_brand_word);
        listView = (ExpandableListView) findViewById(R.id.expandable_listView);
        assortView = (AssortView) findViewById(R.id.brand_assort);
        loadSpecialBrands();
    }
}
