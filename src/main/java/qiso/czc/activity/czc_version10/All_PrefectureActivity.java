/*
 * Shows every area zone. onCreate prepares the list view and an empty prefecture list, then
 * requests found/showAreas with pattern=All. PrefectureListCallback handles the reply with
 * Brand_Zone.Prefecture as the item class, and onClick closes the screen from the top guide
 * button.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.PrefectureAdapter;
import qiso.czc.model.cn.Brand_Zone;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;

public class All_PrefectureActivity extends ActivityBase {
    ListView prefectureListView; //区
    List<Brand_Zone.Prefecture> prefectureList; //区
    PrefectureAdapter prefectureAdapter;   //适配器
    Context context = this;
    private LoadingDialogHelper helper = new LoadingDialogHelper();

    // -------------------------------------------接口调用---------------------
    public void loadPrefectures() {
        // pattern=All asks for every area in one request, with no paging parameters.
        String prefectrueUrl =
                AppConfig.apiBaseUrl + "found/showAreas?pattern=All";
        DebugLog.logError("qqqqq", prefectrueUrl);
        c.b.a.a_2.b(prefectrueUrl)
                .a(new PrefectureListCallback(this, mContext, Brand_Zone.Prefecture.class));
    }

    // ----------------------点击监听--------------------------------------
    public void onClick(View v) {

        switch (v.getId()) {
            // This is the only id handled; other views are ignored.
            case R.id.finder_brand_top_guideButton:
                this.finish();
                break;
        }
    }


    // ---------------------主函数--------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_prefecture);

        prefectureListView = (ListView) findViewById(R.id.finder_gridview_midTheme_prefecture);
        // The list starts empty so it is non-null before any reply arrives.
        prefectureList = new ArrayList<Brand_Zone.Prefecture>();

        loadPrefectures();
    }
}
