/*
 * Lists the help center's question categories. onCreate attaches HelperCenterItemClickListener and
 * requests help/getHelpTypes with an empty parameter map. HelperTitleCallback handles the reply.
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
 * 帮助中心：问题分类列表，点击进入该分类的文章列表。
 */
public class User_helper_centerActivity extends ActivityBase {
    /**
     * Starts empty, and nothing in this class adds to it.
     */
    List<Helper_Center_Title> titleList = new ArrayList<>();
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_helper_center);
        setTitle("帮助中心");
        listView = (ListView) findViewById(R.id.helper_center_listview);
        listView.setOnItemClickListener(new HelperCenterItemClickListener(this));
        // The category list takes no parameters, but an empty map is still passed along with the
        // request.
        Map<String, String> params = new HashMap<>();
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "help/getHelpTypes");
        request.a(params);
        ((c.b.a.e.j) request).a(new HelperTitleCallback(this, context, Helper_Center_Title.class));
    }
}
