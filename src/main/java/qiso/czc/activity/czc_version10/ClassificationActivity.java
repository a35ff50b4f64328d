/*
 * Two-pane category browser: the left list shows top-level categories and the right list shows the
 * children of the selected one. onCreate loads categories only when the stored network flag is
 * set, with ClassificationLoadCallback given as the callback. selectCategory highlights a row,
 * scrolls it to the top and fills the right list through showSubCategories.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.ClassificationAdapter;
import qiso.czc.adapter.ClassificationSubAdapter;
import qiso.czc.model.cn.Classification;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LoadingDialogHelper;

public class ClassificationActivity extends ActivityBase
        implements View.OnClickListener {

    ListView categoryListView;
    ListView subCategoryListView;
    ClassificationAdapter categoryAdapter;
    Context context = this;
    ArrayList<Classification> categories = new ArrayList<>();
    private  LoadingDialogHelper loadingHelper = new LoadingDialogHelper();
    /**
     * Static, so it lives beyond a single instance; onDestroy resets it to -1 so the next opening
     * starts with no selection.
     */
    static int selectedPosition = -1;

    /**
     * The first row is "全部" plus the parent's name and carries the parent's own category id; every
     * child follows in order. A parent with id 5 and three children gives four rows, the first
     * with id 5. position must be a valid index into categories.
     */
    private void showSubCategories(int position){
        List<Classification.Classification2> subCategories = new ArrayList<>();

        Classification.Classification2 subCategory = new Classification().new Classification2();
        subCategory.setCategoryId(categories.get(position).getCategoryId());
        subCategory.setCategoryName("全部"+categories.get(position).getCategoryName());
        subCategories.add(subCategory);

        for (int i = 0; i < categories.get(position).getLastCategory().size(); i++) {
            subCategories.add(this.categories.get(position).getLastCategory().get(i));
        }

        ClassificationSubAdapter subCategoryAdapter = new ClassificationSubAdapter(context, subCategories,position);
        subCategoryListView.setAdapter(subCategoryAdapter);


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification);

        SharedPreferences sharedPreferences = getSharedPreferences("shareData", MODE_PRIVATE);
        categoryListView = (ListView) findViewById(R.id.listView);
        subCategoryListView = (ListView) findViewById(R.id.subListView);

        // The flag defaults to false, so with no stored value nothing loads and only the
        // disconnected toast is shown.
        if(sharedPreferences.getBoolean("Net_Work", false))
            loadCategories();
        else
            ToastHelper.showToast(context,"网络已断开");
    }

    public void loadCategories() {
        String url =  AppConfig.apiBaseUrl + "goods/getAllCatagory";
        c.b.a.a_2.b(url)
                .a(new ClassificationLoadCallback(this,activityContext, Classification.class));

    }

    /**
     * categoryAdapter must already be set; invalidating the data makes the list redraw its rows
     * with the new highlight before the sub-list is rebuilt.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void selectCategory(int position) {

        categoryAdapter.setSelectedIndex(position);
        categoryAdapter.notifyDataSetInvalidated();
        categoryListView.smoothScrollToPositionFromTop(position,0);

        showSubCategories(position);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.classification_back: {
                finish();
                // Applied right after finish so this screen closes with the slide transition.
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        selectedPosition =-1;
        super.onDestroy();
    }
}
