/*
 * Base for list screens of items the user has collected. When created, it reads the stored user
 * id. It can send a request that removes one item from the user's collection. Paging and loading
 * come from BaseListFragment, and initialPage keeps the value page had at creation.
 */
package qiso.czc.fragment.home;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.adapter.PullToRefreshBase;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DebugLog;

/**
 * 列表界面的基类
 *
 * @param <T>实体
 */
public abstract class BaseCollectionFragment<T> extends BaseListFragment {
    public static final String TAG2 = BaseCollectionFragment.class.getName();

    /**
     * Copy of page taken in onCreate, before any load has moved it.
     */
    public int initialPage;
    String userId;

    /**
     * 取消收藏
     */
    protected void requestUncollect(String contentId, int type) {
        String url = AppConfig.apiBaseUrl + "usercollect/brandAndCompanyNoCollect";
        Map<String, String> params = new HashMap<String, String>();
        // userId is null until onCreate has run, and is an empty string when no id was stored.
        params.put("userId", userId);
        params.put("type", "" + type);
        DebugLog.logError("'ghdfdfdffd", "" + type);
        params.put("contentId", contentId);
        c.b.a.e.g request = c.b.a.a_2.b(url);
        request.a(params);
        ((c.b.a.e.h) request).a(new CollectStatusCallback(this, context));
    }

    @Override
    protected PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialPage = page;
        // context is set by BaseListFragment.onAttach, which runs before onCreate, so it is
        // available here; a missing userId key yields an empty string rather than null.
        SharedPreferences spf = context.getSharedPreferences("shareData", Activity.MODE_PRIVATE);
        userId = spf.getString("userId", "");

    }
}
