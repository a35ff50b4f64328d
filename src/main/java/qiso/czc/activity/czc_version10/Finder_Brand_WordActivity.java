/*
 * Lists all brands grouped in an expandable list with a letter index beside it. onCreate binds the
 * list and AssortView and requests found/showAllBrands. BrandWordCallback then appends to
 * brandWords, builds the adapter and calls setupAssortListener. listView, adapter, context and
 * brandWords are package-private so that callback can reach them.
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

public class Finder_Brand_WordActivity extends ActivityBase implements View.OnClickListener {

    ExpandableListView listView;
    private AssortView assortView;
    BrandWordAdapter adapter;
    Context context = this;
    private StringMultiMapHolder helper = new StringMultiMapHolder();
    private LanguageComparator_CN languageComparator = new LanguageComparator_CN();
    private LoadingDialogHelper contextHelper = new LoadingDialogHelper();
    List<BrandWord_Special> brandWords = new ArrayList<>();

    /**
     * Runs only once the adapter exists, and passes a LetterOverlay for this activity to the
     * letter index.
     */
    final void setupAssortListener() {

        assortView.setOnTouchAssortAssortListener(new LetterOverlay(this));
    }

    public void loadBrandWords() {

        // Sends no query parameters, unlike the area-based brand screen.
        String url = AppConfig.apiBaseUrl + "found/showAllBrands";
        c.b.a.a_2.b(url)
                .a(new BrandWordCallback(this, activityContext, BrandWord_Special.class));
    }

    @Override
    public void onClick(View v) {

        // Only the back view is handled; other clicks are ignored.
        if (v.getId() == R.id.brand_list_back) {

            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder_brand_word);
        listView = (ExpandableListView) findViewById(R.id.expandable_listView);
        assortView = (AssortView) findViewById(R.id.brand_assort);
        loadBrandWords();

    }
}
