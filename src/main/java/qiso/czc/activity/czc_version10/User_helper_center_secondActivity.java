/*
 * Lists the help articles of one category. The category id comes from the HelperID intent extra
 * and is sent as helptypeId to help/getHelpList. HelperCenterCallback handles the reply, and
 * HelperTitleItemClickListener handles taps.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.model.cn.Helper_Center_Title;
import qiso.czc.utils.common.AppConfig;

/**
 * 帮助中心二级页：某一分类（extra HelperID）下的文章列表，点击打开文章网页。
 */
public class User_helper_center_secondActivity extends ActivityBase {
    List<Helper_Center_Title> helperTitles = new ArrayList<>();
    ListView titleListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the first-level help layout, so the list has the same id, helper_center_listview.
        setContentView(R.layout.activity_user_helper_center);
        setTitle("帮助中心");
        titleListView = (ListView) findViewById(R.id.helper_center_listview);
        titleListView.setOnItemClickListener(new HelperTitleItemClickListener(this));
        Map<String, String> params = new HashMap<>();
        // The extra is read with getStringExtra, so the caller must put HelperID as a String; a
        // value put as a number reads back as null.
        params.put("helptypeId", getIntent().getStringExtra("HelperID"));
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "help/getHelpList");
        request.a(params);
        ((c.b.a.e.j) request).a(new HelperCenterCallback(this, context, Helper_Center_Title.class));
    }
}
